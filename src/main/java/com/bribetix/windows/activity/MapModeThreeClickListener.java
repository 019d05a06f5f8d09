/*
 * Selects walking routing. It sets searchType to 3 so that location updates repeat this search,
 * shows the walk button as pressed, and starts a walking search with midPoint set to targetPoint.
 */
package com.bribetix.windows.activity;

import android.view.View;

import com.bribetix.windows.R;

final class MapModeThreeClickListener implements View.OnClickListener {
	
	final LMapActivity activity;
	
	MapModeThreeClickListener(LMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.searchType = 3;
		activity.walkButton.setBackgroundResource(R.drawable.walk_icon_p);
		activity.midPoint = activity.targetPoint;
			
		activity.onSearchWalkClick();
	}

}
