package com.bribetix.windows.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView whose first row (list position 0) is a header: pulling the list down from its top
 * calls onRefresh, scrolling to its last row calls onLoadMore.
 */
public class PullToRefreshListView extends FrameLayout implements View.OnTouchListener,
		AbsListView.OnScrollListener {

	private final ListView listView;
	private final TextView headerView;
	private RefreshListener refreshListener;
	private boolean refreshing;
	private float downY = -1;

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		listView = new ListView(context);
		headerView = new TextView(context);
		headerView.setGravity(Gravity.CENTER);
		headerView.setText("下拉刷新");
		// The header is not selectable, so it takes no clicks.
		listView.addHeaderView(headerView, null, false);
		listView.setOnTouchListener(this);
		listView.setOnScrollListener(this);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public ListView getRefreshableView() {
		return listView;
	}

	public void setOnRefreshListener(RefreshListener listener) {
		refreshListener = listener;
	}

	public void onRefreshComplete() {
		refreshing = false;
		headerView.setText("下拉刷新");
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A pull counts only when it starts with the header in view.
			downY = listView.getFirstVisiblePosition() == 0 ? event.getY() : -1;
			break;
		case MotionEvent.ACTION_UP:
			// 60 dp down is a pull.
			if (downY >= 0 && !refreshing && event.getY() - downY > 60 * getResources().getDisplayMetrics().density) {
				refreshing = true;
				headerView.setText("正在刷新...");
				refreshListener.onRefresh();
			}
			downY = -1;
			break;
		}
		return false;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE && !refreshing
				&& view.getLastVisiblePosition() == view.getCount() - 1) {
			refreshing = true;
			refreshListener.onLoadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
