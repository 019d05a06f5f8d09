/*
 * Shows one hair style, chosen by the hid extra, and lets the user like, dislike or collect it.
 * initContentView reads the ptstr token and the stored width. loadData then sends the detail
 * request at once and builds three action requests that share one parameter map. onViewClick sends
 * those prepared requests with emptyCallback. Like and dislike raise the shown count locally and
 * disable their button.
 */
package com.bribetix.windows.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bribetix.windows.R;
import com.bribetix.windows.domain.RequestVo;
import com.bribetix.windows.parser.HairCollectParser;
import com.bribetix.windows.parser.HairDislikeParser;
import com.bribetix.windows.parser.HairLikeParser;
import com.bribetix.windows.parser.HairStyleParser;
import com.bribetix.windows.parser.GuestHairStyleParser;
import com.bribetix.windows.util.ImageLoadCallback;

import java.util.HashMap;

/**
 * 发型详情Activity
 */
public class HairStyleActivity extends BaseActivity implements View.OnClickListener {
	private ImageView backButton;
	/**
	 * Package-private so the callbacks, which are given this activity, can update these views.
	 */
	ImageView likeButton, dislikeButton, collectButton;
	private TextView headerView, shareView;
	TextView titleView, likeCountView, dislikeCountView;
	ImageView shareIcon, hairStyleImage;
	
	/**
	 * Shared reply handler for the like, dislike and collect requests; it is typed for a String
	 * result.
	 */
	private ResultCallback<String> emptyCallback = new HairStyleEmptyCallback(this);
	private ResultCallback detailCallback = new HairStyleDetailCallback(this);
	private ResultCallback imageCallback = new HairStyleImageCallback(this);
	
	/**
	 * token is null when no login is stored. It picks the detail parser and callback, and it
	 * controls whether liking and disliking are allowed.
	 */
	private String token;
	private RequestVo likeRequest, dislikeRequest, collectRequest;
	private SharedPreferences loginPrefs;

	@Override
	protected final void findViews() {
		titleView = (TextView) findViewById(R.id.iv_hair_style_title);
		likeCountView = (TextView) findViewById(R.id.iv_hair_style_like_count);
		likeButton = (ImageView) findViewById(R.id.iv_hair_style_like_button);
		dislikeCountView = (TextView) findViewById(R.id.iv_hair_style_dislike_count);
		dislikeButton = (ImageView) findViewById(R.id.iv_hair_style_dislike_button);
		shareView = (TextView) findViewById(R.id.iv_hair_style_share);
		collectButton = (ImageView) findViewById(R.id.iv_hair_style_collect);
		backButton = (ImageView) findViewById(R.id.custom_titlebar_back);
		// headerView is bound to the same id as titleView, so both fields refer to one TextView.
		headerView = (TextView) findViewById(R.id.iv_hair_style_title);
		shareIcon = (ImageView) findViewById(R.id.custom_titlebar_share);
		hairStyleImage = (ImageView) findViewById(R.id.iv_hair_style_image);
	}

	@Override
	protected final void initContentView() {
		setContentView(R.layout.activity_hair_style);
		loginPrefs = getSharedPreferences("login", Context.MODE_PRIVATE);
		token = loginPrefs.getString("ptstr", null);
		// Falls back to 480 when no width has been stored.
		screenWidth = loginPrefs.getInt("width", 480);
	}

