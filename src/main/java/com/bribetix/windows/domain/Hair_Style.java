/*
 * Serializable record of one hairstyle: ID, image, name, category name, and the ilike, dislike and
 * collect values, all held as Strings.
 */
package com.bribetix.windows.domain;

import java.io.Serializable;

public class Hair_Style implements Serializable{
	
	private String id;//发型id
	private String avatar;//发型大图
	private String name;//发型名称
	private String cname;//分类名称
	/**
	 * These three values are Strings, while HsStatus keeps collect, dislike and ilike as ints, so
	 * copying between the two needs parsing.
	 */
	private String ilike;//用户对发型点赞
	private String dislike;//用户对发型踩一脚
	private String collect;
	
	public String getAvatar() {
		return avatar;
	}
	public String getCname() {
		return cname;
	}
	public String getCollect() {
		return collect;
	}
	public String getDislike() {
		return dislike;
	}
	public String getId() {
		return id;
	}
	public String getIlike() {
		return ilike;
	}
	public String getName() {
		return name;
	}
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	public void setCname(String cname) {
		this.cname = cname;
	}
	public void setCollect(String collect) {
		this.collect = collect;
	}
	public void setDislike(String dislike) {
		this.dislike = dislike;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setIlike(String ilike) {
		this.ilike = ilike;
	}
	public void setName(String name) {
		this.name = name;
	}
}
