/*
 * Image-load callback for MemberAdapter: a loaded bitmap is set on the given view without scaling,
 * a null view is ignored, and saved-bitmap notices are dropped.
 */
package com.bribetix.windows.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bribetix.windows.util.ImageLoadCallback;

final class BitmapViewCallback implements ImageLoadCallback {

	final MemberAdapter adapter;

	BitmapViewCallback(MemberAdapter memberAdapter) {
		adapter = memberAdapter;
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap, ImageView imageView) {
		if (imageView != null) {
			imageView.setImageBitmap(bitmap);
		}
	}

	@Override
	public void onBitmapSaved(Bitmap bitmap, String url) {
	}
}