	@Override
	protected final void loadData() {
		Intent intent_top = getIntent();
		String version = intent_top.getStringExtra("version"); // 服务版本
		String hid = intent_top.getStringExtra("hid"); // 发型ID

		// 请求发型数据
		HashMap<String, String> detailParams = new HashMap<String, String>();
		RequestVo detailRequest = new RequestVo();
		detailRequest.context = context;
		detailRequest.requestUrl = R.string.url_hairstyle_info;
		detailRequest.requestDataMap = detailParams;
		detailParams.put("version", version);
		detailParams.put("hid", hid);
		// For a guest this puts a null ptstr value into the map.
		detailParams.put("ptstr", token);
		// A logged-in user gets HairStyleParser with detailCallback, and a guest gets
		// GuestHairStyleParser with imageCallback.
		if (token != null) {
			detailRequest.jsonParser = new HairStyleParser();
			requestData(detailRequest, detailCallback);
		} else {
			detailRequest.jsonParser = new GuestHairStyleParser();
			requestData(detailRequest, imageCallback);
		}
		
		// 点赞
		HashMap<String, String> infoParams = new HashMap<String, String>();
		likeRequest = new RequestVo();
		likeRequest.context = context;
		likeRequest.requestUrl = R.string.url_hairstyle_like;
		likeRequest.requestDataMap = infoParams;
		infoParams.put("ptstr", token);
		infoParams.put("version", version);
		infoParams.put("hid", hid);
		// Each action request gets its own parser here, but no callback until it is sent from
		// onViewClick.
		likeRequest.jsonParser = new HairLikeParser();
		
		//踩
		dislikeRequest = new RequestVo();
		dislikeRequest.context = context;
		dislikeRequest.requestUrl = R.string.url_hairstyle_dislike;
		dislikeRequest.requestDataMap = infoParams;
		dislikeRequest.jsonParser = new HairDislikeParser();
		
		//收藏
		collectRequest = new RequestVo();
		collectRequest.context = context;
		collectRequest.requestUrl = R.string.url_hairstyle_collect;
		collectRequest.requestDataMap = infoParams;
		collectRequest.jsonParser = new HairCollectParser();
	}

	@Override
	protected final void bindListeners() {
		backButton.setOnClickListener(this);
		shareView.setOnClickListener(this);
		likeButton.setOnClickListener(this);
		dislikeButton.setOnClickListener(this);
		collectButton.setOnClickListener(this);
	}

	@Override
	protected final void initAdapters() {
	}

	/**
	 * 发型图片加载监听器
	 */
	ImageLoadCallback bitmapListener = new HairStyleBitmapListener(this);

	/**
	 * These must hold integer text before like or dislike is tapped, because Integer.parseInt
	 * throws on null or non-numeric text. They count from "0" until the detail arrives.
	 */
	String likeCount = "0", dislikeCount = "0";
	int screenWidth;

	@Override
	protected final void onViewClick(View arg0) {
		int id = arg0.getId();
		switch (id) {
		case R.id.iv_hair_style_like_button:
			if (token != null) {
				likeButton
						.setBackgroundResource(R.drawable.linelayout_background_blue);
				// With likeCount "12" the view shows 13. The field itself is not changed, so the
				// shown number is one above the last loaded count.
				int likeC = Integer.parseInt(likeCount) + 1;
				likeCountView.setText(likeC + "");
				// Disabling the button keeps further taps from raising the shown count or sending
				// another like.
				likeButton.setClickable(false);
				//点赞
				requestData(likeRequest, emptyCallback);
			} else {
				Toast.makeText(getApplicationContext(), "请先登录", Toast.LENGTH_LONG)
						.show();
			}
			break;
		// As with like, a guest is asked to log in first.
		case R.id.iv_hair_style_dislike_button:
			if (token != null) {
				dislikeButton
						.setBackgroundResource(R.drawable.linelayout_background_red);
				int dislikeC = Integer.parseInt(dislikeCount) + 1;
				dislikeCountView.setText(dislikeC + "");
				dislikeButton.setClickable(false);
				// 踩
				requestData(dislikeRequest, emptyCallback);
			} else {
				Toast.makeText(getApplicationContext(), "请先登录", Toast.LENGTH_LONG)
						.show();
			}
			break;
		// Collect has no token check, so for a guest it is sent with the null ptstr in infoParams.
		case R.id.iv_hair_style_collect:
			collectButton.setBackgroundResource(R.drawable.linelayout_background_yellow);
			
			//收藏
			requestData(collectRequest, emptyCallback);
			break;
		case R.id.custom_titlebar_back:
			// Swaps the back image before finishing the screen.
			backButton.setBackgroundResource(R.drawable.back);
			finish();
		}
	}
}
