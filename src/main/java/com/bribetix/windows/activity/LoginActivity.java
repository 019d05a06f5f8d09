/*
 * Offers two login buttons and starts the matching authorisation screen.
 */
package com.bribetix.windows.activity;

import android.content.Intent;
import android.view.View;

import com.bribetix.windows.R;

/**
 * 登录：新浪微博或腾讯微博授权，打开时带的 "phone" 原样交下去
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
	private View sinaButton;
	private View qqButton;

	@Override
	protected void initContentView() {
		setContentView(R.layout.activity_login);
	}

	@Override
	protected void findViews() {
		sinaButton = findViewById(R.id.sina);
		qqButton = findViewById(R.id.qq);
	}

	@Override
	protected void initAdapters() {
	}

	@Override
	protected void bindListeners() {
		sinaButton.setOnClickListener(this);
		qqButton.setOnClickListener(this);
	}

	@Override
	protected void loadData() {
	}

	@Override
	protected void onViewClick(View v) {
		// Only the two buttons are bound, so any id other than sina means the QQ button.
		Intent intent = new Intent(this, v.getId() == R.id.sina ? SinaOAuthActivity.class : QQWeiboActivity.class);
		// getStringExtra gives null when the caller passed no "phone".
		intent.putExtra("phone", getIntent().getStringExtra("phone"));
		startActivity(intent);
	}
}
