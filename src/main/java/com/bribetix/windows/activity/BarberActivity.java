/*
 * Shows one barber's detail page and lets the user like, collect, share or open the comments.
 * BaseActivity's fixed onCreate order applies: initContentView opens the "login" preferences,
 * findViews and bindListeners route the widgets to onViewClick, and loadData sends the detail
 * request and prepares the like and collect requests for later taps. All three requests go through
 * BaseActivity.requestData, which runs them on TaskRunner and passes each result to the callback
 * given. The stored "ptstr" token picks the parser and callback of the detail request and gates
 * the comment list.
 */
package com.bribetix.windows.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bribetix.windows.R;
import com.bribetix.windows.domain.Comment;
import com.bribetix.windows.domain.RequestVo;
import com.bribetix.windows.parser.BarberCollectParser;
import com.bribetix.windows.parser.BarberLikeParser;
import com.bribetix.windows.parser.BarberParser;
import com.bribetix.windows.parser.GuestBarberParser;
import com.bribetix.windows.util.ImageLoadCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BarberActivity extends BaseActivity implements View.OnClickListener {

	ImageView photoView;
	TextView nameText;
	ImageView likeButton;
	TextView likeCountText;
	TextView workYearText;
	TextView telephone;
	TextView shopAddr;
	private ImageView shareButton;
	ImageLoadCallback imageCallback = new BarberImageCallback(this);
	ImageView collectButton;
	LoadingDialog shareDialog;
	String shopInfo;
	private ImageView backButton;
	int screenWidth;
	// Counts from "0" until the barber's data arrives.
	String likeCount = "0";
	TextView titleView;
	private ImageView commentButton;
	/**
	 * Handed to AllCommentActivity after a cast to ArrayList, so it must be an ArrayList or null
	 * when the comment button is pressed.
	 */
	List<Comment> comntList;
	/**
	 * Built in loadData; this request and collectRequestVo share one parameter map (ptstr,
	 * version, bid) and differ only in URL and parser.
	 */
	private RequestVo likeRequestVo;
	private RequestVo collectRequestVo;
	private ResultCallback<String> actionCallback = new NoopResultCallback(this);
	private SharedPreferences prefs;
	/**
	 * Read once in loadData; null means no login, and the comment button then shows a toast
	 * instead of opening the list.
	 */
	private String loginToken;
	private ResultCallback detailCallback = new BarberDataCallback(this);
	private ResultCallback guestCallback = new BarberDetailCallback(this);

	@Override
	protected void findViews() {
		photoView = (ImageView) findViewById(R.id.comm_head_icon_id);
		nameText = (TextView) findViewById(R.id.comm_list_detail_name_id);
		likeButton = (ImageView) findViewById(R.id.comm_heart_icon_id);
		likeCountText = (TextView) findViewById(R.id.comm_zan_num_id);
		collectButton = (ImageView) findViewById(R.id.barber_like_Button);
		shareButton = (ImageView) findViewById(R.id.comm_share_icon_id);
		backButton = (ImageView) findViewById(R.id.shop_left_back_id);
		commentButton = (ImageView) findViewById(R.id.barber_comm_Button);
		titleView = (TextView) findViewById(R.id.barber_title_id);
		workYearText = (TextView) findViewById(R.id.comm_list_detail_worktime_id);
		shopAddr = (TextView) findViewById(R.id.comm_list_detail_address_id);
		telephone = (TextView) findViewById(R.id.comm_list_detail_telphone_id);
	}

	@Override
	protected void onViewClick(View v) {
		switch (v.getId()) {
		case R.id.shop_left_back_id:
			backButton.setBackgroundResource(R.drawable.back);
			finish();
			break;
		case R.id.comm_heart_icon_id:
			likeButton.setBackgroundResource(R.drawable.heart_press);
			// likeCount must hold a decimal integer or parseInt throws NumberFormatException; with
			// "0" the label shows "1". Only the label changes here, while likeCount keeps its
			// value.
			int likeNum = Integer.parseInt(likeCount);
			likeNum += 1;
			String likeNumS = String.valueOf(likeNum);
			likeCountText.setText(likeNumS);
			// Disabling the button stops repeat taps from sending more like requests while this
			// screen is open.
			likeButton.setClickable(false);
			super.requestData(likeRequestVo, actionCallback);
			break;
		case R.id.barber_like_Button:
			collectButton.setBackgroundResource(R.drawable.collect_press);
			// Same pattern as the like case: pressed drawable, no further taps, one request with
			// the shared parameters.
			collectButton.setClickable(false);
			super.requestData(collectRequestVo, actionCallback);
			break;
		case R.id.barber_comm_Button:
			// Uses the token read in loadData, so a login made after this screen opened is not
			// seen here.
			if (null != loginToken) {
				Intent intent = new Intent(this, AllCommentActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("comnlist", (ArrayList) comntList);
				intent.putExtras(bundle);
				startActivity(intent);
			} else {
				// Duration 1 is Toast.LENGTH_LONG.
				Toast.makeText(context, "请先登录", 1).show();
			}
			break;
		case R.id.comm_share_icon_id:
			shareButton.setBackgroundResource(R.drawable.share_press);
			// A new dialog is built on each tap with shopInfo as its message; its banner view goes
			// to BarberCancelListener and its icon view to BarberCallListener.
			shareDialog = new LoadingDialog(this);
			shareDialog.setMessage(shopInfo);
			shareDialog.getBannerView().setOnClickListener(
					new BarberCancelListener(this));
			shareDialog.getIconView().setOnClickListener(
					new BarberCallListener(this));
			shareDialog.show();
			break;
		default:
			break;
		}
	}

	@Override
	protected void initContentView() {
		setContentView(R.layout.barber_detail_layout);
		prefs = getSharedPreferences("login", Context.MODE_PRIVATE);
		screenWidth = prefs.getInt("width", 480);
	}

	@Override
	protected void loadData() {
		// Runs after initContentView in BaseActivity.onCreate, so prefs is already set.
		loginToken = prefs.getString("ptstr", null);
		Intent intent = getIntent();
		String version = intent.getStringExtra("version");
		String barberId = intent.getStringExtra("bid");

		HashMap<String, String> params = new HashMap<String, String>();
		RequestVo requestVo = new RequestVo();
		requestVo.context = context;
		// requestUrl holds a string resource id, not the URL text itself.
		requestVo.requestUrl = R.string.barber_detail_url;
		requestVo.requestDataMap = params;

		params.put("version", version);
		params.put("bid", barberId);
		// A null token is stored as a null value, which HashMap accepts.
		params.put("ptstr", loginToken);

		// With no token the detail goes to GuestBarberParser and guestCallback; with one, to
		// BarberParser and detailCallback.
		if (null == loginToken) {
			requestVo.jsonParser = new GuestBarberParser();
			super.requestData(requestVo, guestCallback);
		} else {
			requestVo.jsonParser = new BarberParser();
			super.requestData(requestVo, detailCallback);
		}

		// One map feeds both the like and the collect request, so a change to it affects both.
		HashMap<String, String> actionParams = new HashMap<String, String>();

		likeRequestVo = new RequestVo();
		likeRequestVo.context = context;
		likeRequestVo.requestUrl = R.string.barber_like_url;
		likeRequestVo.requestDataMap = actionParams;
		actionParams.put("ptstr", loginToken);
		actionParams.put("version", version);
		actionParams.put("bid", barberId);
		likeRequestVo.jsonParser = new BarberLikeParser();

		collectRequestVo = new RequestVo();
		collectRequestVo.context = context;
		collectRequestVo.requestUrl = R.string.barber_collect_url;
		collectRequestVo.requestDataMap = actionParams;
		collectRequestVo.jsonParser = new BarberCollectParser();
	}

	@Override
	protected void bindListeners() {
		likeButton.setOnClickListener(this);
		// likeCountText has no case in onViewClick, so its taps fall through to default and do
		// nothing.
		likeCountText.setOnClickListener(this);
		collectButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		commentButton.setOnClickListener(this);
	}

	@Override
	protected void initAdapters() {
	}

}
