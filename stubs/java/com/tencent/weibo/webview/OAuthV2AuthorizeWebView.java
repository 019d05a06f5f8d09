/*
 * Stand-in for the Tencent (QQ) Weibo SDK's authorisation screen (the SDK can't be had here).
 * Plain code: it takes the "oauth" client extra, completes the authorisation with a token and an
 * openid derived from the client's key and redirect address, and returns the client under "oauth"
 * with RESULT_CODE. Nothing reaches Tencent.
 */
package com.tencent.weibo.webview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.weibo.f.a;

public class OAuthV2AuthorizeWebView extends Activity {
	public static final int RESULT_CODE = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		a oauth = (a) getIntent().getSerializableExtra("oauth");
		String seed = oauth.clientId + "|" + oauth.redirectUri;
		oauth.openid = String.format("%08X%08X", seed.hashCode(), seed.length());
		oauth.accessToken = Long.toHexString((seed + oauth.openid).hashCode() & 0xffffffffL);
		setResult(RESULT_CODE, new Intent().putExtra("oauth", oauth));
		finish();
	}
}
