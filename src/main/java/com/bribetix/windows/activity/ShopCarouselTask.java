/*
 * Advances the shop campaign gallery one step per run on the Timer thread, then posts message 2 so
 * ShopCarouselHandler applies currentIndex on the main thread.
 */
package com.bribetix.windows.activity;

import android.os.Message;

import java.util.TimerTask;

final class ShopCarouselTask extends TimerTask {
	ShopCarouselTask(ShopActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		Message message = new Message();
		message.what = 2;
		this.activity.currentIndex = this.activity.gallery.getSelectedItemPosition();
		// Steps up to the last campaign, then wraps. With size 3, 2 becomes 0.
		if(this.activity.currentIndex < this.activity.campaigns.size() - 1) {
			this.activity.currentIndex++;
		} else if(this.activity.currentIndex == this.activity.campaigns.size() - 1) {
			this.activity.currentIndex = 0;
		}
		this.activity.handler.sendMessage(message);
	}

	private final ShopActivity activity;
}
