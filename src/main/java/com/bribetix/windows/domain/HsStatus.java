/*
 * Three int counters, collect, dislike and ilike, each 0 until set; Hair_Style keeps same-named
 * fields as Strings.
 */
package com.bribetix.windows.domain;

public class HsStatus {
	
	private int collect;// 收藏数
	private int dislike;// 点踩数
	private int ilike;// 点赞数
	public int getCollect() {
		return collect;
	}
	public int getDislike() {
		return dislike;
	}
	public int getIlike() {
		return ilike;
	}
	public void setCollect(int collect) {
		this.collect = collect;
	}
	public void setDislike(int dislike) {
		this.dislike = dislike;
	}
	public void setIlike(int ilike) {
		this.ilike = ilike;
	}
}
