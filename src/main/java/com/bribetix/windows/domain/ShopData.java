/*
 * Holds a text1 String and an id String, both null until set, each with a getter and setter.
 */
package com.bribetix.windows.domain;

public class ShopData {
	
	private String text1;
	private String id;
	public String getId() {
		return id;
	}
	public String getText1() {
		return text1;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setText1(String text1) {
		this.text1 = text1;
	}

	
}
