/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi), with only the members this app calls.
 * A renderer, a location device and a route service are not rebuilt here.
 */
package com.baidu.mapapi;

import android.app.Activity;

/** Holds a driving or walking route as one item per step point, titled with the route's mode. */
public class RouteOverlay extends ItemizedOverlay<OverlayItem> {
	private MKRoute route;

	public RouteOverlay(Activity activity, MapView mapView) {
		super(null);
	}

	public void setData(MKRoute route) {
		this.route = route;
		populate();
	}

	@Override
	protected OverlayItem createItem(int i) {
		return new OverlayItem(route.points.get(i), route.mode, "");
	}

	@Override
	public int size() {
		return route == null ? 0 : route.points.size();
	}
}
