package com.bribetix.windows.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * 图片加载完成后的处理接口
 * 
 */
public interface ImageLoadCallback {
	/**
	 * 处理图片保存
	 * 
	 * @param bitmap
	 *            图片的Bitmap对象
	 * @param url
	 *            图片保存到本地的路径
	 */
	void onBitmapSaved(Bitmap bitmap, String url);

	/**
	 * Called with a downloaded bitmap and the image view it was requested for, which may be null.
	 */
	void onBitmapLoaded(Bitmap bitmap, ImageView imageView);
}
