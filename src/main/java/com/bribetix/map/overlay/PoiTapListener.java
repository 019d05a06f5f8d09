package com.bribetix.map.overlay;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.OverlayItem;

/**
 * POI点击监听器接口
 */
public interface PoiTapListener {
	/**
	 * POI点被点击
	 */
	void onItemTapped(OverlayItem item, GeoPoint point);

	/**
	 * 地图被点击
	 */
	void onMapTapped();
}
