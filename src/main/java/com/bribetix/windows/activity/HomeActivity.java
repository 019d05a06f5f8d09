/*
 * Home screen. It measures the display and saves the width and height under "width" and "height"
 * in the "login" preferences, where other screens read them. It requests the home data for a fixed
 * bid of 58 through HomeParser into homeCallback. onViewClick routes the quick items to the shop
 * list, offers and member card screens. The message center and member card layout need a stored
 * ptstr token; without one, a LoadingDialog asks the user to log in, with its banner and icon
 * views wired to listeners.
 */
package com.bribetix.windows.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bribetix.windows.R;
import com.bribetix.windows.domain.HomeGallery;
import com.bribetix.windows.domain.RequestVo;
import com.bribetix.windows.parser.HomeParser;
import com.bribetix.windows.util.ImageLoadCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

/**
 * 首页Activity
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Passed on to HuiYuanActivity as the "phone" extra.
	 */
	String phone;
	private SharedPreferences loginPrefs;
	
	private LinearLayout indicatorLayout;
	private ArrayList<HomeGallery> galleries;
    /**
     * Both login prompts use this field; each new prompt replaces the previous reference.
     */
    LoadingDialog loginDialog;
    int screenWidth, screenHeight;
    /**
     * Reused for every navigation target.
     */
    private Intent intent;
	private ImageView settingButton, messageButton;
	ImageView homeImage, campaignImage, vipImage;
	private FrameLayout shopListLayout;
	private RelativeLayout youHuiLayout, memberLayout;

	@Override
	protected final void findViews() {
		homeImage = (ImageView) findViewById(R.id.quick_item_imgA);
		shopListLayout = (FrameLayout) findViewById(R.id.quick_item_barnershop);
		campaignImage = (ImageView) findViewById(R.id.quick_item_imgB);
		youHuiLayout = (RelativeLayout) findViewById(R.id.quick_item_shopyouhui);
		vipImage = (ImageView) findViewById(R.id.quick_item_imgC);
		memberLayout = (RelativeLayout) findViewById(R.id.quick_item_huiyuanka);
		messageButton = (ImageView) findViewById(R.id.home_msgcenter);
		settingButton = (ImageView) findViewById(R.id.home_setting);
	}

	@Override
	protected final void initContentView() {
		setContentView(R.layout.activity_home);
		loginPrefs = getSharedPreferences("login", Context.MODE_PRIVATE);
		
		DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // DisplayMetrics gives the size in pixels.
        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;
        SharedPreferences.Editor editor = loginPrefs.edit();
        editor.putInt("width", screenWidth);
        editor.putInt("height", screenHeight);
        // commit writes synchronously, so the values are stored before this method returns.
        editor.commit();

        // 创建指示器
        galleries = new ArrayList<HomeGallery>();
        for (int i = 0; i < galleries.size(); i++) {
			ImageView imageView = new ImageView(HomeActivity.this);
			if (i == 0) {
				imageView.setBackgroundResource(R.drawable.indicator_selected);
			}else {
				imageView.setBackgroundResource(R.drawable.indicator_unselected);
			}
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(10, 10);
			layoutParams.leftMargin = 10;
			imageView.setLayoutParams(layoutParams);
			
			indicatorLayout.addView(imageView);
		}

        new Timer();
	}

	@Override
	protected final void loadData() {
		Intent intent_top = getIntent();
		String version = intent_top.getStringExtra("version"); // 版本
		HashMap<String, String> params = new HashMap<String, String>();
		RequestVo request = new RequestVo();
		request.context = context;
		request.requestUrl = R.string.url_business_home;
		request.requestDataMap = params;
		params.put("version", version);
		// The business id is fixed at 58, the same value HuiYuanActivity sends.
		params.put("bid", 58 + "");
		request.jsonParser = new HomeParser();
		super.requestData(request, homeCallback);
	}
	
	/**
     * 首页请求回调接口
     */
    private ResultCallback<Map<String, String>> homeCallback = new HomeDataCallback(this);
    
    /**
     * 首页图片加载监听器
     */
    ImageLoadCallback imageLoadCallback = new HomeBitmapListener(this);

	@Override
	protected final void bindListeners() {
		messageButton.setOnClickListener(this);
		settingButton.setOnClickListener(this);
		campaignImage.setOnClickListener(this);
		vipImage.setOnClickListener(this);
		homeImage.setOnClickListener(this);
		shopListLayout.setOnClickListener(this);
		youHuiLayout.setOnClickListener(this);
		memberLayout.setOnClickListener(this);
	}

	@Override
	protected final void initAdapters() {
	}

	private int currentIndex = 0;

	@Override
	protected final void onViewClick(View arg0) {
		int id = arg0.getId();
		// Read on every click, so a login stored meanwhile takes effect without recreating the
		// screen.
		String ptstr = loginPrefs.getString("ptstr", null);

		switch (id) {
		case R.id.home_msgcenter:
			if (ptstr != null) {
				messageButton
						.setBackgroundResource(R.drawable.common_circlebtn_bg_selected);
				intent = new Intent(HomeActivity.this, MessageActivity.class);
				HomeActivity.this.startActivity(intent);
				// Only the message center finishes home after starting; the other targets leave
				// home in the back stack.
				finish();
			} else {
				// 若未登录,弹出提示对话框
				loginDialog = new LoadingDialog(HomeActivity.this);
				loginDialog.setMessage("您需要先登录才能完成操作");
				// This prompt uses HomeDialogCancelOnlyListener and HomeLoginNoPhoneListener,
				// while the member card prompt below uses HomeDialogCancelListener and
				// HomeLoginClickListener.
				loginDialog.getBannerView().setOnClickListener(new HomeDialogCancelOnlyListener(this));
				loginDialog.getIconView().setOnClickListener(new HomeLoginNoPhoneListener(this));
				loginDialog.show();
			}
			break;
		case R.id.home_setting:
			settingButton
					.setBackgroundResource(R.drawable.setting_bg_selected);
			intent = new Intent(HomeActivity.this, SettingActivity.class);
			HomeActivity.this.startActivity(intent);
			break;
		case R.id.quick_item_imgA:
			// imgA and the barbershop layout both open ShopListActivity; only the layout tap
			// changes a background.
			intent = new Intent(HomeActivity.this, ShopListActivity.class);
			HomeActivity.this.startActivity(intent);
			break;
		case R.id.quick_item_barnershop:
			shopListLayout.setBackgroundResource(R.drawable.quick_item_bg_selected);
			intent = new Intent(HomeActivity.this, ShopListActivity.class);
			HomeActivity.this.startActivity(intent);
			break;
		case R.id.quick_item_imgB:
			intent = new Intent(HomeActivity.this, YouHuiActivity.class);
			HomeActivity.this.startActivity(intent);
			break;
		case R.id.quick_item_shopyouhui:
			youHuiLayout.setBackgroundResource(R.drawable.quick_item_bg_selected);
			intent = new Intent(HomeActivity.this, YouHuiActivity.class);
			HomeActivity.this.startActivity(intent);
			break;
		case R.id.quick_item_imgC:
			// Without a token, the member image opens LoginActivity directly, while the member
			// layout shows the login dialog instead.
			if (ptstr != null) {
				intent = new Intent(HomeActivity.this, HuiYuanActivity.class);
				intent.putExtra("phone", phone);
				HomeActivity.this.startActivity(intent);
			} else {
				intent = new Intent(HomeActivity.this, LoginActivity.class);
				HomeActivity.this.startActivity(intent);
			}
			break;
		case R.id.quick_item_huiyuanka:
			if (ptstr != null) {
				memberLayout.setBackgroundResource(R.drawable.quick_item_bg_selected);
				intent = new Intent(HomeActivity.this, HuiYuanActivity.class);
				intent.putExtra("phone", phone);
				HomeActivity.this.startActivity(intent);
			} else {
				// 若未登录,弹出提示对话框
				loginDialog = new LoadingDialog(HomeActivity.this);
				loginDialog.setMessage("您需要先登录才能完成操作");
				loginDialog.getBannerView().setOnClickListener(new HomeDialogCancelListener(this));
				loginDialog.getIconView().setOnClickListener(new HomeLoginClickListener(this));
				loginDialog.show();
			}
			break;
		}
	}

}
