/*
 * Settings menu built directly on Activity. onCreate binds the rows and the back button to this
 * click handler and shows a fixed version string. The feedback and about rows open their screens.
 * The update and exit rows each build a new LoadingDialog, set a message, and wire its banner and
 * icon views to different listeners before showing it.
 */
package com.bribetix.windows.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bribetix.windows.R;

//TODO:设置
public class SettingActivity extends Activity implements OnClickListener{
	private ImageView backButton;
	private TextView versionText;
	
	private RelativeLayout feedbackLayout;
	private RelativeLayout updateLayout;
	private RelativeLayout aboutLayout;
	private RelativeLayout logoutLayout;
	
	/**
	 * Replaced on every update or exit click, so only the last dialog created is reachable from
	 * here.
	 */
	LoadingDialog dialog;
	
	SharedPreferences loginPrefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_layout);
		loginPrefs = getSharedPreferences("login", Context.MODE_PRIVATE);
		feedbackLayout = (RelativeLayout) findViewById(R.id.rl_fac_feedback);
		updateLayout = (RelativeLayout) findViewById(R.id.rl_fac_update);
		aboutLayout = (RelativeLayout) findViewById(R.id.rl_fac_about);
		logoutLayout = (RelativeLayout) findViewById(R.id.rl_fac_exit);
		backButton = (ImageView) findViewById(R.id.iv_home_back);
		versionText = (TextView) findViewById(R.id.tv_set_version);
		feedbackLayout.setOnClickListener(this);
		updateLayout.setOnClickListener(this);
		aboutLayout.setOnClickListener(this);
		logoutLayout.setOnClickListener(this);
		backButton.setOnClickListener(this);
		
		// Shown as a fixed value, not read from the package.
		versionText.setText("1.0");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_fac_feedback:
			startActivity(new Intent(this,YJFKActivity.class));
			break;
		case R.id.rl_fac_update:
			dialog = new LoadingDialog(this);
			dialog.setMessage("检测是最新版本！");
			dialog.getBannerView().setOnClickListener(new SettingDialogCancelListener(this));
			dialog.getIconView().setOnClickListener(new SettingCancelClickListener(this));
			dialog.show();
			break;
		case R.id.rl_fac_about:
			startActivity(new Intent(this,AboutActivity.class));
			break;
		case R.id.rl_fac_exit:
			dialog = new LoadingDialog(this);
			dialog.setMessage("确定退出吗");
			// The banner and icon views act as the dialog's two buttons. For the exit prompt, the
			// icon view carries the logout listener and the banner carries the cancel one.
			dialog.getBannerView().setOnClickListener(new SettingCancelButtonListener(this));
			dialog.getIconView().setOnClickListener(new SettingLogoutListener(this));
			dialog.show();
			break;
		case R.id.iv_home_back:
			backButton.setBackgroundResource(R.drawable.csc_delete_selected);
			finish();
			break;
		}
	}
}
