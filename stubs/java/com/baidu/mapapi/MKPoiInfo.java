/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi), with only the members this app calls.
 * A renderer, a location device and a route service are not rebuilt here.
 */
package com.baidu.mapapi;

/** One place found by a POI search. */
public class MKPoiInfo {
	public GeoPoint pt;
	public String name;
	public String address;
}
