/*
 * Holds an id and a cities String, each with a getter and setter and null until set.
 */
package com.bribetix.windows.domain;

/**
 * 这里只有ID和城市名称 
 *
 */
public class City {
	
	private String id;
	private String cities; 
	public String getCities() {
		return cities;
	}
	public String getId() {
		return id;
	}
	public void setCities(String cities) {
		this.cities = cities;
	}
	public void setId(String id) {
		this.id = id;
	}
}
