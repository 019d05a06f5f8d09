package com.bribetix.windows.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class ShopPromotionClickListener implements AdapterView.OnItemClickListener {
	ShopPromotionClickListener(ShopActivity activity) {
		this.activity = activity;
	}

	/**
	 * Every item opens the same HuodongXqActivity. Neither position nor id is passed along.
	 */
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this.activity, HuodongXqActivity.class);
		this.activity.startActivity(intent);
	}

	private final ShopActivity activity;
}
