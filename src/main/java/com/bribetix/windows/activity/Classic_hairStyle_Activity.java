/*
 * On create, loadData requests the style list for the shop and category named in the intent, picks
 * the logged-in or guest parser by the stored "ptstr" token, and sends the result to
 * styleCallback. The left tab, by icon or by text, rebuilds the grid adapter over allStyles and
 * starts a HairStyleLoadTask. The right tab reads the token from preferences again on each tap:
 * with a token it starts the task and shows vhlist if that is already set; without one it opens a
 * dialog whose banner cancels and whose icon leads to login. Grid item taps and spinner selections
 * go to their own listener classes.
 */
package com.bribetix.windows.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bribetix.windows.R;
import com.bribetix.windows.adapter.HairStyleAdapter;
import com.bribetix.windows.domain.Hair_Style;
import com.bribetix.windows.domain.RequestVo;
import com.bribetix.windows.parser.Classic_HairStyleParser;
import com.bribetix.windows.parser.GuestClassic_HairStyleParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hair style grid. The left tab shows all styles; the right tab shows VIP styles and needs a
 * login.
 */
public class Classic_hairStyle_Activity extends BaseActivity implements View.OnClickListener{

	private SharedPreferences prefs;
	GridView styleGrid;
	List<Hair_Style> allStyles;
	Spinner spinner;
	HairStyleAdapter adapter;
	String loginToken;
	private ImageView backButton;
	private TextView title ;
	private ImageView al_ImageView;
	Map<String,String> paramsMap;
	ArrayList<Hair_Style> cidhlist;
	/**
	 * Shown by the right tab only when it is non-null at the moment of the tap; otherwise the grid
	 * keeps its current adapter.
	 */
	List<Hair_Style> vhlist;   //vip发型
	int screenWidth;
	int screenHeight;
private TextView alText;
/**
 * Replaced by a new dialog on each tap made without a token.
 */
LoadingDialog tipsDialog;
private ImageView al_ImageView2;
private TextView alText2;
RequestVo  requestVo;
	HashMap<String, String> params;
	private ResultCallback styleCallback = new ClassicHairStyleCallback(this);
	ResultCallback hairService = new HairStyleListCallback(this);

	@Override
	protected void findViews() {
		backButton = (ImageView) findViewById(R.id.shop_tabbtn_login_id);
		styleGrid = (GridView) findViewById(R.id.all_hairstyle_girdview_id);
		alText = (TextView) findViewById(R.id.al_left_text_id);
		al_ImageView = (ImageView) findViewById(R.id.al_left_id);
		alText2 = (TextView) findViewById(R.id.al_right_text_id);
		al_ImageView2 = (ImageView) findViewById(R.id.al_right_id);
		spinner = (Spinner) findViewById(R.id.all_select_id);
		title = (TextView) findViewById(R.id.shop_title_id);
		// The title text is fixed here rather than taken from the intent.
		title.setText("全部美甲");
	}

