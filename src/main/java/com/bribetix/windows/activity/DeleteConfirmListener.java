/*
 * Confirm handler for deleting one message. It removes the message from the local store, reloads
 * all messages, rebinds the list to a new adapter and closes the dialog.
 */
package com.bribetix.windows.activity;

import android.view.View;

import com.bribetix.windows.adapter.MessagesAdapter;
import com.bribetix.windows.domain.Messages;

import java.util.List;

final class DeleteConfirmListener implements View.OnClickListener {
	
	final MessageItemLongClickListener outer;
	
	private final int i;
	
	DeleteConfirmListener(MessageItemLongClickListener outer, int i) {
		this.outer = outer;
		this.i = i;
	}

	@Override
	public final void onClick(View v) {
		// The store id of the message listed at position i.
		outer.activity.messageLoader.deleteById(outer.activity.unreadMessages.get(i).getId());
		// 刷新数据
		List<Messages> msgs = outer.activity.unreadMessages = outer.activity.messageLoader.queryAll();
		// unreadMessages is replaced by the fresh query before the adapter is built, so later
		// position lookups in the click listeners index the reloaded list.
		outer.activity.messageAdapter = new MessagesAdapter(
		outer.activity,
		outer.activity.messageList, msgs);
		outer.activity.messageList.setAdapter(outer.activity.messageAdapter);
		outer.activity.messageAdapter.notifyDataSetChanged();
		outer.activity.confirmDialog.dismiss();
	}

}
