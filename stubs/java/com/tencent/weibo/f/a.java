/*
 * Stand-in for the Tencent (QQ) Weibo SDK's OAuth 2 client, under the obfuscated name the app
 * calls (the SDK can't be had here). Plain Serializable holder of the app's key and redirect
 * address and, once authorised by webview.OAuthV2AuthorizeWebView, of the token and openid.
 */
package com.tencent.weibo.f;

import java.io.Serializable;

public class a implements Serializable {
	public final String clientId;
	public final String redirectUri;
	public String accessToken;
	public String openid;

	public a(String clientId, String redirectUri) {
		this.clientId = clientId;
		this.redirectUri = redirectUri;
	}
}
