/*
 * Holds the four text views of a consumption row, which are found once when the row is inflated.
 */
package com.bribetix.windows.adapter;

import android.widget.TextView;

final class ConsumViewHolder {
	ConsumViewHolder(ConsumAdapter a) {
		adapter = a;
	}

	public TextView title;

	public TextView transactionType;

	public TextView amount;

	public TextView balance;

	final ConsumAdapter adapter;
}