	@Override
	protected void onViewClick(View v) {
		switch (v.getId()) {
		case R.id.shop_tabbtn_login_id:
			backButton.setBackgroundResource(R.drawable.back);
			finish();
			break;
		case R.id.al_left_id:
			al_ImageView.setBackgroundResource(R.drawable.icon_shop_bh_click);
			// The left icon and its text do the same: rebuild the adapter over allStyles and
			// start HairStyleLoadTask.
			adapter = new HairStyleAdapter(this,allStyles,styleGrid,screenWidth,screenHeight);
			styleGrid.setAdapter(adapter);
			new HairStyleLoadTask(this, this).execute("");
			break;
		case R.id.al_left_text_id:
			al_ImageView.setBackgroundResource(R.drawable.icon_shop_bh_click);
			adapter = new HairStyleAdapter(this,allStyles,styleGrid,screenWidth,screenHeight);
			styleGrid.setAdapter(adapter);
			new HairStyleLoadTask(this, this).execute("");
			break;
		case R.id.al_right_id:
			// Checks the stored token afresh instead of the loginToken field, so a login made
			// while this screen is open counts.
			if(null != prefs.getString("ptstr", null)){
				al_ImageView2.setBackgroundResource(R.drawable.vip_click);
				// The task is started before the vhlist check, so vhlist as it stands at this
				// moment decides what the grid shows.
				new HairStyleLoadTask(this, this).execute("");
				if(null != vhlist){
					adapter = new HairStyleAdapter(this,vhlist,styleGrid,screenWidth,screenHeight);
					styleGrid.setAdapter(adapter);
				}
				} else{
					tipsDialog = new LoadingDialog(this);
					tipsDialog.setMessage("您需要先登录才能完成操作");
					tipsDialog.getBannerView().setOnClickListener(new CancelPopupClickListener(this));
					tipsDialog.getIconView().setOnClickListener(new HairStyleLoginRedirectClickListener(this));
					tipsDialog.show();
				}
			break;
		case R.id.al_right_text_id:
			if(null != prefs.getString("ptstr", null)){
				al_ImageView2.setBackgroundResource(R.drawable.vip_click);
				new HairStyleLoadTask(this, this).execute("");
				if(null != vhlist){
					adapter = new HairStyleAdapter(this,vhlist,styleGrid,screenWidth,screenHeight);
					styleGrid.setAdapter(adapter);
				}
			} else{
				tipsDialog = new LoadingDialog(this);
				tipsDialog.setMessage("您需要先登录才能完成操作");
				// The text tab wires the same dialog with CancelPopupButtonListener and
				// LoginRedirectPopupListener, while the icon tab uses CancelPopupClickListener and
				// HairStyleLoginRedirectClickListener.
				tipsDialog.getBannerView().setOnClickListener(new CancelPopupButtonListener(this));
				tipsDialog.getIconView().setOnClickListener(new LoginRedirectPopupListener(this));
				tipsDialog.show();
			}
			
			break;
		default:
			break;
		}
	}

	@Override
	protected void initContentView() {
		setContentView(R.layout.classic_hairstyle_layout);
		// Starts empty so the left tab has a non-null list to hand the adapter before any response
		// arrives.
		allStyles = new ArrayList<Hair_Style>();
		prefs = getSharedPreferences("login", Context.MODE_PRIVATE);
		screenWidth = prefs.getInt("width", 480);
		// Screen size falls back to 480 by 800; HairStyleAdapter receives both values.
		screenHeight = prefs.getInt("height", 800);
	}

	@Override
	protected void loadData() {
		loginToken = prefs.getString("ptstr", null);
		
		Intent intent = getIntent();
		String version = intent.getStringExtra("version");
		String shopId = intent.getStringExtra("sid");
		// A missing "cid" extra is sent as "0".
		int cid = intent.getIntExtra("cid", 0);
	
		params = new HashMap<String, String>();
		requestVo = new RequestVo();
		requestVo.context = context;
		requestVo.requestUrl = R.string.all_hairstyle_detail_url;
		requestVo.requestDataMap = params;

		params.put("version", version);
		params.put("sid", shopId); // 店铺
		params.put("cid", String.valueOf(cid)); // 发型分类
		// The token may be null and is still put in the map, as a null value.
		params.put("ptstr", loginToken);
		
		// The token picks only the parser; both kinds of result go to styleCallback.
		if(null != loginToken){
			requestVo.jsonParser = new Classic_HairStyleParser();
			}else{
				requestVo.jsonParser = new GuestClassic_HairStyleParser();
			}
		super.requestData(requestVo, styleCallback);
	}

	
	
	@Override
	protected void bindListeners() {
		styleGrid.setOnItemClickListener(new HairStyleItemClickListener(this));
		backButton.setOnClickListener(this);
		alText.setOnClickListener(this);
		al_ImageView.setOnClickListener(this);
		alText2.setOnClickListener(this);
		al_ImageView2.setOnClickListener(this);
		spinner.setOnItemSelectedListener(new HairStyleSpinnerListener(this));
	}

	@Override
	protected void initAdapters() {

	}
	
	

}
