/*
 * Computes the lowercase hex MD5 digest of a string's bytes in the default charset and returns an
 * empty string if digesting fails.
 */
package com.bribetix.windows.util;

import java.security.MessageDigest;

public final class Md5Util {
	/**
	 * 
	 * @param input
	 *            原始字符串
	 * @return
	 */
	public static String md5(String input) {
		String result = "";
		try {
			MessageDigest digest = MessageDigest
					.getInstance("md5");
			byte[] bs = digest.digest(input.getBytes());
			StringBuffer sb = new StringBuffer();
			for (byte b : bs) {
				// b & 0xff maps -1 to 255, written "ff"; a value of 5 gives "5", which is padded
				// to "05".
				int i = b & 0xff;
				String hexString = Integer.toHexString(i);
				if (hexString.length() == 1) {
					sb.append("0");
				}
				sb.append(hexString);
			}
			result = sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
