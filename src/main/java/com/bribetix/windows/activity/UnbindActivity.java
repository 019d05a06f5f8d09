/*
 * Unbinds the account. loadData posts version and the stored ptstr to the unbind endpoint, then
 * clears the local "bind" preference and closes the screen at once. No callback or parser is
 * given, so the local state is cleared whatever the server answers.
 */
package com.bribetix.windows.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.bribetix.windows.R;
import com.bribetix.windows.domain.RequestVo;

import java.util.HashMap;

//TODO:解除绑定
public class UnbindActivity extends BaseActivity {

	private SharedPreferences loginPrefs;
	
	@Override
	protected void findViews() {

	}

	@Override
	protected void onViewClick(View v) {

	}

	@Override
	protected void initContentView() {
		setContentView(R.layout.sinaoauth_layout);
		loginPrefs = getSharedPreferences("login", Context.MODE_PRIVATE);
	}

	@Override
	protected void loadData() {
		// Null if no ptstr was ever stored in the login preferences.
		String ptstr  = loginPrefs.getString("ptstr", null);
		Intent intent = getIntent();
		String version = intent.getStringExtra("version");
		
		RequestVo request = new RequestVo();
		HashMap<String, String> params = new HashMap<String, String>();
		request.context = context;
		request.requestDataMap = params;
		request.requestUrl = R.string.UNBIND;
		params.put("version", version);
		params.put("ptstr", ptstr);

		requestData(request, null);
		
		SharedPreferences.Editor editor = loginPrefs.edit();
		editor.remove("bind");//清除绑定变量
		// commit writes synchronously, before the screen finishes.
		editor.commit();
		// The progress dialog goes with the screen; the answer's handler then finds it dismissed.
		dismissProgress();
		finish();
	}

	@Override
	protected void bindListeners() {

	}

	@Override
	protected void initAdapters() {

	}

}
