package com.bribetix.windows.adapter;

import android.widget.ImageView;

/**
 * Holds a grid cell's photo view; it is stored as the cell's tag.
 */
final class BarberViewHolder2 {
	public ImageView imageView;
	final BarberGridAdapter adapter;

	BarberViewHolder2(BarberGridAdapter adapter) {
		this.adapter = adapter;
	}
}
