/*
 * Handler that receives a downloaded bitmap in a message and passes it to the callback's
 * onBitmapSaved, together with the local file path given at construction.
 */
package com.bribetix.windows.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

/**
 * 图片加载完成后的处理程序
 * 
 * 
 */
final class BitmapLoadHandler extends Handler {
	/**
	 * The no-argument Handler constructor binds this handler to the Looper of the thread that
	 * creates it, so the callback runs on that thread.
	 */
	private final ImageLoadCallback callback;
	private final String url;

	/**
	 * 图片加载完成后的处理程序
	 * 
	 * @param callback
	 *            实现了图片加载完成后需要进行处理的类对象
	 * @param url
	 *            加载到本地图片的路径
	 */
	BitmapLoadHandler(ImageLoadCallback callback, String url) {
		this.callback = callback;
		this.url = url;
	}

	@Override
	public void handleMessage(Message msg) {
		// Messages that carry no bitmap are dropped.
		if (msg.obj != null) {
			Bitmap bitmap = (Bitmap) msg.obj;
			callback.onBitmapSaved(bitmap, url);
		}
	}
}
