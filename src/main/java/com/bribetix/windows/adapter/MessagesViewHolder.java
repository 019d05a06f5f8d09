/*
 * Keeps a message row's content text, type icon and time text for reuse across getView calls.
 */
package com.bribetix.windows.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class MessagesViewHolder {
	public MessagesViewHolder(MessagesAdapter a) {
		adapter = a;
	}

	final MessagesAdapter adapter;

	TextView content;
	
	ImageView icon;
	
	TextView time;
	
}
