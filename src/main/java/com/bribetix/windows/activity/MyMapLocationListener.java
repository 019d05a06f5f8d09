/*
 * Location listener for the my-map screen. It stores each new position in microdegrees (degrees ×
 * 1E6, so 39.9 becomes 39900000), calls update(), and runs no route search.
 */
package com.bribetix.windows.activity;

import android.location.Location;

import com.baidu.mapapi.LocationListener;

final class MyMapLocationListener implements LocationListener {
	
	final MyMapActivity activity;
	
	MyMapLocationListener(MyMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLocationChanged(Location location) {
				activity.myLatitude = location.getLatitude()*1E6;
				activity.myLongitude = location.getLongitude()*1E6;
				activity.update();
	}

}
