/*
 * Pairs two int counters, follow and ilike, each 0 until set; Barber keeps same-named fields as
 * Strings.
 */
package com.bribetix.windows.domain;

public class BbStatus {
	
	private int follow;
	private int ilike;
	public int getFollow() {
		return follow;
	}
	public int getIlike() {
		return ilike;
	}
	public void setFollow(int follow) {
		this.follow = follow;
	}
	public void setIlike(int ilike) {
		this.ilike = ilike;
	}
}
