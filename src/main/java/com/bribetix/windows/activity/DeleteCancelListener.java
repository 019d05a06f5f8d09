/*
 * Cancel handler for the delete-confirmation dialog. It closes the message activity's
 * confirmDialog through the long-click listener that created the dialog.
 */
package com.bribetix.windows.activity;

import android.view.View;

final class DeleteCancelListener implements View.OnClickListener {
	
	final MessageItemLongClickListener outer;
	
	DeleteCancelListener(MessageItemLongClickListener outer) {
		this.outer = outer;
	}

	@Override
	public final void onClick(View v) {
		outer.activity.confirmDialog.cancel();
		
	}

}
