/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi), with only the members this app calls.
 * A renderer, a location device and a route service are not rebuilt here.
 */
package com.baidu.mapapi;

/** A transit plan of one route. */
public class MKTransitRoutePlan {
	final MKRoute route;

	MKTransitRoutePlan(MKRoute route) {
		this.route = route;
	}
}
