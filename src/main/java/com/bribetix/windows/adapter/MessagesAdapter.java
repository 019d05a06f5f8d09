/*
 * Lists messages, showing each one's content, a type icon and a formatted time. Rows are reused
 * through a MessagesViewHolder kept in each view's tag, so a row is inflated and its three views
 * are looked up only once.
 */
package com.bribetix.windows.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bribetix.windows.R;
import com.bribetix.windows.domain.Messages;
import com.bribetix.windows.util.DateFormatter;

import java.util.List;

public final class MessagesAdapter extends BaseAdapter {
	private Context context;

	private ListView listView;

	private List<Messages> messages;

	public MessagesAdapter(Context context, ListView listview,
			List<Messages> messages) {
		this.context = context;
		this.listView = listview;
		this.messages = messages;
	}

	public int getCount() {
		return messages.size();
	}

	public Object getItem(int position) {
		return messages.get(position);
	}

	public long getItemId(int position) {
		// Every message reports id 0, whatever its position.
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		MessagesViewHolder holder;
		if (convertView != null) {
			// A recycled row must carry the holder that the else branch stores in its tag.
			holder = (MessagesViewHolder) convertView.getTag();
		} else {
			holder = new MessagesViewHolder(this);
			convertView = View.inflate(context, R.layout.item_messages, null);
			holder.content = (TextView)convertView.findViewById(R.id.text_messages_content);
			holder.icon = (ImageView)convertView.findViewById(R.id.image_message_icon);
			holder.time = (TextView)convertView.findViewById(R.id.text_messages_time);
			convertView.setTag(holder);
		}
		Messages message = messages.get(position);
		holder.content.setText(message.getContent());
		// Type "1" shows the note icon, "3" prize and "2" vip. Other types leave the icon
		// as it was. The type must not be null.
		if(message.getType().equals("1")){
			// The icon is set as the view's background, not as its image content.
			holder.icon.setBackgroundResource(R.drawable.note);
		}else if(message.getType().equals("3")){
			holder.icon.setBackgroundResource(R.drawable.prize);
		}else if(message.getType().equals("2")){
			holder.icon.setBackgroundResource(R.drawable.vip);
		}
		// ctime is turned into display text by DateFormatter before it is shown.
		holder.time.setText(DateFormatter.formatDate(message.getCtime()));
		return convertView;
	}
}
