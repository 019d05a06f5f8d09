/*
 * Confirm handler for the call dialog that starts a call to the stored phone number and then
 * dismisses the dialog.
 */
package com.bribetix.windows.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class CallConfirmListener implements View.OnClickListener {
	
	final MessageItemClickListener outer;
	
	private final String phone;
	
	CallConfirmListener(MessageItemClickListener outer, String phone) {
        this.outer = outer;
        this.phone = phone;
    }

	@Override
	public final void onClick(View v) {
		// ACTION_CALL places the call directly instead of opening the dialer, and Android requires
		// the CALL_PHONE permission for it.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri
				.parse("tel:" + phone));
		outer.activity.startActivity(intent);
		outer.activity.confirmDialog.dismiss();
	}

}
