/*
 * Click handler that starts LoginActivity from the barber-list screen and then dismisses that
 * screen's confirmation dialog.
 */
package com.bribetix.windows.activity;

import android.content.Intent;
import android.view.View;

final class LoginRedirectClickListener implements View.OnClickListener {
	
	final MoreBarberActivity activity;
	
	LoginRedirectClickListener(MoreBarberActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, LoginActivity.class);
		activity.startActivity(intent);
		activity.confirmDialog.dismiss();
	}

}
