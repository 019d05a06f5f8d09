/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi), with only the members this app calls.
 * A renderer, a location device and a route service are not rebuilt here.
 */
package com.baidu.mapapi;

import java.util.Collections;
import java.util.List;

/** The walking plans found between two points: the stand-in finds one. */
public class MKWalkingRouteResult {
	private final List<MKRoutePlan> plans;

	MKWalkingRouteResult(MKRoutePlan plan) {
		plans = Collections.singletonList(plan);
	}

	public int getNumPlan() {
		return plans.size();
	}

	public MKRoutePlan getPlan(int index) {
		return plans.get(index);
	}
}
