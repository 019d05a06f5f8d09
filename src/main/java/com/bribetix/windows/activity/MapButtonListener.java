/*
 * Click handler that routes the search button's clicks to LMapActivity.onSearchButtonClick() and
 * carries no state besides the activity.
 */
package com.bribetix.windows.activity;

import android.view.View;

final class MapButtonListener implements View.OnClickListener {
	
	final LMapActivity activity;
	
	MapButtonListener(LMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.onSearchButtonClick();
	}

}
