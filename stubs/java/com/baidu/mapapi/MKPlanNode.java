/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi), with only the members this app calls.
 * A renderer, a location device and a route service are not rebuilt here.
 */
package com.baidu.mapapi;

/** The start or end of a route search. */
public class MKPlanNode {
	public GeoPoint pt;
}
