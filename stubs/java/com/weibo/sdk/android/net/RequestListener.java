/*
 * Stand-in for the Sina Weibo Android SDK's request listener (the SDK can't be had here): only
 * the callbacks the app implements.
 */
package com.weibo.sdk.android.net;

import com.weibo.sdk.android.WeiboException;

import java.io.IOException;

public interface RequestListener {
	void onComplete(String response);

	void onIOException(IOException e);

	void onError(WeiboException e);
}
