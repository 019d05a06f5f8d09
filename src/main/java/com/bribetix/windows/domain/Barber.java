/*
 * Holds one barber's profile as private fields, each with a plain getter and setter. The class has
 * no logic of its own: every getter returns the field exactly as it was stored.
 */
package com.bribetix.windows.domain;

import java.io.Serializable;

/**
 * Serializable with no serialVersionUID, so the runtime derives one from the class shape, and
 * adding or removing fields changes it.
 */
public class Barber implements Serializable {
	
	private String id;//理发师id
	private String avatar;//头像
	private String name;//姓名
	private String phone;//手机号码
	/**
	 * The related hairstyle IDs are kept as one String, and this class never splits or parses it.
	 */
	private String hair_styles;//关联的发型ID
	/**
	 * ilike and follow are Strings here, while BbStatus in the same package keeps fields of the
	 * same names as int.
	 */
	private String ilike;
	private String follow;
	/**
	 * consume_time is the only numeric field, so an unset value reads as 0, not null.
	 */
	private int consume_time;
	private String rank_id;//理发师群组ID
	private String nick_name;//昵称
	private String pic;
	/**
	 * Work years are a String, so any arithmetic on them needs parsing by the caller.
	 */
	private String years;//工作年限
	
	public String getAvatar() {
		return avatar;
	}
	public int getConsume_time() {
		return consume_time;
	}

	public String getFollow() {
		return follow;
	}
	public String getHair_styles() {
		return hair_styles;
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
	public String getNick_name() {
		return nick_name;
	}
	public String getPhone() {
		return phone;
	}
	public String getPic() {
		return pic;
	}
	public String getRank_id() {
		return rank_id;
	}
	public String getYears() {
		return years;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setConsume_time(int consume_time) {
		this.consume_time = consume_time;
	}

	public void setFollow(String follow) {
		this.follow = follow;
	}
	public void setHair_styles(String hair_styles) {
		this.hair_styles = hair_styles;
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
	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setPic(String pic) {
		this.pic = pic;
	}
	public void setRank_id(String rank_id) {
		this.rank_id = rank_id;
	}
	public void setYears(String years) {
		this.years = years;
	}
}
