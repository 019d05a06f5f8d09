package com.bribetix.windows.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Dials the shop's phone shown in the dialog.
 */
final class ShopDialogConfirmListener implements View.OnClickListener {
	ShopDialogConfirmListener(ShopActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		// ACTION_CALL dials at once and needs the CALL_PHONE permission.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + this.activity.dialogMessage));
		this.activity.startActivity(intent);
		this.activity.dialog.dismiss();
	}

	private final ShopActivity activity;
}
