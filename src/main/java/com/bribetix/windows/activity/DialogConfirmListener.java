/*
 * Handles the confirm button of the member page's dialog. It opens RegistActivity with the saved
 * "ptstr", then dismisses the activity's confirmDialog.
 */
package com.bribetix.windows.activity;

import android.content.Intent;
import android.view.View;

/*
 * dialog确定按钮：带着保存的 ptstr 去绑定手机
 */
final class DialogConfirmListener implements View.OnClickListener {

	final MemberAdapter adapter;

	DialogConfirmListener(MemberAdapter memberAdapter) {
		adapter = memberAdapter;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, RegistActivity.class);
		// getString returns null when no "ptstr" is saved, and RegistActivity then gets a null
		// extra.
		intent.putExtra("ptstr", adapter.activity.loginPrefs.getString("ptstr", null));
		adapter.activity.startActivity(intent);
		adapter.activity.confirmDialog.dismiss();
	}
}
