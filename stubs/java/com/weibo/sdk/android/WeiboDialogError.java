/*
 * Stand-in for the Sina Weibo Android SDK's login-dialog error (the SDK can't be had here).
 */
package com.weibo.sdk.android;

public class WeiboDialogError extends Throwable {
	public WeiboDialogError(String message) {
		super(message);
	}
}
