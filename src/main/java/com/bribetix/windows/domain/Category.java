/*
 * Holds one hair category name, read through getName.
 */
package com.bribetix.windows.domain;

/**
 * 发型分类
 */
public class Category {

	/**
	 * Nothing here sets name.
	 */
	private String name;

	public String getName() {
		return name;
	}
}
