/*
 * Starts the Tencent Weibo OAuthV2 web view for a result. On success it hands the returned intent
 * to QQWeiboInfoThread, and handler is built with this activity for the later step.
 */
package com.bribetix.windows.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.bribetix.windows.R;
import com.tencent.weibo.webview.OAuthV2AuthorizeWebView;

import java.util.List;

/**
 * 腾讯微博登录：授权页交回 "oauth" 后，QQWeiboInfoThread 取用户资料，QQWeiboInfoHandler 跳转
 */
public class QQWeiboActivity extends BaseActivity {
	com.tencent.weibo.f.a oauthClient;
	Handler handler = new QQWeiboInfoHandler(this);
	List<String> scopes;
	String token;

	@Override
	protected void initContentView() {
		setContentView(R.layout.sinaoauth_layout);
	}

	@Override
	protected void findViews() {
	}

	@Override
	protected void initAdapters() {
	}

	@Override
	protected void bindListeners() {
	}

	@Override
	protected void loadData() {
		oauthClient = new com.tencent.weibo.f.a("YOUR_QQWEIBO_APP_KEY", "http://www.baidu.com");
		Intent intent = new Intent(this, OAuthV2AuthorizeWebView.class);
		// The client object goes to the web view as the "oauth" extra.
		intent.putExtra("oauth", oauthClient);
		// onActivityResult checks only resultCode, not this request code 1.
		startActivityForResult(intent, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled authorisation closes this screen.
		if (resultCode == OAuthV2AuthorizeWebView.RESULT_CODE) {
			// The returned data is processed on a separate thread, not the UI thread.
			new QQWeiboInfoThread(this, data).start();
		} else {
			finish();
		}
	}

	@Override
	protected void onViewClick(View v) {
	}
}
