/*
 * Stand-in for the Sina Weibo Android SDK's users API (the SDK can't be had here). Plain code:
 * show answers, through the listener, a profile built from the uid (screen name, gender and
 * picture address follow from it); an expired or empty token gets the error Sina gives.
 */
package com.weibo.sdk.android.api;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

public class UsersAPI {
	private final Oauth2AccessToken accessToken;

	public UsersAPI(Oauth2AccessToken accessToken) {
		this.accessToken = accessToken;
	}

	public void show(long uid, RequestListener listener) {
		if (!accessToken.isSessionValid()) {
			listener.onError(new WeiboException("expired_token"));
			return;
		}
		listener.onComplete("{\"id\":" + uid + ",\"screen_name\":\"微博用户" + uid + "\",\"gender\":\""
				+ (uid % 2 == 0 ? "f" : "m") + "\",\"profile_image_url\":\"http://tp1.sinaimg.cn/" + uid
				+ "/50/0/1\"}");
	}
}
