/*
 * Centres a Baidu map on my position and asks MKSearch for a transit route from the start position
 * to the shop. The route result goes to MyMapSearchListener, passed to mkSearch.init. Location
 * fixes go to MyMapLocationListener from bindListeners until onDestroy removes it. Positions are
 * microdegree doubles, and update() centres the map on myLatitude and myLongitude.
 */
package com.bribetix.windows.activity;

import android.content.Intent;
import android.view.View;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MKPlanNode;
import com.baidu.mapapi.MKSearch;
import com.baidu.mapapi.MapView;
import com.bribetix.windows.R;

/**
 * My position map. With LMapActivity's extras it shows the transit route from where I started
 * (latitude, longitude) to the shop (xpos, ypos), and centres on each location fix.
 */
public class MyMapActivity extends BaseActivity {

	MapView mapView;
	MKSearch mkSearch;
	private BMapManager mapManager;
	private MyMapLocationListener locationListener;
	// Microdegrees, like GeoPoint.
	double myLatitude, myLongitude, startLatitude, startLongitude;

	@Override
	protected void initContentView() {
		setContentView(R.layout.activity_mymap);
	}

	@Override
	protected void findViews() {
		mapView = (MapView) findViewById(R.id.mapview);
	}

	@Override
	protected void initAdapters() {
	}

	@Override
	protected void bindListeners() {
		mapManager = new BMapManager(getApplication());
		locationListener = new MyMapLocationListener(this);
		mapManager.getLocationManager().requestLocationUpdates(locationListener);
		mkSearch = new MKSearch();
		mkSearch.init(mapManager, new MyMapSearchListener(this));
	}

	@Override
	protected void loadData() {
		Intent intent = getIntent();
		startLatitude = intent.getDoubleExtra("latitude", 0) * 1E6;
		startLongitude = intent.getDoubleExtra("longitude", 0) * 1E6;
		// My position starts at the start point, so the first update() centres there before any
		// fix arrives.
		myLatitude = startLatitude;
		myLongitude = startLongitude;
		MKPlanNode start = new MKPlanNode();
		start.pt = new GeoPoint((int) startLatitude, (int) startLongitude);
		MKPlanNode end = new MKPlanNode();
		// As in LMapActivity, ypos is latitude and goes first, and xpos is longitude.
		end.pt = new GeoPoint((int) (intent.getDoubleExtra("ypos", 0) * 1E6), (int) (intent.getDoubleExtra("xpos", 0) * 1E6));
		mapView.getController().setZoom(14);
		// This needs the mkSearch created in bindListeners.
		mkSearch.transitSearch(null, start, end);
		update();
	}

	@Override
	protected void onViewClick(View v) {
	}

	@Override
	protected void onDestroy() {
		mapManager.getLocationManager().removeUpdates(locationListener);
		super.onDestroy();
	}

	void update() {
		mapView.getController().setCenter(new GeoPoint((int) myLatitude, (int) myLongitude));
	}

}
