/*
 * Receives Baidu map search results for the route map activity and draws them. Driving, transit
 * and walking results become an overlay for the first plan, and POI results become a marker
 * overlay. Each drawing path clears every overlay, calls activity.update(), adds the new overlay
 * and then recentres the map. Address, bus-line, share-URL and suggestion results are ignored.
 */
package com.bribetix.windows.activity;

import android.graphics.drawable.Drawable;
import android.util.Log;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MKAddrInfo;
import com.baidu.mapapi.MKBusLineResult;
import com.baidu.mapapi.MKDrivingRouteResult;
import com.baidu.mapapi.MKPoiInfo;
import com.baidu.mapapi.MKPoiResult;
import com.baidu.mapapi.MKSearchListener;
import com.baidu.mapapi.MKSuggestionResult;
import com.baidu.mapapi.MKTransitRouteResult;
import com.baidu.mapapi.MKWalkingRouteResult;
import com.baidu.mapapi.RouteOverlay;
import com.baidu.mapapi.TransitOverlay;
import com.bribetix.map.overlay.PoiOverlay;
import com.bribetix.windows.R;

import java.util.ArrayList;

final class MapSearchListener implements MKSearchListener {
	
	final LMapActivity activity;
	
	MapSearchListener(LMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onGetAddrResult(MKAddrInfo arg0, int arg1) {
	}

	@Override
	public final void onGetBusDetailResult(MKBusLineResult arg0, int arg1) {
	}

	@Override
	public final void onGetDrivingRouteResult(MKDrivingRouteResult res, int error) {
		
		// A null result or one with zero plans leaves the current overlays in place.
		if (res == null || res.getNumPlan() <= 0) {
			return;
		}
		
		RouteOverlay routeOverlay = new RouteOverlay(activity, activity.mapView);
		// Only the first route of the first plan is drawn; any other plans or routes are dropped.
		routeOverlay.setData(res.getPlan(0).getRoute(0) );
		activity.mapView.getOverlays().clear();
		// update() runs after the clear and before the route is added, so anything it adds to the
		// overlay list comes before the route overlay.
		activity.update();
		activity.mapView.getOverlays().add( routeOverlay );
		// The map recentres on midPoint, which the mode listeners and the location listener set to
		// targetPoint before each search.
		activity.updateMapState(activity.midPoint);
	}

	@Override
	public final void onGetPoiResult(MKPoiResult res, int type, int error) {
		// A failed search, or one that finds nothing, comes with no result or no POI list and
		// leaves the map as it is.
		if (res == null || res.getAllPoi() == null) {
			return;
		}
		ArrayList<MKPoiInfo> poiResult = res.getAllPoi();
		if (poiResult.size() >= 0) {
			Drawable marker = activity.context.getResources().getDrawable(R.drawable.mapicon_overlay);
			PoiOverlay poiOverlay = new PoiOverlay(marker , poiResult );
			// The activity receives taps on the POI markers.
			poiOverlay.setListener(activity);
			activity.mapView.getOverlays().clear();
			activity.update();
			activity.mapView.getOverlays().add(poiOverlay);
			GeoPoint point = null;
			// An empty POI list still replaces the overlays but leaves the map where it is.
			// Otherwise the map moves to the first POI's point.
			if (poiResult.size() > 0) {
				point = poiResult.get(0).pt;
				activity.updateMapAddressState(point);
			}
		}
	}

	@Override
	public final void onGetRGCShareUrlResult(String arg0, int arg1) {
	}

	@Override
	public final void onGetSuggestionResult(MKSuggestionResult arg0, int arg1) {
	}

	@Override
	public final void onGetTransitRouteResult(MKTransitRouteResult res, int error) {
		// The two log tags only tell the null case apart from the no-plan case; both leave the map
		// unchanged.
		if (res == null) {
			Log.i("null", ""+res);
			return;
		}
		if (res.getNumPlan() <= 0) {
			Log.i("<1", ""+res);
			return ;
		}
		TransitOverlay routeOverlay = new TransitOverlay(activity, activity.mapView);
		// Transit overlays take the whole first plan rather than a single route.
		routeOverlay.setData(res.getPlan(0));
		activity.mapView.getOverlays().clear();
		activity.update();
		activity.mapView.getOverlays().add( routeOverlay );
		activity.updateMapState(activity.midPoint);
	}

	@Override
	public final void onGetWalkingRouteResult(MKWalkingRouteResult res, int error) {
		if (res == null) {
			Log.i("null1", ""+res);
			return;
		}
		// Walking uses the same choice as driving: the first route of the first plan, and nothing
		// is drawn when there are no plans.
		if (res.getNumPlan() > 0) {
			RouteOverlay routeOverlay = new RouteOverlay(activity, activity.mapView);
			routeOverlay.setData(res.getPlan(0).getRoute(0));
			activity.mapView.getOverlays().clear();
			activity.update();
			activity.mapView.getOverlays().add(routeOverlay);
			activity.updateMapState(activity.midPoint);
		}
	}

}
