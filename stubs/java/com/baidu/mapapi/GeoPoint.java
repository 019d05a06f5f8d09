/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi), with only the members this app calls.
 * A renderer, a location device and a route service are not rebuilt here.
 */
package com.baidu.mapapi;

/** A position in microdegrees (degrees times 1E6). */
public class GeoPoint {
	private final int latitudeE6;
	private final int longitudeE6;

	public GeoPoint(int latitudeE6, int longitudeE6) {
		this.latitudeE6 = latitudeE6;
		this.longitudeE6 = longitudeE6;
	}

	public int getLatitudeE6() {
		return latitudeE6;
	}

	public int getLongitudeE6() {
		return longitudeE6;
	}
}
