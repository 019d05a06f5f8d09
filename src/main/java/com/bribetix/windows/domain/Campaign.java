/*
 * Holds one campaign's ID, two poster image values, title, description and contact phone, all as
 * Strings with one getter and setter per field and no checks.
 */
package com.bribetix.windows.domain;

public class Campaign {
	
	private String id;//活动ID
	private String big_image;//大活动海报图片
	private String small_image;//小活动海报图片
	private String title;//标题
	private String desc;//描述
	/**
	 * A String keeps leading zeros and any symbols in the number intact.
	 */
	private String phone;//联系电话
	public String getBig_image() {
		return big_image;
	}
	public String getDesc() {
		return desc;
	}
	public String getId() {
		return id;
	}
	public String getPhone() {
		return phone;
	}
	public String getSmall_image() {
		return small_image;
	}
	public String getTitle() {
		return title;
	}
	public void setBig_image(String big_image) {
		this.big_image = big_image;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setSmall_image(String small_image) {
		this.small_image = small_image;
	}
	public void setTitle(String title) {
		this.title = title;
	}
}
