/*
 * Binds a third-party account to this device. loadData sends the uid, utype and uinfo extras with
 * the device id to the user-binding endpoint, signed with an MD5 digest, and TiaoZhuanCallback
 * receives the WeiBoParser result. initContentView must run first, because it reads the device id
 * that both the did entry and the signature use.
 */
package com.bribetix.windows.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.view.View;

import com.bribetix.windows.R;
import com.bribetix.windows.domain.RequestVo;
import com.bribetix.windows.parser.WeiBoParser;
import com.bribetix.windows.util.Md5Util;
import com.bribetix.windows.util.StringConcat;

import java.util.HashMap;

//TODO:微博跳转
public class TiaoZhuanActivity extends BaseActivity {
	SharedPreferences loginPrefs;//登录
	private String deviceId;//设备号
	private String signSalt = "YOUR_SIGN_SALT";
	String phone; //手机号 
	private ResultCallback callback = new TiaoZhuanCallback(this);
	
	@Override
	protected void findViews() {

	}

	@Override
	protected void onViewClick(View v) {

	}

	@Override
	protected void initContentView() {
		setContentView(R.layout.sinaoauth_layout);
		//获取IMIE码
		TelephonyManager manager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		deviceId = manager.getDeviceId();
		loginPrefs = getSharedPreferences("login", Context.MODE_PRIVATE);
		Intent intent = getIntent();
		phone =  intent.getStringExtra("phone");
	}

	@Override
	protected void loadData() {
		Intent intent = getIntent();
		String uid = intent.getStringExtra("uid");
		String utype = intent.getStringExtra("utype");
		String uinfo = intent.getStringExtra("uinfo");
		HashMap<String, String> params = new HashMap<String, String>();
		RequestVo request = new RequestVo();
		request.context = context;
		request.requestUrl = R.string.USER_BINDING;
		request.requestDataMap = params;
		params.put("version", "1.0");
		params.put("did", deviceId);
		params.put("uid", uid);
		params.put("utype", utype);
		params.put("uinfo", uinfo);
		// The digest covers deviceId, uid, utype, the salt and uinfo, joined by StringConcat.join
		// in that order. Reordering or changing any of these values changes the sign. The salt is
		// not among the sent params.
		params.put("sign", 
				Md5Util.md5(StringConcat.join(new String[]{deviceId,uid,utype,signSalt,uinfo})));
		request.jsonParser = new WeiBoParser();

		requestData(request, callback);
	}

	@Override
	protected void bindListeners() {

	}

	@Override
	protected void initAdapters() {

	}

}
