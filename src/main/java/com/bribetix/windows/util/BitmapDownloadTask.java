package com.bribetix.windows.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * 图片加载线程任务类
 * 
 * 
 */
final class BitmapDownloadTask implements Runnable {
	private final String url, localPath;
	private final Handler handler;

	/**
	 * 图片加载线程任务类的构造方法
	 * 
	 * @param url
	 *            需要加载的图片路径
	 * @param localPath
	 *            将图片保存在本地的路径
	 * @param handler
	 *            图片实际加载后的处理程序类对象
	 */
	BitmapDownloadTask(String url, String localPath, Handler handler) {
		this.url = url;
		this.localPath = localPath;
		this.handler = handler;
	}

	@Override
	public void run() {
		try {
			URL remoteUrl = new URL(url);
			Log.e("图片加载", url);
			URLConnection conn = remoteUrl.openConnection();
			// Connecting and reading each time out after 5 seconds. A timeout is an IOException,
			// which ends the task without sending any message.
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(5000);
			conn.connect();
			InputStream inputStream = conn.getInputStream();
			Bitmap bitmap = BitmapFactory.decodeStream(new BufferedInputStream(
					inputStream, 8192));
			inputStream.close();
			// A body that is not an image (an error page, say) decodes to null: then, as when saving
			// fails, nothing is saved and no message is sent.
			if (bitmap == null) {
				return;
			}
			// The file is saved before the handler is told, so a later loadBitmap call finds it in
			// the cache. If saving fails, no message is sent.
			ImageLoader.saveFile(localPath, ImageLoader.bitmapToBytes(bitmap));
			Message message = handler.obtainMessage();
			message.obj = bitmap;
			handler.sendMessage(message);
		} catch (IOException e) {
			Log.e(ImageLoader.class.getName(), "保存图片到本地存储卡出错！");
		}
	}
}
