/*
 * Splash screen. initContentView reads the device id and the screen size, and saves the size in
 * the "login" preferences. loadData reports the device to the device-init endpoint with
 * DeviceInitParser, and SplashEmptyCallback receives the answer. initAdapters posts message 0 to
 * SplashHandler. deviceId must be read in initContentView before loadData builds the dinfo JSON
 * from it.
 */
package com.bribetix.windows.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.gson.Gson;
import com.bribetix.windows.R;
import com.bribetix.windows.domain.DeviceInfo;
import com.bribetix.windows.domain.RequestVo;
import com.bribetix.windows.parser.DeviceInitParser;
import com.bribetix.windows.util.DeviceInfoUtils;

import java.util.HashMap;

public class SplashActivity extends BaseActivity {
	Intent intent;
	private boolean hasNavigated = false;// 是否进入下一页
	private Vibrator vibrator = null;// 震动
	SharedPreferences loginPrefs;
	private String deviceId;
	private Handler handler = new SplashHandler(this);
	private ResultCallback callback = new SplashEmptyCallback(this);
	@Override
	protected void findViews() {

	}

	@Override
	protected void onViewClick(View v) {

	}

	@Override
	protected void initContentView() {
		setContentView(R.layout.loading_layout);
		//获取IMIE码
		TelephonyManager manager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		deviceId = manager.getDeviceId();
		
		//获取屏幕宽度、高度
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int width = metrics.widthPixels;
		int hight = metrics.heightPixels;
		
		//保存宽度和高度
		SharedPreferences preferences = getSharedPreferences("login", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		// The size is stored under the keys "Width" and "Hight", exactly as spelled here.
		editor.putInt("Width", width);
		editor.putInt("Hight", hight);
		// commit writes synchronously, so the values are saved before this method returns.
		editor.commit();
	}

	@Override
	protected void loadData() {
		Intent intent = getIntent();
		intent.getStringExtra("version");
		String dinfo = intent.getStringExtra("dinfo");
		
		String os = (String) DeviceInfoUtils.getDeviceInfo().get("manufacturer");
		DeviceInfoUtils.getDeviceInfo().get("modle");
		int bid = 58;
		
		HashMap<String, String> params = new HashMap<String, String>();
		RequestVo request = new RequestVo();
		request.context = context;
		request.requestUrl = R.string.DEVICEINIT; 
		request.requestDataMap = params;
		params.put("version", "1");
		params.put("uuid", "1");
		// bid 58 goes out as "58", and version and uuid are fixed to "1".
		params.put("bid", new StringBuilder().append(bid).toString());
		// dinfo is a JSON object that Gson builds from DeviceInfo. It holds the manufacturer, the
		// intent's dinfo extra, "android", "4.0" and the device id.
		params.put("dinfo", new Gson().toJson(new DeviceInfo(os, dinfo, "android", "4.0", deviceId)));	
		request.jsonParser = new DeviceInitParser(); 

		requestData(request, callback);
	}

	@Override
	protected void bindListeners() {

	}

	@Override
	protected void initAdapters() {
		handler.sendEmptyMessage(0);
	}
}
