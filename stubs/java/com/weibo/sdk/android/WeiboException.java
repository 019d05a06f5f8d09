/*
 * Stand-in for the Sina Weibo Android SDK's API error (the SDK can't be had here).
 */
package com.weibo.sdk.android;

public class WeiboException extends Exception {
	public WeiboException(String message) {
		super(message);
	}
}
