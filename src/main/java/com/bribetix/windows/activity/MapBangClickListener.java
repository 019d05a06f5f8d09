/*
 * Click handler that passes every click to LMapActivity.bang() and holds only the activity
 * reference.
 */
package com.bribetix.windows.activity;

import android.view.View;

final class MapBangClickListener implements View.OnClickListener {
	
	final LMapActivity activity;
	
	MapBangClickListener(LMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.bang();
	}

}
