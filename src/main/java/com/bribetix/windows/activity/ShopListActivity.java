/*
 * Barber shop list. loadData requests the list for a fixed bid with ShopListParser and hands the
 * answer to ShopListCityResultListener. The list is a PullToRefreshListView, and its inner
 * ListView receives item clicks. Pulling to refresh and choosing a city in the spinner go to their
 * own listener classes, which get this activity. shops, filteredShops, cityIds, adapter and
 * isLoading are package-visible state; the back icon ends the screen.
 */
package com.bribetix.windows.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import com.bribetix.windows.R;
import com.bribetix.windows.adapter.ShopAdapter;
import com.bribetix.windows.domain.RequestVo;
import com.bribetix.windows.domain.Shop;
import com.bribetix.windows.parser.ShopListParser;
import com.bribetix.windows.refresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

//TODO:店铺列表
public class ShopListActivity extends BaseActivity implements OnClickListener {

	private ImageView backButton;
	
	PullToRefreshListView refreshListView;
	Spinner filterSpinner;
	
	ArrayList<Shop> filteredShops;
	ArrayList<Shop> shops;
	ShopAdapter adapter;
	ListView listView;
	
	int screenWidth,screenHeight;
	
	Map<String, String> cityIds;
	
	/**
	 * False at creation and not changed by the code in this class.
	 */
	boolean isLoading = false;
	
	private ResultCallback callback = new ShopListCityResultListener(this);
	
	@Override
	protected void findViews() {
		// backButton 
		backButton = (ImageView) findViewById(R.id.tv_filter_cancel);
		//listview with pull down refresh
		refreshListView = (PullToRefreshListView) findViewById(R.id.lv_shoplist);
		// Item clicks bind to this inner ListView, not to the refresh wrapper.
		listView = (ListView) refreshListView.getRefreshableView();
		//filter spinner
		filterSpinner = (Spinner) findViewById(R.id.sp_shoplist_filter);
	}

	@Override
	protected void onViewClick(View v) {
		switch (v.getId()) {
		case R.id.tv_filter_cancel:
			finish();
			break;
		}
	}

	@Override
	protected void initContentView() {
		setContentView(R.layout.shoplist_layout);
		// shops starts empty; filteredShops, cityIds and adapter are not created here.
		shops = new ArrayList<Shop>();
		SharedPreferences preferences = getSharedPreferences("login",Context.MODE_PRIVATE);
		screenWidth = preferences.getInt("width", 480);
		// Defaults to 480 by 800 when the login preferences hold no "width" or "height".
		screenHeight = preferences.getInt("height", 800);
	}

	@Override
	protected void loadData() {
		Intent intent = getIntent();
		String version = intent.getStringExtra("version");
		int bid = 58;
		HashMap<String, String> params = new HashMap<String, String>();
		RequestVo request = new RequestVo();
		request.context = context;
		request.requestUrl = R.string.BARBERSHOPLIST; 
		request.requestDataMap = params;
		params.put("version", version);
		// The fixed bid 58 is sent as the text "58".
		params.put("bid", new StringBuilder().append(bid).toString());
		request.jsonParser = new ShopListParser(); 
		
		requestData(request,callback);
	}

	@Override
	protected void bindListeners() {
		backButton.setOnClickListener(this);
		//refresh
		refreshListView.setOnRefreshListener(new ShopListRefreshListener(this));
		//filter spinner
		filterSpinner.setOnItemSelectedListener(new ShopListCitySelectedListener(this));
		//item listener
		listView.setOnItemClickListener(new ShopListItemClickListener(this));
	}

	@Override
	protected void initAdapters() {

	}
	

}
