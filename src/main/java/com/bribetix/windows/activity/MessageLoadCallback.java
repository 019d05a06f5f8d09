/*
 * Handles freshly fetched messages. It caches each one in the local message store, saves the
 * largest ctime in preferences under "tm", then reloads every stored message and binds them to the
 * list.
 */
package com.bribetix.windows.activity;

import android.content.SharedPreferences;

import com.bribetix.windows.adapter.MessagesAdapter;
import com.bribetix.windows.domain.Messages;

import java.util.ArrayList;
import java.util.List;

final class MessageLoadCallback implements ResultCallback {
	
	final MessageActivity activity;
	
	MessageLoadCallback(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object source) {
		// The result must be a List of Messages, or the first use of an element fails with a
		// ClassCastException.
		activity.messages = (List<Messages>) source;
		// 取出cTime
		List<String> cTimes = new ArrayList<String>();
		// 数据库缓存通知
		for (int i = 0; i < activity.messages.size(); i++) {
			activity.messageLoader
			.insert(activity.messages.get(i).getContent(),
				activity.messages.get(i).getTitle(),
				activity.messages.get(i).getType(),
				activity.messages.get(i).getCtime(),
				activity.messages.get(i).getConsume_id(),
				activity.messages.get(i).getTo_id(),
				activity.messages.get(i).getExt());
			// Each ctime is turned into a string and parsed back with Integer.parseInt below, so
			// each value must fit in an int.
			cTimes.add(activity.messages.get(i).getCtime() + "");
		}
			// When no messages arrive, the saved "tm" value is left unchanged.
			if (cTimes.size() > 0) {
				// Starts from the first value and keeps the larger one at each step, so ctimes
				// 100, 250 and 180 give 250.
				activity.maxCtime = Integer.parseInt(cTimes.get(0));
				for (int i = 0; i < cTimes.size(); i++) {
					if (activity.maxCtime < Integer.parseInt(cTimes.get(i))) {
						activity.maxCtime = Integer
						.parseInt(cTimes.get(i));
					}
				}
				SharedPreferences.Editor editor = activity.preferences.edit();
				editor.putInt("tm", activity.maxCtime);
				editor.commit();
				System.out.println("maxtm" + activity.maxCtime);
			}
		
		// The list shows everything in the store, including earlier cached messages, not only this
		// batch.
		activity.unreadMessages = activity.messageLoader.queryAll();

		activity.messageAdapter = new MessagesAdapter(
			activity,
			activity.messageList, 
			activity.unreadMessages);
			
		activity.messageList.setAdapter(activity.messageAdapter);
	}

}
