/*
 * Image callback for DianpingActivity: a downloaded bitmap is placed in the ImageView its load was
 * started for, and saved-file notices are ignored.
 */
package com.bribetix.windows.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bribetix.windows.util.ImageLoadCallback;

final class DianpingImageListener implements ImageLoadCallback {
	private final DianpingActivity activity;

	DianpingImageListener(DianpingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap, ImageView imageView) {
		// A null view is skipped instead of being dereferenced.
		if (imageView != null) {
			imageView.setImageBitmap(bitmap);
		}
	}

	@Override
	public void onBitmapSaved(Bitmap bitmap, String url) {
	}
}
