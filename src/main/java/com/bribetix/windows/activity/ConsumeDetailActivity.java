/*
 * Requests the logged-in user's order info and hands the parsed result to
 * ConsumeDetailInfoCallback; the back image is the only control. The request goes through
 * BaseActivity.requestData with VIPParser and is built in loadData, after initContentView has
 * opened the "login" preferences.
 */
package com.bribetix.windows.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bribetix.windows.R;
import com.bribetix.windows.domain.RequestVo;
import com.bribetix.windows.parser.VIPParser;

import java.util.HashMap;

public class ConsumeDetailActivity extends BaseActivity implements View.OnClickListener{

	private ImageView backButton;
	/**
	 * Package-private, as are billView, moneyView and consumeList, so classes in this package can
	 * reach them.
	 */
	TextView dateView;
	TextView billView;
	TextView moneyView;
	private ResultCallback consumeCallback = new ConsumeDetailInfoCallback(this);
	ListView consumeList;
	private SharedPreferences prefs;

	@Override
	protected void findViews() {
		dateView = (TextView) findViewById(R.id.vip_consume_detail_date_id);
		billView = (TextView) findViewById(R.id.vip_consume_detail_bill_id);
		moneyView = (TextView) findViewById(R.id.vip_consume_detail_money_id);
		backButton = (ImageView) findViewById(R.id.vip_detail_back_id);
		consumeList = (ListView) findViewById(R.id.vip_consume_listview_id);
		
	}

	@Override
	protected void onViewClick(View v) {
		switch (v.getId()) {
		case R.id.vip_detail_back_id:
			// Unlike the other screens here, no back drawable is swapped in before closing.
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void initContentView() {
		setContentView(R.layout.consume_detail_layout);
		prefs = getSharedPreferences("login", Context.MODE_PRIVATE);
	}

	@Override
	protected void loadData() {
	// The token is null when no one is logged in, and it is still sent as a null value in the map.
	String loginToken = prefs.getString("ptstr", null);
		Intent intent = getIntent();
		String version = intent.getStringExtra("version");
		
		RequestVo requestVo = new RequestVo();
		HashMap<String, String> params = new HashMap<String, String>();
		requestVo.context = context;
		requestVo.requestUrl = R.string.vip_detail_orderInfo_url;
		requestVo.requestDataMap = params;
		
		params.put("version", version);
		// The bid parameter is always the fixed value 58, not taken from the intent.
		params.put("bid", String.valueOf(58));
		params.put("ptstr", loginToken);
		requestVo.jsonParser = new VIPParser();
		super.requestData(requestVo, consumeCallback);
	}

	@Override
	protected void bindListeners() {
		backButton.setOnClickListener(this);
	}

	@Override
	protected void initAdapters() {
	}

}
