/*
 * Lists consumption records, binding each record's transaction type, amount and balance to its
 * row. Rows are inflated once and then reused. A ConsumViewHolder in the view tag holds the text
 * views that are looked up at inflation.
 */
package com.bribetix.windows.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bribetix.windows.R;
import com.bribetix.windows.domain.Consum;

import java.util.List;

public final class ConsumAdapter extends BaseAdapter {
	private Context context;

	private ListView listView;

	private List<Consum> records;

	public ConsumAdapter(Context context, ListView listView,
			List<Consum> records) {
		super();
		this.context = context;
		this.listView = listView;
		this.records = records;
	}

	public int getCount() {
		return records.size();
	}

	public Object getItem(int position) {
		return records.get(position);
	}

	public long getItemId(int position) {
		// Every record reports id 0, whatever its position.
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ConsumViewHolder holder;
		if (convertView != null) {
			// A recycled view must carry the ConsumViewHolder that the else branch stores in its
			// tag.
			holder = (ConsumViewHolder) convertView.getTag();
		} else {
			convertView = View.inflate(context, R.layout.item_consum, null);
			holder = new ConsumViewHolder(this);
			holder.title = (TextView) convertView
					.findViewById(R.id.consum_title);
			holder.transactionType = (TextView) convertView
					.findViewById(R.id.consum_type);
			holder.amount = (TextView) convertView
					.findViewById(R.id.consum_amount);
			holder.balance = (TextView) convertView
					.findViewById(R.id.consum_balance);
			convertView.setTag(holder);
		}
		// The record is looked up by position on each call, so a reused row shows the record now
		// at that position.
		Consum record = records.get(position);
		holder.transactionType.setText(record.getTransaction_type());
		holder.amount.setText(record.getAmmount());
		holder.balance.setText(record.getBalance());

		return convertView;
	}

}
