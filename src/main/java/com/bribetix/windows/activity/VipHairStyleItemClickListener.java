/*
 * Opens HairStyleActivity for a style tapped in the VIP grid and passes that style's id as "hid".
 */
package com.bribetix.windows.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bribetix.windows.domain.Hair_Style;

final class VipHairStyleItemClickListener implements AdapterView.OnItemClickListener {
	private final Classic_hairStyle_VIPActivity activity;

	VipHairStyleItemClickListener(Classic_hairStyle_VIPActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		Intent intent = new Intent(activity, HairStyleActivity.class);
		// The position indexes activity.styles directly, so that list must hold the grid's items
		// in the same order.
		Hair_Style detail = activity.styles.get(position);
		intent.putExtra("hid", detail.getId());
		activity.startActivity(intent);
	}
}
