/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi), with only the members this app calls.
 * A renderer, a location device and a route service are not rebuilt here.
 */
package com.baidu.mapapi;

/** The answer to a reverse geocode: the point asked about (no address book here). */
public class MKAddrInfo {
	public GeoPoint geoPt;
}
