package com.bribetix.windows.activity;

import android.content.Intent;
import android.widget.Toast;

final class RegistCodeResultListener implements ResultCallback {
	RegistCodeResultListener(RegistCodeActivity activity) {
		this.activity = activity;
	}

	/**
	 * "error" keeps the code screen open for another try. Otherwise the phone is bound: the member
	 * centre opens afresh, showing the card, and this screen closes.
	 */
	public final void onResult(Object data) {
		if ("error".equals(data)) {
			Toast.makeText(activity, "验证码错误，请重新输入", Toast.LENGTH_SHORT).show();
			return;
		}
		Intent intent = new Intent(activity, HuiYuanActivity.class);
		intent.putExtra("phone", activity.getIntent().getStringExtra("mobile"));
		activity.startActivity(intent);
		activity.finish();
	}

	private final RegistCodeActivity activity;
}
