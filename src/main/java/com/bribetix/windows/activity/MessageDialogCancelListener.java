/*
 * Cancel handler for the message screen's confirmation dialog, closing the activity's
 * confirmDialog.
 */
package com.bribetix.windows.activity;

import android.view.View;

final class MessageDialogCancelListener implements View.OnClickListener {
	
	final MessageActivity activity;
	
	MessageDialogCancelListener(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.confirmDialog.cancel();
	}

}
