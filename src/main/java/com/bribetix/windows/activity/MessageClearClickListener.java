/*
 * Confirm handler for clearing messages. It deletes every stored message, queries the store again,
 * binds the list to a new adapter built from that result, and closes the dialog.
 */
package com.bribetix.windows.activity;

import android.view.View;

import com.bribetix.windows.adapter.MessagesAdapter;
import com.bribetix.windows.domain.Messages;

import java.util.List;

final class MessageClearClickListener implements View.OnClickListener {
	
	final MessageActivity activity;
	
	MessageClearClickListener(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.messageLoader.deleteAll();
		// 刷新数据
		List<Messages> msgs = activity.messageLoader.queryAll();
		activity.messageAdapter = new MessagesAdapter(
		activity,
		activity.messageList,
		msgs);
		// The new adapter is set on the list instead of updating the old one.
		activity.messageList.setAdapter(activity.messageAdapter);
		activity.messageAdapter.notifyDataSetChanged();
		activity.confirmDialog.dismiss();
	}

}
