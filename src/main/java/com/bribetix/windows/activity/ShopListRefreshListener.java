/*
 * Bridges the pull list's refresh and load-more to ShopListActivity. A refresh clears isLoading
 * and calls loadData, while load-more sets isLoading. Both start a fresh ShopListLoadTask and end
 * the list's refresh state.
 */
package com.bribetix.windows.activity;

import com.bribetix.windows.refresh.RefreshListener;

final class ShopListRefreshListener implements RefreshListener {
	ShopListRefreshListener(ShopListActivity activity) {
		this.activity = activity;
	}

	public final void onRefresh() {
		this.activity.isLoading = false;
		this.activity.loadData();
		new ShopListLoadTask(this.activity, this.activity).execute(new String[] { "" });
		this.activity.refreshListView.onRefreshComplete();
	}

	public final void onLoadMore() {
		this.activity.isLoading = true;
		new ShopListLoadTask(this.activity, this.activity).execute(new String[] { "" });
		this.activity.refreshListView.onRefreshComplete();
	}

	private final ShopListActivity activity;
}
