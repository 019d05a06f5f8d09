/*
 * Empties app storage directories. clearCache handles the internal cache and clearExternalCache
 * the external cache when storage is mounted. clearAll adds the databases, shared_prefs and files
 * directories, plus any extra paths passed in.
 */
package com.bribetix.windows.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 清理缓存类
 * 
 * 
 */
public final class CacheCleaner {
	/**
	 * 清除cache目录下的文件
	 * 
	 * @param context
	 */
	public static void clearCache(Context context) {
		File cacheDir = context.getCacheDir();
		clearDirectory(cacheDir);
	}

	public static void clearAll(Context context, String... dirs) {
		File cacheDir = context.getCacheDir();
		clearDirectory(cacheDir);
		clearExternalCache(context);
		// The databases and shared_prefs paths are built from the package name under /data/data/.
		File dbFiles = new File("/data/data/" + context.getPackageName()
				+ "/databases");
		clearDirectory(dbFiles);
		File spFiles = new File("/data/data/" + context.getPackageName()
				+ "/shared_prefs");
		clearDirectory(spFiles);
		clearFilesDir(context);
		// Each extra path is cleared the same way, and paths that don't exist are skipped; with no
		// extra arguments the loop does nothing.
		for (String dir : dirs) {
			File file = new File(dir);
			clearDirectory(file);
		}
	}

	/**
	 * Only direct entries are deleted, and File.delete leaves a subdirectory that still has
	 * content. A missing path or a path that is not a directory is skipped.
	 */
	private static void clearDirectory(File directory) {
		if (directory != null && directory.exists() && directory.isDirectory()) {
			File[] items = directory.listFiles();
			for (File item : items) {
				item.delete();
			}
		}
	}

	public static void clearFilesDir(Context context) {
		File filesDataDir = context.getFilesDir();
		clearDirectory(filesDataDir);
	}

	/**
	 * 存储卡已挂载时清除外部缓存目录下的文件
	 * 
	 * @param context
	 */
	public static void clearExternalCache(Context context) {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			File extCache = context.getExternalCacheDir();
			clearDirectory(extCache);
		}
	}
}
