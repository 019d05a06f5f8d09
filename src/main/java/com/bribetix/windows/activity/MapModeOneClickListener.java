/*
 * Selects transit routing. It sets searchType to 1 so that location updates repeat this search,
 * shows the bus button as pressed, and starts a transit search with midPoint set to targetPoint.
 */
package com.bribetix.windows.activity;

import android.view.View;

import com.bribetix.windows.R;

final class MapModeOneClickListener implements View.OnClickListener {
	
	final LMapActivity activity;
	
	MapModeOneClickListener(LMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.searchType = 1;
		activity.busButton.setBackgroundResource(R.drawable.bus_icon_p);
		activity.midPoint = activity.targetPoint;
		activity.onSearchMassTransitClick();	
	}

}
