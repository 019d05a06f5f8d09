/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi), with only the members this app calls.
 * A renderer, a location device and a route service are not rebuilt here.
 */
package com.baidu.mapapi;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes on the fixes of Android's GPS and network providers (whatever feeds the Android
 * LocationManager) while any listener is registered.
 */
public class MKLocationManager implements android.location.LocationListener {
	private final LocationManager manager;
	private final List<LocationListener> listeners = new ArrayList<LocationListener>();

	MKLocationManager(Context context) {
		manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public void requestLocationUpdates(LocationListener listener) {
		if (listeners.isEmpty()) {
			manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0F, this, Looper.getMainLooper());
			manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000L, 0F, this, Looper.getMainLooper());
		}
		listeners.add(listener);
	}

	public void removeUpdates(LocationListener listener) {
		listeners.remove(listener);
		if (listeners.isEmpty()) {
			manager.removeUpdates(this);
		}
	}

	@Override
	public void onLocationChanged(Location location) {
		for (LocationListener listener : new ArrayList<LocationListener>(listeners)) {
			listener.onLocationChanged(location);
		}
	}
}
