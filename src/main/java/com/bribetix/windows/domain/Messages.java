/*
 * Holds one message: its ID, title, content, type, ext, to_id, consume_id and ctime, with a plain
 * getter and setter each.
 */
package com.bribetix.windows.domain;

public class Messages {

	private String type;
	private String ext;
	/**
	 * to_id, id and consume_id are ints, so an unset value reads as 0 rather than null.
	 */
	private int to_id;
	private int id;//	消息ID
	private int consume_id;//	消费ID
	private String content;//	消息内容
	/**
	 * ctime is an int, the type DateFormatter.formatDate takes, and that method reads its argument
	 * as seconds since the epoch.
	 */
	private int ctime;//	创建时间
	private String title;//	消息标题


	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public int getConsume_id() {
		return consume_id;
	}
	public String getContent() {
		return content;
	}
	public int getCtime() {
		return ctime;
	}
	public String getExt() {
		return ext;
	}
	public int getId() {
		return id;
	}
	public int getTo_id() {
		return to_id;
	}
	public String getType() {
		return type;
	}
	public void setConsume_id(int consume_id) {
		this.consume_id = consume_id;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setCtime(int ctime) {
		this.ctime = ctime;
	}
	public void setExt(String ext) {
		this.ext = ext;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setTo_id(int to_id) {
		this.to_id = to_id;
	}
	public void setType(String type) {
		this.type = type;
	}
}
