/*
 * Image-load callback tied to HuodongXqActivity: a loaded bitmap is set unscaled on the given view
 * when that view is non-null, and save notifications are ignored.
 */
package com.bribetix.windows.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bribetix.windows.util.ImageLoadCallback;

final class HuodongBitmapCallback implements ImageLoadCallback {

	final HuodongXqActivity activity;

	HuodongBitmapCallback(HuodongXqActivity huodongActivity) {
		activity = huodongActivity;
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
