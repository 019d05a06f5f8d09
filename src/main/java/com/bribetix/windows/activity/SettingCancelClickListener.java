/*
 * Closes the settings dialog held in SettingActivity.dialog by cancelling it whenever the bound
 * view is clicked.
 */
package com.bribetix.windows.activity;

import android.view.View;

final class SettingCancelClickListener implements View.OnClickListener {
	SettingCancelClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		this.activity.dialog.cancel();
	}

	private final SettingActivity activity;
}
