/*
 * Handles a later barber-list result by replacing the activity's barbers list with the map's
 * "blist" entry and rebinding the grid to a fresh adapter. Unlike the load callback, it leaves the
 * rank spinner, preferences and vipBarbers as they are.
 */
package com.bribetix.windows.activity;

import java.util.List;
import java.util.Map;

import com.bribetix.windows.adapter.BarberAdapter;
import com.bribetix.windows.domain.Barber;

final class BarberListRefreshCallback implements ResultCallback {
	
	final MoreBarberActivity activity;
	
	BarberListRefreshCallback(MoreBarberActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object source) {
		Map<String, Object> result = (Map<String, Object>) source;
		
		activity.barbers = (List<Barber>) result.get("blist");
			
		BarberAdapter barberAdapter = new BarberAdapter(
			activity,
			activity.barbers,
			activity.barberGrid,
			activity.screenWidth,
			activity.screenHeight);
		activity.barberGrid.setAdapter(barberAdapter);
	}

}
