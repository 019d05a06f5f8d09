/*
 * Click handler that calls the map activity's back() method and keeps no state of its own.
 */
package com.bribetix.windows.activity;

import android.view.View;

final class MapBackClickListener implements View.OnClickListener {
	
	final LMapActivity activity;
	
	MapBackClickListener(LMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.back();
	}

}
