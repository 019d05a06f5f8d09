/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi), with only the members this app calls.
 * A renderer, a location device and a route service are not rebuilt here.
 */
package com.baidu.mapapi;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Answers each search later on the main thread, built from its input: a route search gives one
 * plan whose route runs in straight steps from the start node's point to the end node's (cities
 * are not needed); a POI search gives three places named after the key, spread north of the
 * centre within the radius (none for a blank key); a reverse geocode gives back its point.
 */
public class MKSearch {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private MKSearchListener listener;

	public boolean init(BMapManager manager, MKSearchListener listener) {
		this.listener = listener;
		return true;
	}

	public int transitSearch(String city, MKPlanNode start, MKPlanNode end) {
		final MKTransitRouteResult result = new MKTransitRouteResult(new MKTransitRoutePlan(new MKRoute("transit", start.pt, end.pt)));
		handler.post(new Runnable() {
			public void run() {
				listener.onGetTransitRouteResult(result, 0);
			}
		});
		return 0;
	}

	public int drivingSearch(String startCity, MKPlanNode start, String endCity, MKPlanNode end) {
		final MKDrivingRouteResult result = new MKDrivingRouteResult(new MKRoutePlan(new MKRoute("driving", start.pt, end.pt)));
		handler.post(new Runnable() {
			public void run() {
				listener.onGetDrivingRouteResult(result, 0);
			}
		});
		return 0;
	}

	public int walkingSearch(String startCity, MKPlanNode start, String endCity, MKPlanNode end) {
		final MKWalkingRouteResult result = new MKWalkingRouteResult(new MKRoutePlan(new MKRoute("walking", start.pt, end.pt)));
		handler.post(new Runnable() {
			public void run() {
				listener.onGetWalkingRouteResult(result, 0);
			}
		});
		return 0;
	}

	public int poiSearchNearBy(String key, GeoPoint center, int radius) {
		final ArrayList<MKPoiInfo> pois = new ArrayList<MKPoiInfo>();
		for (int i = 1; i <= 3 && key.trim().length() > 0; i++) {
			MKPoiInfo poi = new MKPoiInfo();
			int metres = radius * i / 3;
			// About 9 microdegrees of latitude to the metre.
			poi.pt = new GeoPoint(center.getLatitudeE6() + metres * 9, center.getLongitudeE6());
			poi.name = key + " " + i;
			poi.address = metres + " m";
			pois.add(poi);
		}
		handler.post(new Runnable() {
			public void run() {
				listener.onGetPoiResult(new MKPoiResult(pois), 0, 0);
			}
		});
		return 0;
	}

	public int reverseGeocode(GeoPoint point) {
		final MKAddrInfo info = new MKAddrInfo();
		info.geoPt = point;
		handler.post(new Runnable() {
			public void run() {
				listener.onGetAddrResult(info, 0);
			}
		});
		return 0;
	}
}
