/*
 * Shows a Baidu map around a shop and runs transit, driving, walking or nearby searches from my
 * position through MKSearch. The click listeners built in bindListeners call back into the
 * package-private methods here. Results and location fixes go to the listeners handed to
 * mapManager.init, the location manager and mkSearch.init, and they reach this activity's fields.
 * My coordinates are kept as microdegree doubles, and update() turns them into myPoint, which
 * every search reads. loadData therefore calls update() so that searches have a start point before
 * the first fix. Location updates registered in bindListeners are removed in onDestroy.
 */
package com.bribetix.windows.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MKPlanNode;
import com.baidu.mapapi.MKSearch;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.OverlayItem;
import com.bribetix.map.overlay.MarkerOverlay;
import com.bribetix.map.overlay.PoiTapListener;
import com.bribetix.windows.R;

/**
 * Map to a shop. The shop page passes the shop's position (xpos longitude, ypos latitude) and
 * mine (latitude, longitude) in degrees. Routes run from my position to the shop; searchType
 * keeps the last chosen mode (1 transit, 2 driving, 3 walking) for later fixes.
 */
public class LMapActivity extends BaseActivity implements PoiTapListener {

	MapView mapView;
	ImageView busButton, driveButton, walkButton;
	private ImageView backButton, helpButton, toggleButton, searchButton, actionButton;
	private View searchBar;
	private EditText searchText;
	private Toast poiToast;

	private BMapManager mapManager;
	private MKSearch mkSearch;
	private MapLocationListener locationListener;
	private MarkerOverlay myMarker;

	int searchType;
	// Microdegrees, like GeoPoint.
	double myLatitude, myLongitude;
	/**
	 * midPoint starts equal to targetPoint in loadData.
	 */
	GeoPoint myPoint, targetPoint, midPoint;

	@Override
	protected void initContentView() {
		setContentView(R.layout.activity_map);
	}

	@Override
	protected void findViews() {
		mapView = (MapView) findViewById(R.id.mapview);
		backButton = (ImageView) findViewById(R.id.iv_map_back);
		helpButton = (ImageView) findViewById(R.id.iv_map_help);
		toggleButton = (ImageView) findViewById(R.id.iv_map_toggle);
		searchBar = findViewById(R.id.searchbar);
		searchText = (EditText) findViewById(R.id.et_map_search);
		searchButton = (ImageView) findViewById(R.id.iv_map_search);
		busButton = (ImageView) findViewById(R.id.iv_map_bus);
		driveButton = (ImageView) findViewById(R.id.iv_map_drive);
		walkButton = (ImageView) findViewById(R.id.iv_map_walk);
		actionButton = (ImageView) findViewById(R.id.iv_map_action);
	}

	@Override
	protected void initAdapters() {
	}

	@Override
	protected void bindListeners() {
		backButton.setOnClickListener(new MapBackClickListener(this));
		helpButton.setOnClickListener(new MapBangClickListener(this));
		toggleButton.setOnClickListener(new MapToggleListener(this));
		searchButton.setOnClickListener(new MapButtonListener(this));
		busButton.setOnClickListener(new MapModeOneClickListener(this));
		driveButton.setOnClickListener(new MapModeTwoClickListener(this));
		walkButton.setOnClickListener(new MapModeThreeClickListener(this));
		actionButton.setOnClickListener(new MapActionClickListener(this));

		// mkSearch.init takes mapManager, so the manager must be created and initialised first.
		mapManager = new BMapManager(getApplication());
		mapManager.init(null, new MapGeneralListener(this));
		locationListener = new MapLocationListener(this);
		mapManager.getLocationManager().requestLocationUpdates(locationListener);
		mkSearch = new MKSearch();
		mkSearch.init(mapManager, new MapSearchListener(this));
	}

	@Override
	protected void loadData() {
		Intent intent = getIntent();
		// GeoPoint takes latitude first, as integer microdegrees, so ypos goes first. For example,
		// 31.2304 degrees times 1E6 gives 31230400. The cast truncates toward zero, and a missing
		// extra gives 0.
		targetPoint = new GeoPoint((int) (intent.getDoubleExtra("ypos", 0) * 1E6), (int) (intent.getDoubleExtra("xpos", 0) * 1E6));
		midPoint = targetPoint;
		// These stay doubles here, and update() does the int cast.
		myLatitude = intent.getDoubleExtra("latitude", 0) * 1E6;
		myLongitude = intent.getDoubleExtra("longitude", 0) * 1E6;
		mapView.getController().setZoom(14);
		// The shop marker is added once and never removed, unlike myMarker.
		mapView.getOverlays().add(new MarkerOverlay(targetPoint));
		// setCenter jumps without animation, while updateMapAddressState animates to the point.
		updateMapState(targetPoint);
		update();
	}

	@Override
	protected void onViewClick(View v) {
	}

	@Override
	protected void onDestroy() {
		// Stops location updates, so the listener gets no fixes after the activity is gone.
		mapManager.getLocationManager().removeUpdates(locationListener);
		super.onDestroy();
	}

	void update() {
		myPoint = new GeoPoint((int) myLatitude, (int) myLongitude);
		mapView.invalidate();
	}

	void showMyLocation() {
		// The previous marker is removed before the new one is added, so repeated calls leave a
		// single my-position marker.
		mapView.getOverlays().remove(myMarker);
		myMarker = new MarkerOverlay(myPoint);
		mapView.getOverlays().add(myMarker);
		mapView.invalidate();
	}

	void updateMapState(GeoPoint point) {
		mapView.getController().setCenter(point);
	}

	void updateMapAddressState(GeoPoint point) {
		mapView.getController().animateTo(point);
	}

	/**
	 * Builds a plan node that has only its point set.
	 */
	private MKPlanNode node(GeoPoint point) {
		MKPlanNode node = new MKPlanNode();
		node.pt = point;
		return node;
	}

	void onSearchMassTransitClick() {
		mkSearch.transitSearch(null, node(myPoint), node(targetPoint));
	}

	void onSearchDrivingClick() {
		mkSearch.drivingSearch(null, node(myPoint), null, node(targetPoint));
	}

	void onSearchWalkClick() {
		mkSearch.walkingSearch(null, node(myPoint), null, node(targetPoint));
	}

	void onSearchButtonClick() {
		// Searches for the typed text around myPoint, with 5000 as the radius argument.
		mkSearch.poiSearchNearBy(searchText.getText().toString(), myPoint, 5000);
	}

	void onSearchToggleClick() {
		// Any state other than VISIBLE, including INVISIBLE, becomes VISIBLE.
		searchBar.setVisibility(searchBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}

	/**
	 * Opens my position map with this screen's extras: the transit route from my position to the shop.
	 */
	void openMyMap() {
		// putExtras copies every extra of this screen's intent, including latitude, longitude,
		// xpos and ypos.
		startActivity(new Intent(this, MyMapActivity.class).putExtras(getIntent()));
	}

	void back() {
		finish();
	}

	void bang() {
		startActivity(new Intent(this, BangZActivity.class));
	}

	@Override
	public void onItemTapped(OverlayItem item, GeoPoint point) {
		// The toast is kept in a field so that onMapTapped can cancel it.
		poiToast = Toast.makeText(this, item.getTitle() + " " + item.getSnippet(), Toast.LENGTH_SHORT);
		poiToast.show();
	}

	@Override
	public void onMapTapped() {
		// poiToast is null until the first item tap.
		if (poiToast != null) {
			poiToast.cancel();
		}
	}

}
