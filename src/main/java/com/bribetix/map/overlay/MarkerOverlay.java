/*
 * Draws one bitmap marker at a fixed geographic point on a map view. The point is projected to
 * screen pixels on every draw, so the marker follows panning and zooming.
 */
package com.bribetix.map.overlay;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.Overlay;
import com.baidu.mapapi.Projection;
import com.bribetix.windows.R;

public final class MarkerOverlay extends Overlay {
	/**
	 * 覆盖物位置点
	 */
	private GeoPoint point = null;

	/**
	 * 标记位图
	 */
	private Bitmap marker = null;

	/**
	 * 构造方法
	 * 
	 * @param p
	 *            覆盖物位置点
	 */
	public MarkerOverlay(GeoPoint p) {
		point = p;
	}

	@Override
	public final void draw(Canvas canvas, MapView mapView, boolean shadow) {
		super.draw(canvas, mapView, shadow);
		// The bitmap is decoded on the first draw and then kept. If decoding returns null, it is
		// tried again on the next draw.
		if (marker == null) {
			marker = BitmapFactory.decodeResource(mapView.getResources(),
					R.drawable.marker_image);
		}
		// 当位图不为空时，绘制图标
		if (marker != null) {
			Projection projection = mapView.getProjection();
			Point screenPoint = new Point();
			projection.toPixels(point, screenPoint);
			// The bitmap's top-left corner sits 5 pixels up and to the left of the projected
			// point.
			canvas.drawBitmap(marker, screenPoint.x - 5, screenPoint.y - 5,
					null);
		}
	}
}
