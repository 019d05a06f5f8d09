/*
 * Builds a same-sized ARGB copy of a bitmap with its corners clipped to a rounded rectangle, using
 * a drawn mask and SRC_IN compositing.
 */
package com.bribetix.windows.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * 圆角图片
 */
public final class BitmapRounder {

	/**
	 * Returns a copy of the bitmap with its corners rounded by a tenth of its width.
	 */
	public static Bitmap getRoundedBitmap(Bitmap bitmap) {
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
				bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		// A 200-pixel-wide bitmap gets 20-pixel corner radii, used on both axes even when the
		// height differs.
		float radius = bitmap.getWidth() / 10f;
		canvas.drawRoundRect(new RectF(rect), radius, radius, paint);
		// The rounded rectangle drawn first acts as a mask: SRC_IN keeps the source bitmap only
		// where that mask was drawn. Without it first, the corners would stay filled.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
	}
}
