/*
 * All state is static, so init must run before either save method; otherwise loginPrefs is still
 * null and saving throws a NullPointerException.
 */
package com.bribetix.windows.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Weibo sign-in state over the "login" preferences: the setters hold the values, the save
 * methods write them.
 */
public final class UserSession {

	private static SharedPreferences loginPrefs;
	private static String sinaToken;
	private static String qqToken;
	private static String qqUid;

	public static void init(Context context) {
		loginPrefs = context.getSharedPreferences("login", Context.MODE_PRIVATE);
	}

	public static void setSinaToken(String token) {
		sinaToken = token;
	}

	public static void saveSinaLogin() {
		loginPrefs.edit().putString("token", sinaToken).commit();
	}

	public static void setQqToken(String token) {
		qqToken = token;
	}

	public static void setQqUid(String uid) {
		qqUid = uid;
	}

	public static void saveQqLogin() {
		// Writes the same "token" key as saveSinaLogin, so whichever save runs last decides the
		// stored token. commit writes synchronously.
		loginPrefs.edit().putString("token", qqToken).putString("uid", qqUid).commit();
	}
}
