/*
 * Click listener that cancels whatever confirm dialog the adapter's activity holds at click time;
 * MemberAdapter attaches it to that dialog's banner view.
 */
package com.bribetix.windows.activity;

import android.view.View;

/*
 * dialog取消按钮
 */
final class DialogCancelListener implements android.view.View.OnClickListener {

	final MemberAdapter adapter;

	DialogCancelListener(MemberAdapter memberAdapter) {
		adapter = memberAdapter;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.confirmDialog.cancel();
	}
}
