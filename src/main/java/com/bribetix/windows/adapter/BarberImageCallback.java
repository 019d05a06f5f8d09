/*
 * Receives bitmaps loaded for BarberAdapter and sets each one directly on the ImageView it came
 * with, skipping a null view. Notices of saved bitmaps are ignored.
 */
package com.bribetix.windows.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bribetix.windows.util.ImageLoadCallback;

final class BarberImageCallback implements ImageLoadCallback {
	final BarberAdapter adapter;

	BarberImageCallback(BarberAdapter a) {
		adapter = a;
	}

	public final void onBitmapLoaded(Bitmap bitmap, ImageView view) {
		if (view != null) {
			view.setImageBitmap(bitmap);
		}
	}

	public void onBitmapSaved(Bitmap bitmap, String path) {
	}
}
