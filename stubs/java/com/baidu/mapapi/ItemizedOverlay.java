/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi), with only the members this app calls.
 * A renderer, a location device and a route service are not rebuilt here.
 */
package com.baidu.mapapi;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * Items that populate() takes from createItem(0..size()-1). Each is drawn as the marker with its
 * bottom centre on the item's point, the focused one last; a tap inside an item's marker goes to
 * onTap(index), topmost item first. With no marker nothing is drawn or hit.
 */
public abstract class ItemizedOverlay<Item extends OverlayItem> extends Overlay {
	private final Drawable marker;
	private final List<Item> items = new ArrayList<Item>();
	private Item focus;

	public ItemizedOverlay(Drawable marker) {
		this.marker = marker;
	}

	protected abstract Item createItem(int i);

	public abstract int size();

	protected final void populate() {
		items.clear();
		for (int i = 0; i < size(); i++) {
			items.add(createItem(i));
		}
	}

	public Item getItem(int i) {
		return items.get(i);
	}

	public void setFocus(Item item) {
		focus = item;
	}

	protected boolean onTap(int index) {
		return false;
	}

	@Override
	public boolean onTap(GeoPoint point, MapView mapView) {
		if (marker == null) {
			return false;
		}
		Point tap = mapView.getProjection().toPixels(point, null);
		Point at = new Point();
		for (int i = items.size() - 1; i >= 0; i--) {
			mapView.getProjection().toPixels(items.get(i).getPoint(), at);
			if (Math.abs(tap.x - at.x) <= marker.getIntrinsicWidth() / 2 && tap.y <= at.y
					&& at.y - tap.y <= marker.getIntrinsicHeight()) {
				return onTap(i);
			}
		}
		return false;
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		if (marker == null) {
			return;
		}
		List<Item> order = new ArrayList<Item>(items);
		if (order.remove(focus)) {
			order.add(focus);
		}
		Point at = new Point();
		for (Item item : order) {
			mapView.getProjection().toPixels(item.getPoint(), at);
			int w = marker.getIntrinsicWidth(), h = marker.getIntrinsicHeight();
			marker.setBounds(at.x - w / 2, at.y - h, at.x + w / 2, at.y);
			marker.draw(canvas);
		}
	}
}
