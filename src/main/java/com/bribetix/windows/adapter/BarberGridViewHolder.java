/*
 * Keeps a grid cell's photo view in the view tag so reused cells skip findViewById.
 */
package com.bribetix.windows.adapter;

import android.widget.ImageView;

final class BarberGridViewHolder {
	public ImageView imageView;
	final BarberGridAdapter adapter;

	BarberGridViewHolder(BarberGridAdapter adapter) {
		this.adapter = adapter;
	}
}
