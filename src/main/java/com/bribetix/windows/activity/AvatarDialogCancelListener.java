/*
 * Click listener that cancels the HuiYuanActivity confirm dialog reached through the adapter,
 * reading that dialog field only when clicked.
 */
package com.bribetix.windows.activity;

import android.view.View;

/*
 * avatar dialog取消按钮
 */
final class AvatarDialogCancelListener implements View.OnClickListener {

	final MemberAdapter adapter;

	AvatarDialogCancelListener(MemberAdapter memberAdapter) {
		adapter = memberAdapter;
	}
	@Override
	public void onClick(View v) {
		adapter.activity.confirmDialog.cancel();
	}
}
