/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi), with only the members this app calls.
 * A renderer, a location device and a route service are not rebuilt here.
 */
package com.baidu.mapapi;

import android.graphics.Point;

/**
 * Maps positions to view pixels linearly around the view's centre: 256 pixels span the world's
 * 360 degrees at zoom 0, twice as many at each further level (no Mercator stretch).
 */
public class Projection {
	private final MapView view;

	Projection(MapView view) {
		this.view = view;
	}

	private double pixelsPerE6() {
		return 256.0 * (1 << view.zoom) / 360E6;
	}

	public Point toPixels(GeoPoint in, Point out) {
		Point p = out == null ? new Point() : out;
		double scale = pixelsPerE6();
		p.x = view.getWidth() / 2 + (int) Math.round((in.getLongitudeE6() - view.center.getLongitudeE6()) * scale);
		p.y = view.getHeight() / 2 - (int) Math.round((in.getLatitudeE6() - view.center.getLatitudeE6()) * scale);
		return p;
	}

	public GeoPoint fromPixels(int x, int y) {
		double scale = pixelsPerE6();
		return new GeoPoint(view.center.getLatitudeE6() - (int) Math.round((y - view.getHeight() / 2) / scale),
				view.center.getLongitudeE6() + (int) Math.round((x - view.getWidth() / 2) / scale));
	}
}
