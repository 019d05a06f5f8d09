/*
 * Loads images from a cache on external storage and downloads them when the cache has no copy.
 * Each loadBitmap returns a cached bitmap at once. Otherwise it returns null after queuing a
 * download task on TaskRunner; that task saves the file and posts the bitmap to a handler, which
 * calls the given ImageLoadCallback. Cache file names come from md5 of the URL, and bitmapToBytes
 * with saveFile does the writing.
 */
package com.bribetix.windows.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;

/**
 * 图片下载工具类
 * 
 * 
 */
public class ImageLoader {
	/** 图片缓存路径 */
	private static final String imageCacheDir = Environment
			.getExternalStorageDirectory().getPath() + "/windows/images/";

	/**
	 * A downloaded bitmap reaches callback.onBitmapSaved along with localUrl.
	 */
	public static Bitmap loadBitmap(String localUrl, String remoteUrl,
			ImageLoadCallback callback) {
		Bitmap result = loadLocalBitmap(localUrl);
		if (result == null) {
			Handler handler = new BitmapLoadHandler(callback, localUrl);
			BitmapDownloadTask task = new BitmapDownloadTask(remoteUrl,
					localUrl, handler);
			TaskRunner.getInstance().execute(task);
		}
		return result;
	}

	/**
	 * A downloaded bitmap reaches callback.onBitmapLoaded along with imageView, and the callback
	 * decides how the view is filled.
	 */
	public static Bitmap loadBitmap(String localUrl, String remoteUrl,
			ImageLoadCallback callback, ImageView imageView) {
		Bitmap result = loadLocalBitmap(localUrl);
		if (result == null) {
			Handler handler = new ImageViewLoadHandler(callback, localUrl, imageView);
			ImageViewDownloadTask task = new ImageViewDownloadTask(remoteUrl,
					localUrl, handler);
			TaskRunner.getInstance().execute(task);
		}
		return result;
	}

	/**
	 * 获取图片缓存目录的路径
	 * 
	 * @return
	 * 
	 */
	public static String getImageCacheDir() {
		return imageCacheDir;
	}

	/**
	 * 计算字符串的摘要
	 * 
	 * @param strObj
	 *            要计算的字符串
	 * @return
	 */
	public static String md5(String strObj) {
		// On any exception the input itself is returned, so the cache name falls back to the raw
		// string.
		String result = strObj;
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.update(strObj.getBytes());
			byte[] digestArr = digest.digest();
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < digestArr.length; ++i) {
				// Masking with 0xFF maps each byte to 0-255. For example, byte -1 gives "ff" and
				// byte 10 gives "a", padded to "0A". The 16 digest bytes become 32 uppercase hex
				// digits.
				String hexStr = Integer.toHexString(digestArr[i] & 0xFF);
				if (hexStr.length() == 1) {
					hexStr = '0' + hexStr;
				}
				sb.append(hexStr.toUpperCase());
			}
			result = sb.toString();
		} catch (Exception e) {
			// ignore exception
		}
		return result;
	}

	/**
	 * 将内容保存到本地路径
	 * 
	 * @param path
	 *            欲保存到本地的路径
	 * @param content
	 *            需要保存的内容
	 * @throws IOException
	 */
	public static void saveFile(String path, byte[] content) throws IOException {
		File localFile = new File(path);
		// An existing file is left untouched, so the first content saved for a path stays.
		if (!localFile.exists()) {
			File dir = localFile.getParentFile();
			if (!dir.exists()) {
				dir.mkdirs();
			}
			localFile.createNewFile();
			FileOutputStream fout = new FileOutputStream(path);
			fout.write(content);
			fout.flush();
			fout.close();
		}
	}

	/**
	 * 将Bitmap对象转换为字节数组
	 * 
	 * @param bitmap
	 *            要转换的Bitmap对象
	 * @return
	 */
	public static byte[] bitmapToBytes(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// JPEG at quality 100; JPEG holds no alpha channel.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		return baos.toByteArray();
	}

	/**
	 * 加载本地的图片
	 * 
	 * @param localPath
	 *            要加载图片的本地路径
	 * @return 加载图片的Bitmap对象
	 */
	private static Bitmap loadLocalBitmap(String localPath) {
		Bitmap result = null;
		File imageFile = new File(localPath);
		// A missing file gives null, and decodeFile also returns null for a file it cannot decode.
		if (imageFile.exists()) {
			result = BitmapFactory.decodeFile(localPath);
			// Each cache hit sets the file's modification time to now.
			imageFile.setLastModified(System.currentTimeMillis());
		}
		return result;
	}
}
