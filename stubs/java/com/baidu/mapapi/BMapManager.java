/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi), with only the members this app calls.
 * A renderer, a location device and a route service are not rebuilt here.
 */
package com.baidu.mapapi;

import android.content.Context;

/** Owns the location manager. It checks no key and has no network, so init reports nothing. */
public class BMapManager {
	private final MKLocationManager locationManager;

	public BMapManager(Context context) {
		locationManager = new MKLocationManager(context);
	}

	public boolean init(String key, MKGeneralListener listener) {
		return true;
	}

	public MKLocationManager getLocationManager() {
		return locationManager;
	}
}
