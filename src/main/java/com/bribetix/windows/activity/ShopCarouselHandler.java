/*
 * Moves ShopActivity's gallery to currentIndex on the main thread when ShopCarouselTask posts
 * message 2; other message codes are ignored.
 */
package com.bribetix.windows.activity;

import android.os.Handler;
import android.os.Message;

final class ShopCarouselHandler extends Handler {
	ShopCarouselHandler(ShopActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
			case 2: {
				this.activity.gallery.setSelection(this.activity.currentIndex);
			}
		}
	}

	private final ShopActivity activity;
}
