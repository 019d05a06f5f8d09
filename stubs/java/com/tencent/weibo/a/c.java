/*
 * Stand-in for the Tencent (QQ) Weibo SDK's user API, under the obfuscated names the app calls
 * (the SDK can't be had here). Plain code: a(oauth, "json") answers the user-info JSON text built
 * from the authorised client's openid (nick, picture, sex and birth date follow from it), or the
 * error answer for an unauthorised client; a() closes the API, as the SDK's shutdown does.
 */
package com.tencent.weibo.a;

public class c {
	private final String apiVersion;
	private boolean closed;

	public c(String apiVersion) {
		this.apiVersion = apiVersion;
	}

	public String a(com.tencent.weibo.f.a oauth, String format) {
		if (closed || !"json".equals(format)) {
			throw new IllegalStateException("api " + apiVersion + " closed or format not json");
		}
		if (oauth.accessToken == null) {
			return "{\"ret\":3,\"errcode\":0,\"msg\":\"check sign error\",\"data\":null}";
		}
		int h = oauth.openid.hashCode() & 0x7fffffff;
		return "{\"ret\":0,\"errcode\":0,\"msg\":\"ok\",\"data\":{\"nick\":\"腾讯网友" + oauth.openid.substring(0, 6)
				+ "\",\"head\":\"http://app.qlogo.cn/mbloghead/" + oauth.openid + "\",\"sex\":\"" + (1 + h % 2)
				+ "\",\"birth_year\":\"" + (1960 + h % 40) + "\",\"birth_month\":\"" + (1 + h % 12)
				+ "\",\"birth_day\":\"" + (1 + h % 28) + "\",\"openid\":\"" + oauth.openid + "\"}}";
	}

	public void a() {
		closed = true;
	}
}
