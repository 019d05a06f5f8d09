/*
 * Click listener whose only action is to cancel the tipsDialog of the activity it was built with.
 */
package com.bribetix.windows.activity;

import android.view.View;

final class CancelPopupClickListener implements View.OnClickListener {
	private final Classic_hairStyle_Activity activity;

	CancelPopupClickListener(Classic_hairStyle_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.tipsDialog.cancel();
	}
}
