/*
 * Fills DianpingActivity's barber views from a Barber result. The picture goes to shopIcon, either
 * at once from the local cache or later through the activity's image listener. The nick name,
 * follow and ilike text fill three views, and the formatted consume time fills titleView.
 */
package com.bribetix.windows.activity;

import android.graphics.Bitmap;

import com.bribetix.windows.domain.Barber;
import com.bribetix.windows.util.DateFormatter;
import com.bribetix.windows.util.ImageLoader;

final class BarberInfoCallback implements ResultCallback {
	private final DianpingActivity activity;

	BarberInfoCallback(DianpingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object data) {
		Barber barber = (Barber) data;
		String imageUrl = barber.getPic();
		// The cache file name is the MD5 hex of the picture URL, so the same URL maps to the same
		// file under the cache directory.
		String imagePath = ImageLoader.getImageCacheDir()
				.concat(ImageLoader.md5(imageUrl));
		// Returns the cached bitmap at once, or null while a download runs. The downloaded image
		// then reaches shopIcon through imageListener.
		Bitmap bitmap = ImageLoader.loadBitmap(imagePath, imageUrl,
				activity.imageListener, activity.shopIcon);
		if (bitmap != null) {
			// A screen 320 pixels wide gets a 56x55 icon and any other width gets 110x110; the
			// false flag turns filtering off when scaling.
			if (activity.screenWidth == 320) {
				bitmap = Bitmap.createScaledBitmap(bitmap, 56, 55, false);
			} else {
				bitmap = Bitmap.createScaledBitmap(bitmap, 110, 110, false);
			}
			activity.shopIcon.setImageBitmap(bitmap);
		}
		activity.nameView.setText(barber.getNick_name());
		activity.shopNameView.setText(barber.getFollow());
		activity.addressView.setText(barber.getIlike());
		String consumeTime = DateFormatter.formatDate(barber.getConsume_time());
		activity.titleView.setText(consumeTime);
	}
}
