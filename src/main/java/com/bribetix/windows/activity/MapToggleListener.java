/*
 * Click handler that passes toggle-button clicks to LMapActivity.onSearchToggleClick() and holds
 * only the activity reference.
 */
package com.bribetix.windows.activity;

import android.view.View;

final class MapToggleListener implements View.OnClickListener {
	
	final LMapActivity activity;
	
	MapToggleListener(LMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.onSearchToggleClick();
	}

}
