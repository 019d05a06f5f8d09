/*
 * Caches a shop row's image and title views in the row's tag so reused rows skip findViewById.
 */
package com.bribetix.windows.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ShopViewHolder {
	public ImageView imageView;
	public TextView titleView;
	final ShopAdapter adapter;

	ShopViewHolder(ShopAdapter adapter) {
		this.adapter = adapter;
	}
}
