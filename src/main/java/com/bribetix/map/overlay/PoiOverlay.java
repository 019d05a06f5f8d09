/*
 * Shows a list of MKPoiInfo results as tappable map items and forwards taps to an optional
 * PoiTapListener. The constructor builds one OverlayItem per POI in the same order, so index i in
 * items and in poiInfos refers to the same POI. populate() runs only after items is filled, since
 * createItem and size read that list.
 */
package com.bribetix.map.overlay;

import android.graphics.drawable.Drawable;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.ItemizedOverlay;
import com.baidu.mapapi.MKPoiInfo;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.OverlayItem;

import java.util.ArrayList;

public final class PoiOverlay extends ItemizedOverlay<OverlayItem> {
	/**
	 * POI数据源
	 */
	private ArrayList<MKPoiInfo> poiInfos = null;

	/**
	 * 覆盖物集合
	 */
	private ArrayList<OverlayItem> items = null;

	/**
	 * POI点击监听器
	 */
	private PoiTapListener listener = null;

	/**
	 * 构造方法
	 * 
	 * @param marker
	 *            标记图标
	 * @param pois
	 *            POI数据源
	 */
	public PoiOverlay(Drawable marker, ArrayList<MKPoiInfo> pois) {
		super(marker);
		poiInfos = pois;
		items = new ArrayList<OverlayItem>(poiInfos.size());
		for (MKPoiInfo info : poiInfos) {
			// 根据POI的地理坐标新建覆盖物
			OverlayItem item = new OverlayItem(info.pt, info.name, info.address);
			items.add(item);
		}
		populate();
	}

	/**
	 * 设置POI点击监听器
	 * 
	 * @param listener
	 *            POI点击监听器
	 */
	public final void setListener(PoiTapListener listener) {
		this.listener = listener;
	}

	@Override
	protected final OverlayItem createItem(int i) {
		return items.get(i);
	}

	@Override
	protected final boolean onTap(int i) {
		// 设置焦点OverlayItem
		setFocus(items.get(i));
		// The point is read from poiInfos, which matches items index for index.
		GeoPoint geoPt = poiInfos.get(i).pt;
		// 监听器不为空时，执行相关逻辑
		if (listener != null) {
			listener.onItemTapped(items.get(i), geoPt);
		}
		return true;
	}

	@Override
	public final boolean onTap(GeoPoint p, MapView mapView) {
		// 监听器不为空时，执行相关逻辑
		if (listener != null) {
			listener.onMapTapped();
		}
		// A map tap notifies onMapTapped first. The base class then handles the tap and supplies
		// the return value.
		return super.onTap(p, mapView);
	}

	@Override
	public final int size() {
		return items.size();
	}
}
