/*
 * Location listener for the route map. It stores each new position in microdegrees, refreshes the
 * activity's location display, and repeats whichever route search is active.
 */
package com.bribetix.windows.activity;

import android.location.Location;

import com.baidu.mapapi.LocationListener;

final class MapLocationListener implements LocationListener {
	
	final LMapActivity activity;
	
	MapLocationListener(LMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLocationChanged(Location location) {
		// Multiplying by 1E6 gives the microdegree scale that GeoPoint uses, so 31.2304 becomes
		// 31230400.
		activity.myLatitude = location.getLatitude()*1E6;
		activity.myLongitude = location.getLongitude()*1E6;
		activity.update();
		activity.showMyLocation();
		// searchType 1, 2 and 3 select transit, driving and walking, as set by the mode listeners.
		// Any other value only updates the location.
		if (activity.searchType == 1) {
			activity.midPoint = activity.targetPoint;
			activity.onSearchMassTransitClick();
		}
		else if (activity.searchType == 2) {
			activity.midPoint = activity.targetPoint;
			activity.onSearchDrivingClick();	
		}
		else if (activity.searchType == 3) {
			activity.midPoint = activity.targetPoint;
			activity.onSearchWalkClick();
		}
	}

}
