/*
 * Collects a written review and two 1-to-5 star scores, service and skill, for one consumption
 * record, and sends them to the server. loadData reads version, to_id and consume_id from the
 * launching intent and the ptstr token from the "login" preferences. It then builds the commit
 * request, whose map stays in a field, and at once sends a second request that fetches the serving
 * barber's info through BarberCommentParser. onViewClick records star taps and, on submit, adds
 * the text and both scores to the stored map before sending it. initContentView has to run before
 * loadData, because loadData reads loginPrefs.
 */
package com.bribetix.windows.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribetix.windows.R;
import com.bribetix.windows.domain.RequestVo;
import com.bribetix.windows.parser.BarberCommentParser;
import com.bribetix.windows.util.ImageLoadCallback;

import java.util.HashMap;

/**
 * 点评Activity
 */
public class DianpingActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Kept as a field so onViewClick can add content, service and skill to the same map that
	 * request already points at.
	 */
	private HashMap<String, String> params;
	private RequestVo request; // 请求点评服务
	private EditText contentInput; // 点评内容
	private ImageView submitButton, backButton; // 提交按钮,返回按钮
	private ImageView serviceStar1, serviceStar2, serviceStar3, serviceStar4,
			serviceStar5, skillStar1, skillStar2, skillStar3, skillStar4,
			skillStar5;
	/**
	 * Both scores stay 0 until a star is tapped, so an unrated score is sent as "0".
	 */
	private int serviceLevel; // 服务评分
	private int skillLevel; // 技术评分
	
	/**
	 * Handles the reply to the barber info request sent in loadData; it is given this activity.
	 */
	private ResultCallback barberInfoCallback = new BarberInfoCallback(this);

	@Override
	protected final void findViews() {
		contentInput = (EditText) findViewById(R.id.consum_inputbox);
		submitButton = (ImageView) findViewById(R.id.consum_submit);
		backButton = (ImageView) findViewById(R.id.consum_back);
		serviceStar1 = (ImageView) findViewById(R.id.service_s1);
		serviceStar2 = (ImageView) findViewById(R.id.service_s2);
		serviceStar3 = (ImageView) findViewById(R.id.service_s3);
		serviceStar4 = (ImageView) findViewById(R.id.service_s4);
		serviceStar5 = (ImageView) findViewById(R.id.service_s5);
		skillStar1 = (ImageView) findViewById(R.id.skill_s1);
		skillStar2 = (ImageView) findViewById(R.id.skill_s2);
		skillStar3 = (ImageView) findViewById(R.id.skill_s3);
		skillStar4 = (ImageView) findViewById(R.id.skill_s4);
		skillStar5 = (ImageView) findViewById(R.id.skill_s5);
		shopIcon = (ImageView) findViewById(R.id.consum_logo);
		nameView = (TextView) findViewById(R.id.barber_name);
		shopNameView = (TextView) findViewById(R.id.consum_shopname);
		addressView = (TextView) findViewById(R.id.consum_shopaddr);
		titleView = (TextView) findViewById(R.id.titleBar);
	}

	@Override
	protected final void initContentView() {
		setContentView(R.layout.activity_consum_comment);
		loginPrefs = getSharedPreferences("login", Context.MODE_PRIVATE);
		// HomeActivity stores the screen width under "width"; 480 is used when nothing has been
		// saved yet.
		screenWidth = loginPrefs.getInt("width", 480);
	}

	@Override
	protected final void loadData() {
		Intent intent = getIntent();
		String version = intent.getStringExtra("version"); // 服务版本
		// A missing extra becomes 0, so the id is sent as "0" rather than left out.
		int shopId = intent.getIntExtra("to_id", 0);
		int consumId = intent.getIntExtra("consume_id", 0); // 消费单ID
		// Null when no login is stored; HashMap accepts the null value, so "ptstr" is still put.
		String ptstr = loginPrefs.getString("ptstr", null);
		
		// 点评提交
		params = new HashMap<String, String>();
		request = new RequestVo();
		request.context = context;
		// requestUrl holds a string resource id, not the URL text itself.
		request.requestUrl = R.string.url_commit;
		request.requestDataMap = params;
		params.put("ptstr", ptstr);
		params.put("version", version);
		params.put("to_id", shopId + "");
		params.put("consume_id", consumId + "");
		// 获取服务人员信息
		HashMap<String, String> params = new HashMap<String, String>();
		RequestVo request1 = new RequestVo();
		request1.context = context;
		request1.requestDataMap = params;
		params.put("ptstr", ptstr);
		params.put("version", version);
		params.put("consume_id", consumId + "");
		request1.requestUrl = R.string.url_show;
		request1.jsonParser = new BarberCommentParser();
		requestData(request1, barberInfoCallback);
	}

	@Override
	protected final void bindListeners() {
		submitButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		serviceStar1.setOnClickListener(this);
		serviceStar2.setOnClickListener(this);
		serviceStar3.setOnClickListener(this);
		serviceStar4.setOnClickListener(this);
		serviceStar5.setOnClickListener(this);
		skillStar1.setOnClickListener(this);
		skillStar2.setOnClickListener(this);
		skillStar3.setOnClickListener(this);
		skillStar4.setOnClickListener(this);
		skillStar5.setOnClickListener(this);
	}

	@Override
	protected final void initAdapters() {
	}

	/**
	 * Package-private, so classes in this package that are given this activity, such as the
	 * callbacks, can reach these views and values.
	 */
	int screenWidth;
	private SharedPreferences loginPrefs;
	TextView titleView, nameView, shopNameView, addressView;
	ImageView shopIcon;
	// 点评图片请求监听器
	ImageLoadCallback imageListener = new DianpingImageListener(this);

	@Override
	protected final void onViewClick(View view) {
		int id = view.getId();
		switch (id) {
		case R.id.consum_submit:
			// 向服务器提交点评结果
			String content = contentInput.getText().toString();
			// The box is cleared before sending, so after this step the text exists only in the
			// params map.
			contentInput.setText("");
			// Each submit overwrites these three keys in the same map, so a second submit sends
			// the latest text and scores.
			params.put("content", content);
			params.put("service", serviceLevel + "");
			params.put("skill", skillLevel + "");
			// No callback is passed for the commit reply.
			requestData(request, null);
			break;
		case R.id.service_s1:
			// The last tap wins: tapping service_s3 gives serviceLevel 3, and a later tap on
			// service_s1 lowers it to 1.
			serviceStar1.setImageResource(R.drawable.h_rq);
			serviceLevel = 1;
			break;
		case R.id.service_s2:
			serviceStar2.setImageResource(R.drawable.h_rq);
			serviceLevel = 2;
			break;
		case R.id.service_s3:
			serviceStar3.setImageResource(R.drawable.h_rq);
			serviceLevel = 3;
			break;
		case R.id.service_s4:
			serviceStar4.setImageResource(R.drawable.h_rq);
			serviceLevel = 4;
			break;
		case R.id.service_s5:
			serviceStar5.setImageResource(R.drawable.h_rq);
			serviceLevel = 5;
			break;
		case R.id.skill_s1:
			skillStar1.setImageResource(R.drawable.h_rq);
			skillLevel = 1;
			break;
		case R.id.skill_s2:
			skillStar2.setImageResource(R.drawable.h_rq);
			skillLevel = 2;
			break;
		case R.id.skill_s3:
			skillStar3.setImageResource(R.drawable.h_rq);
			skillLevel = 3;
			break;
		case R.id.skill_s4:
			skillStar4.setImageResource(R.drawable.h_rq);
			skillLevel = 4;
			break;
		case R.id.skill_s5:
			skillStar5.setImageResource(R.drawable.h_rq);
			skillLevel = 5;
			break;
		case R.id.consum_back:
			// Back closes the screen without sending anything.
			finish();
		}
	}
}
