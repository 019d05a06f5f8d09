/*
 * Cancels ShopActivity's shared dialog when the bound view is clicked, firing any cancel listener
 * first.
 */
package com.bribetix.windows.activity;

import android.view.View;

final class ShopDialogCancelListener implements View.OnClickListener {
	ShopDialogCancelListener(ShopActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		this.activity.dialog.cancel();
	}

	private final ShopActivity activity;
}
