/*
 * Holds a shop's data behind getters only. Being Serializable, it can travel in intent extras.
 */
package com.bribetix.windows.domain;

import java.io.Serializable;

/**
 * 门店：列表和门店页共用
 */
public class Shop implements Serializable {

	/**
	 * There are no setters or constructor, so each field keeps its default, null or 0.0, unless
	 * filled from outside.
	 */
	private String id;
	private String cid;//所在城市id
	private String name;
	private String list_image;//列表小图
	private String home_image;//门店页大图
	private String address;
	private String phone;
	private String desc;
	/**
	 * The coordinates are plain doubles and read 0.0 when unset.
	 */
	private double x_pos;
	private double y_pos;

	public String getId() {
		return id;
	}
	public String getCid() {
		return cid;
	}
	public String getName() {
		return name;
	}
	public String getList_image() {
		return list_image;
	}
	public String getHome_image() {
		return home_image;
	}
	public String getAddress() {
		return address;
	}
	public String getPhone() {
		return phone;
	}
	public String getDesc() {
		return desc;
	}
	public double getX_pos() {
		return x_pos;
	}
	public double getY_pos() {
		return y_pos;
	}
}
