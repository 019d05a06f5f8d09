/*
 * Opens ShopActivity for the tapped row, passing that shop's id as "sid".
 */
package com.bribetix.windows.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bribetix.windows.domain.Shop;

final class ShopListItemClickListener implements AdapterView.OnItemClickListener {
	ShopListItemClickListener(ShopListActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this.activity, ShopActivity.class);
		// Row positions run one ahead of filteredShops: position 1 opens index 0, and position 3
		// opens index 2.
		intent.putExtra("sid", ((Shop) this.activity.filteredShops.get(position - 1)).getId());
		this.activity.startActivity(intent);
	}

	private final ShopListActivity activity;
}
