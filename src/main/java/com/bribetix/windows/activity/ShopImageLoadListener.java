/*
 * Receives ImageLoadCallback results for ShopActivity: a loaded bitmap is set into its view when
 * one is given, and saved-file notices are ignored.
 */
package com.bribetix.windows.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bribetix.windows.util.ImageLoadCallback;

final class ShopImageLoadListener implements ImageLoadCallback {
	ShopImageLoadListener(ShopActivity activity) {
		this.activity = activity;
	}

	public final void onBitmapLoaded(Bitmap bitmap, ImageView view) {
		if(view != null) {
			view.setImageBitmap(bitmap);
		}
	}

	public final void onBitmapSaved(Bitmap bitmap, String filePath) {
	}

	private final ShopActivity activity;
}
