/*
 * Starts Weibo OAuth authorization as soon as the screen is created and hands the outcome to
 * SinaAuthListener.
 */
package com.bribetix.windows.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.bribetix.windows.R;
import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.Weibo;

public class SinaOAuthActivity extends Activity {
	/**
	 * Public and static, so the token is held for the whole app, independent of any instance of
	 * this activity.
	 */
	public static Oauth2AccessToken accessToken;
	private Weibo weibo;
	
	SharedPreferences loginPrefs;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sinaoauth_layout);
		weibo = Weibo.getInstance("YOUR_WEIBO_APP_KEY","http://www.baidu.com");
		weibo.authorize(this, new SinaAuthListener(this));
		
		loginPrefs = getSharedPreferences("login", Context.MODE_PRIVATE);
	}
}
