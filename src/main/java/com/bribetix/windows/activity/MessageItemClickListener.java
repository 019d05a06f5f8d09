/*
 * Tap handler for the message list that acts on the message type. Type "1" opens
 * ConsumeDetailActivity, "3" asks for confirmation before calling a phone number, and "2" opens
 * DianpingActivity with the message's to_id and consume_id. Any other type does nothing.
 */
package com.bribetix.windows.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bribetix.windows.domain.Messages;

final class MessageItemClickListener implements AdapterView.OnItemClickListener {
	
	final MessageActivity activity;
	
	MessageItemClickListener(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(final AdapterView<?> adapterView, View view, final int i, long l) {
		String type = activity.unreadMessages.get(i).getType();
		// The phone number is taken as characters 10 through 20 of ext, which is 11 characters.
		// This runs for every type, and an ext shorter than 21 characters throws
		// StringIndexOutOfBoundsException.
		final String phone = activity.unreadMessages.get(i).getExt().substring(10, 21);
		System.out.println(phone);
		if (type.equals("1")) {
			Intent intent = new Intent(activity, ConsumeDetailActivity.class);
			activity.startActivity(intent);
		}
		else if (type.equals("3")) {
			// 确认后拨打电话
			activity.confirmDialog = new LoadingDialog(activity);
			activity.confirmDialog.setMessage(phone);
			// The banner view acts as cancel and the icon view as confirm. Both listeners reach
			// the dialog through this listener's activity, so the dialog must be stored there
			// first.
			activity.confirmDialog.getBannerView().setOnClickListener(new CallCancelListener(MessageItemClickListener.this));
			activity.confirmDialog.getIconView().setOnClickListener(new CallConfirmListener(MessageItemClickListener.this, phone));
			activity.confirmDialog.show();
		} 
		else if (type.equals("2")) {
			Messages message =  activity.unreadMessages.get(i);
			Intent intent = new Intent(activity, DianpingActivity.class);
			intent.putExtra("to_id", message.getTo_id());
			intent.putExtra("consume_id", message.getConsume_id());
			activity.startActivity(intent);
		}
		
	}

}
