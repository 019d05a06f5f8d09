package com.bribetix.windows.activity;

import android.content.Intent;

import com.bribetix.windows.R;
import com.bribetix.windows.util.DialogUtils;

final class RegistResultListener implements ResultCallback {
	RegistResultListener(RegistActivity activity) {
		this.activity = activity;
	}

	/**
	 * "error" means no code was sent: the alert of a failed request, and the number stays for
	 * another try. Otherwise the code screen opens for the number.
	 */
	public final void onResult(Object data) {
		if ("error".equals(data)) {
			DialogUtils.showAlert(activity, activity.getString(R.string.net_error));
			return;
		}
		Intent intent = new Intent(activity, RegistCodeActivity.class);
		intent.putExtra("mobile", activity.mobile);
		activity.startActivity(intent);
	}

	private final RegistActivity activity;
}
