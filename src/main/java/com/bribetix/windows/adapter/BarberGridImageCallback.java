/*
 * Puts a freshly loaded bitmap straight onto the ImageView it was requested for, skipping a null
 * view, and ignores save events.
 */
package com.bribetix.windows.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bribetix.windows.util.ImageLoadCallback;

final class BarberGridImageCallback implements ImageLoadCallback {
	final BarberGridAdapter adapter;

	BarberGridImageCallback(BarberGridAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap, ImageView view) {
		if (view != null) {
			view.setImageBitmap(bitmap);
		}
	}

	@Override
	public void onBitmapSaved(Bitmap bitmap, String photoUrl) {
	}
}
