/*
 * Stand-in for the Sina Weibo Android SDK's Weibo class (the SDK can't be had here). Plain code,
 * only the members the app calls: authorize asks the user in a dialog, as the SDK's login dialog
 * does, and completes with a token and a numeric uid derived from the app key and redirect URL.
 * Nothing reaches Sina; without a network the dialog page fails with a WeiboDialogError.
 */
package com.weibo.sdk.android;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

public class Weibo {
	private final String appKey;
	private final String redirectUrl;

	private Weibo(String appKey, String redirectUrl) {
		this.appKey = appKey;
		this.redirectUrl = redirectUrl;
	}

	public static Weibo getInstance(String appKey, String redirectUrl) {
		return new Weibo(appKey, redirectUrl);
	}

	public void authorize(Context context, final WeiboAuthListener listener) {
		NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		if (network == null || !network.isConnected()) {
			listener.onError(new WeiboDialogError("net::ERR_INTERNET_DISCONNECTED"));
			return;
		}
		long uid = (appKey + "|" + redirectUrl).hashCode() & 0xffffffffL;
		final Bundle values = new Bundle();
		values.putString("access_token", "2.00" + Long.toHexString(uid) + Integer.toHexString(appKey.hashCode()));
		values.putString("expires_in", "86400");
		values.putString("uid", String.valueOf(uid));
		new AlertDialog.Builder(context).setTitle("新浪微博").setMessage("授权 " + appKey + " 访问你的微博帐号？")
				.setPositiveButton("授权", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						listener.onComplete(values);
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						listener.onCancel();
					}
				}).show();
	}
}
