/*
 * Cancel handler for the call-confirmation dialog. It reaches the message activity through the
 * item click listener and cancels that activity's confirmDialog.
 */
package com.bribetix.windows.activity;

import android.view.View;

final class CallCancelListener implements View.OnClickListener {
	
	final MessageItemClickListener outer;
	
	CallCancelListener(MessageItemClickListener outer) {
		this.outer = outer;
	}

	@Override
	public final void onClick(View v) {
		outer.activity.confirmDialog.cancel();
	}

}
