/*
 * General listener for the Baidu map SDK, registered for the map activity. Both the network-state
 * and permission-state callbacks are empty, so their error codes are ignored.
 */
package com.bribetix.windows.activity;

import com.baidu.mapapi.MKGeneralListener;

final class MapGeneralListener implements MKGeneralListener {
	
	final LMapActivity activity;
	
	MapGeneralListener(LMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onGetNetworkState(int iError) {
	}

	@Override
	public final void onGetPermissionState(int arg0) {
	}

}
