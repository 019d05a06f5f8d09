/*
 * Keeps no state besides the activity reference; all the behaviour lives in LMapActivity.
 */
package com.bribetix.windows.activity;

import android.view.View;

/**
 * Forwards clicks to LMapActivity.openMyMap().
 */
final class MapActionClickListener implements View.OnClickListener {
	
	final LMapActivity activity;
	
	MapActionClickListener(LMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {	
		activity.openMyMap();
	}

}
