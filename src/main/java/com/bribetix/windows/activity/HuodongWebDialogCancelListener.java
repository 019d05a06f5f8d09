package com.bribetix.windows.activity;

import android.view.View;

/*
 * dialog取消按钮
 */
final class HuodongWebDialogCancelListener implements View.OnClickListener{
	final HuodongXqActivity1 activity;

	public HuodongWebDialogCancelListener(HuodongXqActivity1 huodongActivity) {
		activity = huodongActivity;
	}

	@Override
	public void onClick(View v) {
		// Reads activity.shareDialog at click time, so it cancels the dialog most recently
		// assigned there.
		activity.shareDialog.cancel();
	}
}
