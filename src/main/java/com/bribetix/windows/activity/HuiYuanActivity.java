/*
 * Member card screen. loadData sends a user info request with the stored ptstr and bid 58 into
 * userInfoCallback. It also prepares an unbind request and a VIP request, neither of which it
 * sends itself. The bind button branches on phoneBound: a user without a bound phone goes to
 * RegistActivity with the token, and a user with one gets a dialog asking whether to unbind. Back
 * starts HomeActivity and finishes this screen.
 */
package com.bribetix.windows.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribetix.windows.R;
import com.bribetix.windows.domain.Barber;
import com.bribetix.windows.domain.Category;
import com.bribetix.windows.domain.Consum;
import com.bribetix.windows.domain.Hair_Style;
import com.bribetix.windows.domain.RequestVo;
import com.bribetix.windows.domain.VIPObject;
import com.bribetix.windows.parser.UserInfoParser;
import com.bribetix.windows.parser.VIPParser;

import java.util.HashMap;
import java.util.List;

/**
 * 会员Activity
 */
public class HuiYuanActivity extends BaseActivity implements View.OnClickListener {
	TextView titleView;
	private ImageView backButton;
	ImageView unbindButton;
	/**
	 * Package-private so the callbacks, which are given this activity, can fill these views.
	 */
	Gallery topGallery, secondGallery;
	private ImageView avatarView;
	LoadingDialog unbindDialog;
	
	ResultCallback vipCallback = new HuiYuanDataCallback(this);
	private ResultCallback userInfoCallback = new HuiYuanBindDataCallback(this);
	
	private RequestVo unbindRequest;
	RequestVo vipRequest;
	SharedPreferences loginPrefs;
	/**
	 * Set by HuiYuanBindDataCallback from the user info, which then sends the VIP request.
	 */
	boolean phoneBound;
	LoadingDialog confirmDialog;
	String bindMessage = "绑定手机后即可查看会员卡，是否现在绑定？";

	@Override
	protected final void findViews() {
		topGallery = (Gallery) findViewById(R.id.card_top_bann);
		secondGallery = (Gallery) findViewById(R.id.card_scd_bann);
		backButton = (ImageView) findViewById(R.id.card_back);
		unbindButton = (ImageView) findViewById(R.id.card_bind);
		avatarView = (ImageView) findViewById(R.id.card_top_logo);
		titleView = (TextView) findViewById(R.id.card_title);	
	}

	@Override
	protected final void initContentView() {
		setContentView(R.layout.activity_huiyuan);
		DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        loginPrefs = getSharedPreferences("login", Context.MODE_PRIVATE);
        // The phone comes from the extra that HomeActivity puts when opening this screen.
        phone = getIntent().getStringExtra("phone");
	}

	@Override
	protected final void loadData() {
		String ptstr = loginPrefs.getString("ptstr", null);
		Intent intent_top = getIntent();
		String version = intent_top.getStringExtra("version"); // 服务版本
		shopId = intent_top.getIntExtra("sid", 0);
		// Missing extras give shopId 0 and bid 26; the requests built in this method put a fixed
		// "58" as bid.
		bid = intent_top.getIntExtra("bid", 26);
		
		//用户绑定手机信息
		HashMap<String, String> params = new HashMap<String, String>();
		RequestVo request = new RequestVo();
		request.context = context;
		request.requestUrl = R.string.url_userinfo;
		request.requestDataMap = params;
		params.put("version", version);
		params.put("bid", 58 + "");
		params.put("ptstr", ptstr);
		request.jsonParser = new UserInfoParser();
		super.requestData(request, userInfoCallback);
		
		// 用户绑定手机(用户数据校验)
		unbindRequest = new RequestVo();
		// Has its own map and no parser; it is only built here, and not sent by this method.
		HashMap<String, String> params1 = new HashMap<String, String>();
		unbindRequest.context = context;
		unbindRequest.requestDataMap = params1;
		unbindRequest.requestUrl = R.string.url_unbind;
		params1.put("version", version);
		params1.put("ptstr", ptstr);
		
		// 请求会员信息 (sent by HuiYuanBindDataCallback when a phone is bound)
		vipRequest = new RequestVo();
		HashMap<String, String> map = new HashMap<String, String>();
		vipRequest.context = context;
		vipRequest.requestUrl = R.string.url_vip;
		vipRequest.requestDataMap = map;
		map.put("version", version);
		map.put("bid", 58 + "");
		map.put("ptstr", ptstr);
		vipRequest.jsonParser = new VIPParser();
	}

	@Override
	protected final void bindListeners() {
		backButton.setOnClickListener(this);
		unbindButton.setOnClickListener(this);
	}

	@Override
	protected final void initAdapters() {
	}
	
	VIPObject vipInfo;
	String phone;
	VIPObject vipData;
	List<Hair_Style> hairStyles;
	List<Barber> barbers;
	List<Consum> consumes;
	List<Category> categories;
	int shopId;
	private int bid;
	int screenWidth;

	@Override
	protected final void onViewClick(View arg0) {
		int id = arg0.getId();
		Intent intent;
		switch (id) {
		case R.id.card_back:
			backButton.setBackgroundResource(R.drawable.back);
			// Back starts a new HomeActivity instead of only finishing this one.
			intent = new Intent(HuiYuanActivity.this, HomeActivity.class);
			startActivity(intent);
			finish();
			break;
		case R.id.card_bind:
			// phoneBound is false until the user info reply sets it, so a tap before that reply
			// arrives opens the registration screen.
			if (phoneBound == false) {
				// 如果未绑定手机,转到绑定手机界面
				intent = new Intent(HuiYuanActivity.this, RegistActivity.class);
				// Passes the stored token, which is null when no login is saved.
				intent.putExtra("ptstr", loginPrefs.getString("ptstr", null));
				startActivity(intent);
			} else {
				// 如果已经绑定手机,则可提示是否解绑
				unbindDialog = new LoadingDialog(this);
				unbindDialog.setMessage("是否解除手机绑定？");
				unbindDialog.getBannerView().setOnClickListener(new HuiYuanCancelListener(this));
				unbindDialog.getIconView().setOnClickListener(new HuiYuanUnbindClickListener(this));
				unbindDialog.show();
				unbindButton.setBackgroundResource(R.drawable.icon_arrow);
			}
			break;
		}
	}
}
