/*
 * Search listener for the my-map screen. On an address result it starts a reverse geocode of the
 * start coordinates, and on a transit result it adds the first plan as an overlay. Every other
 * result type is ignored.
 */
package com.bribetix.windows.activity;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MKAddrInfo;
import com.baidu.mapapi.MKBusLineResult;
import com.baidu.mapapi.MKDrivingRouteResult;
import com.baidu.mapapi.MKPoiResult;
import com.baidu.mapapi.MKSearchListener;
import com.baidu.mapapi.MKSuggestionResult;
import com.baidu.mapapi.MKTransitRouteResult;
import com.baidu.mapapi.MKWalkingRouteResult;
import com.baidu.mapapi.TransitOverlay;

final class MyMapSearchListener implements MKSearchListener {
	
	final MyMapActivity activity;
	
	MyMapSearchListener(MyMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onGetAddrResult(MKAddrInfo arg0, int arg1) {
		// The start coordinates are held in microdegrees and truncated to int for GeoPoint. The
		// incoming address result itself is never read.
		activity.mkSearch.reverseGeocode(new GeoPoint((int)activity.startLatitude, (int)activity.startLongitude));
	}

	@Override
	public final void onGetBusDetailResult(MKBusLineResult arg0, int arg1) {
	}

	@Override
	public final void onGetDrivingRouteResult(MKDrivingRouteResult arg0, int arg1) {
	}

	@Override
	public final void onGetPoiResult(MKPoiResult arg0, int arg1, int arg2) {
	}

	@Override
	public final void onGetRGCShareUrlResult(String arg0, int arg1) {
	}

	@Override
	public final void onGetSuggestionResult(MKSuggestionResult arg0, int arg1) {
	}

	@Override
	public final void onGetTransitRouteResult(MKTransitRouteResult res, int error) {
		// A null result or one with no plans adds nothing.
		if(res != null && res.getNumPlan() > 0){
			TransitOverlay routeOverlay = new TransitOverlay(activity, activity.mapView);
			routeOverlay.setData(res.getPlan(0));
			
			// Existing overlays are not cleared here, unlike on the route map, so the transit
			// route is added on top of them.
			activity.mapView.getOverlays().add( routeOverlay );
		}
	}

	@Override
	public final void onGetWalkingRouteResult(MKWalkingRouteResult arg0, int arg1) {
	}

}
