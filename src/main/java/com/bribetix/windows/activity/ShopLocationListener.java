/*
 * Accepts location and provider events for ShopActivity with empty bodies, so any update delivered
 * to it leaves the activity unchanged.
 */
package com.bribetix.windows.activity;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

final class ShopLocationListener implements LocationListener {
	ShopLocationListener(ShopActivity activity) {
		this.activity = activity;
	}

	public final void onLocationChanged(Location location) {
	}

	public final void onProviderDisabled(String provider) {
	}

	public final void onProviderEnabled(String provider) {
	}

	public final void onStatusChanged(String provider, int status, Bundle extras) {
	}

	private final ShopActivity activity;
}
