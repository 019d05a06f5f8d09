/*
 * Long-press handler for the message list. It highlights the pressed row and opens a confirmation
 * dialog whose confirm button deletes the message at that position.
 */
package com.bribetix.windows.activity;

import android.view.View;
import android.widget.AdapterView;

import com.bribetix.windows.R;

final class MessageItemLongClickListener implements AdapterView.OnItemLongClickListener {
	
	final MessageActivity activity;
	
	MessageItemLongClickListener(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onItemLongClick(final AdapterView<?> adapterView,
			View view, final int i, long l) {

		view.setBackgroundResource(R.drawable.customer_list_selector_holo_light);

		activity.confirmDialog = new LoadingDialog(activity);
		activity.confirmDialog.setMessage("是否删除通知");
		activity.confirmDialog.getBannerView().setOnClickListener(
				new DeleteCancelListener(MessageItemLongClickListener.this));
		activity.confirmDialog.getIconView().setOnClickListener(
				new DeleteConfirmListener(MessageItemLongClickListener.this, i));
		activity.confirmDialog.show();
		// Returning true consumes the long press, so the list does not also fire an item click for
		// it.
		return true;

	}

}
