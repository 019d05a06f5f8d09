/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi), with only the members this app calls.
 * A renderer, a location device and a route service are not rebuilt here.
 */
package com.baidu.mapapi;

import java.util.ArrayList;
import java.util.List;

/** A route of one mode drawn as straight-line steps from its start to its end. */
public class MKRoute {
	private static final int STEPS = 4;
	final String mode;
	final List<GeoPoint> points = new ArrayList<GeoPoint>();

	MKRoute(String mode, GeoPoint start, GeoPoint end) {
		this.mode = mode;
		for (int i = 0; i <= STEPS; i++) {
			points.add(new GeoPoint(start.getLatitudeE6() + (end.getLatitudeE6() - start.getLatitudeE6()) * i / STEPS,
					start.getLongitudeE6() + (end.getLongitudeE6() - start.getLongitudeE6()) * i / STEPS));
		}
	}
}
