/*
 * Handler that receives a downloaded bitmap in a message and passes it, with the ImageView given
 * at construction, to the callback's onBitmapLoaded.
 */
package com.bribetix.windows.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

final class ImageViewLoadHandler extends Handler {
	private final ImageLoadCallback callback;
	private final String url;
	private final ImageView imageView;

	/**
	 * 图片加载完成后的处理程序
	 * 
	 * @param callback
	 *            实现了图片加载完成后需要进行处理的类对象
	 * @param url
	 *            加载到本地图片的路径
	 */
	ImageViewLoadHandler(ImageLoadCallback callback, String url,
			ImageView imageView) {
		this.callback = callback;
		this.url = url;
		this.imageView = imageView;
	}

	/**
	 * It runs on the Looper of the thread that built it, which is the thread that called
	 * ImageLoader.loadBitmap.
	 */
	@Override
	public void handleMessage(Message msg) {
		// Messages that carry no bitmap are dropped, and the view is left as it was.
		if (msg.obj != null) {
			Bitmap bitmap = (Bitmap) msg.obj;
			callback.onBitmapLoaded(bitmap, imageView);
		}
	}
}
