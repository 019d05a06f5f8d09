/*
 * Selects driving routing. It sets searchType to 2 so that location updates repeat this search,
 * shows the drive button as pressed, and starts a driving search with midPoint set to targetPoint.
 */
package com.bribetix.windows.activity;

import android.view.View;

import com.bribetix.windows.R;

final class MapModeTwoClickListener implements View.OnClickListener {
	
	final LMapActivity activity;
	
	MapModeTwoClickListener(LMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.searchType = 2;
		activity.driveButton.setBackgroundResource(R.drawable.drive_icon_p);
		activity.midPoint = activity.targetPoint;
		activity.onSearchDrivingClick();
	}

}
