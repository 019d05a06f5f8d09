/*
 * Updates the hairstyle grid once an image is saved. It looks up the ImageView whose tag equals
 * the saved path and sets a rounded copy of the bitmap on it; if no view carries that path,
 * nothing changes.
 */
package com.bribetix.windows.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bribetix.windows.util.BitmapRounder;
import com.bribetix.windows.util.ImageLoadCallback;

/**
 * 图片下载完成的回调
 */
final class HairStyleImageCallback implements ImageLoadCallback {
	final HairStyleAdapter adapter;

	HairStyleImageCallback(HairStyleAdapter a) {
		adapter = a;
	}

	public final void onBitmapLoaded(Bitmap bitmap, ImageView view) {

	}

	public void onBitmapSaved(Bitmap bitmap, String path) {
		ImageView image = (ImageView) adapter.gridView.findViewWithTag(path);
		if (image != null) {
			image.setImageBitmap(BitmapRounder.getRoundedBitmap(bitmap));
		}
	}
}
