package com.bribetix.windows.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bribetix.windows.util.ImageLoadCallback;

/**
 * Delivers saved shop images by finding the row tagged with the same cache path.
 */
final class ShopImageCallback implements ImageLoadCallback {

	final ShopAdapter adapter;

	ShopImageCallback(ShopAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap, ImageView view) {

	}

	@Override
	public void onBitmapSaved(Bitmap bitmap, String path) {
		ImageView imageView = (ImageView) adapter.listView
				.findViewWithTag(path);
		// The row may have been scrolled off or replaced; then no view has the tag and nothing is
		// set.
		if (imageView != null) {
			imageView.setImageBitmap(bitmap);
		}
	}
}
