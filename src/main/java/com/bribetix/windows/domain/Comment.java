/*
 * Serializable record of one comment: an ID, nick_name and pic, the comment text, and two int
 * scores, service and skill.
 */
package com.bribetix.windows.domain;

import java.io.Serializable;

public class Comment implements Serializable {
	
	private String id;
	private String nick_name;
	private String pic;
	private String comment;

	/**
	 * service and skill are plain ints with no range check, so 0 means either unset or a real
	 * zero.
	 */
	private int service;
	private int skill;
	public String getComment() {
		return comment;
	}
	public String getId() {
		return id;
	}
	public String getNick_name() {
		return nick_name;
	}
	public String getPic() {
		return pic;
	}
	public int getService() {
		return service;
	}
	public int getSkill() {
		return skill;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}
	public void setPic(String pic) {
		this.pic = pic;
	}
	public void setService(int service) {
		this.service = service;
	}
	public void setSkill(int skill) {
		this.skill = skill;
	}
}
