/*
 * Holds the hairstyle cell's ImageView, which is found once per inflated view.
 */
package com.bribetix.windows.adapter;

import android.widget.ImageView;

/**
 * 项息固定属性持有者
 */
final class HairStyleViewHolder {
	HairStyleViewHolder(HairStyleAdapter a) {
		adapter = a;
	}

	public ImageView image;

	final HairStyleAdapter adapter;
}
