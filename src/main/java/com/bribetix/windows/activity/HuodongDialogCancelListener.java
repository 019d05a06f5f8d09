package com.bribetix.windows.activity;

import android.view.View;

final class HuodongDialogCancelListener implements View.OnClickListener{
	final HuodongXqActivity activity;

	public HuodongDialogCancelListener(HuodongXqActivity huodongActivity) {
		activity = huodongActivity;
	}

	/*
	 * dialog取消按钮
	 */
	@Override
	public void onClick(View v) {
		// Reads activity.shareDialog at click time, so it cancels the dialog most recently
		// assigned there.
		activity.shareDialog.cancel();
	}
}
