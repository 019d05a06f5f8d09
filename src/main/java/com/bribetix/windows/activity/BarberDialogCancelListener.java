/*
 * Click handler that cancels the dialog currently held in the barber-list activity's confirmDialog
 * field.
 */
package com.bribetix.windows.activity;

import android.view.View;

final class BarberDialogCancelListener implements View.OnClickListener {
	
	final MoreBarberActivity activity;
	
	BarberDialogCancelListener(MoreBarberActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.confirmDialog.cancel();
	}

}
