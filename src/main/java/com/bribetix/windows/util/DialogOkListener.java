/*
 * Button listener with no action; the alert closes on its own when the button is pressed.
 */
package com.bribetix.windows.util;

import android.content.DialogInterface;

final class DialogOkListener implements DialogInterface.OnClickListener {
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
