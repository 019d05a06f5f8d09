/*
 * Two callbacks a list screen receives: refresh, and load more.
 */
package com.bribetix.windows.refresh;

/**
 * 下拉刷新与加载更多
 */
public interface RefreshListener {

	void onRefresh();

	void onLoadMore();
}
