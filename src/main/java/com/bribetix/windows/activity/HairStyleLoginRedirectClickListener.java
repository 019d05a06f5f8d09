/*
 * Click listener that opens LoginActivity and then dismisses the activity's tipsDialog.
 */
package com.bribetix.windows.activity;

import android.content.Intent;
import android.view.View;

final class HairStyleLoginRedirectClickListener implements View.OnClickListener {
	private final Classic_hairStyle_Activity activity;

	HairStyleLoginRedirectClickListener(Classic_hairStyle_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, LoginActivity.class);
		activity.startActivity(intent);
		// The tip is dismissed after the login screen is started, not before.
		activity.tipsDialog.dismiss();
	}
}
