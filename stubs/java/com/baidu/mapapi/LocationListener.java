/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi), with only the members this app calls.
 * A renderer, a location device and a route service are not rebuilt here.
 */
package com.baidu.mapapi;

import android.location.Location;

/** Receives the fixes MKLocationManager passes on. */
public interface LocationListener {

	void onLocationChanged(Location location);
}
