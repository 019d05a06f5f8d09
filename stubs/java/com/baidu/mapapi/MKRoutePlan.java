/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi), with only the members this app calls.
 * A renderer, a location device and a route service are not rebuilt here.
 */
package com.baidu.mapapi;

import java.util.Collections;
import java.util.List;

/** A driving or walking plan: the stand-in's have one route. */
public class MKRoutePlan {
	private final List<MKRoute> routes;

	MKRoutePlan(MKRoute route) {
		routes = Collections.singletonList(route);
	}

	public MKRoute getRoute(int index) {
		return routes.get(index);
	}
}
