/*
 * Holds the grid cell's ImageView so that getView avoids repeated lookups.
 */
package com.bribetix.windows.adapter;

import android.widget.ImageView;

final class BarberViewHolder {
	BarberViewHolder(BarberAdapter a) {
		adapter = a;
	}

	public ImageView image;

	final BarberAdapter adapter;
}
