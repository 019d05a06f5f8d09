/*
 * Shows an alert with a fixed title, the given message and a single confirm button that only
 * closes it.
 */
package com.bribetix.windows.util;

import android.app.AlertDialog;
import android.content.Context;

public final class DialogUtils {
	public static void showAlert(Context context, String text) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("提示");
		builder.setMessage(text);
		builder.setPositiveButton("确定", new DialogOkListener());
		builder.show();
	}
}
