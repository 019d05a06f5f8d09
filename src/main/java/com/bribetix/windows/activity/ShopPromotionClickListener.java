/*
 * Opens the detail screen for a campaign tapped in the shop gallery, packing four of its strings
 * into a list extra.
 */
package com.bribetix.windows.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bribetix.windows.domain.Campaign;

import java.util.ArrayList;

final class ShopPromotionClickListener implements AdapterView.OnItemClickListener {
	ShopPromotionClickListener(ShopActivity activity) {
		this.activity = activity;
	}

	/**
	 * Opens HuodongXqActivity with the tapped campaign's title, description, phone and small
	 * image, in the order CampaignClickListener gives them.
	 */
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position is reduced modulo the list size, so with three campaigns position 7 gives
		// index 1; the list must be non-empty or the modulo throws.
		Campaign campaign = this.activity.campaigns.get(position % this.activity.campaigns.size());
		ArrayList<String> hdxqlist = new ArrayList<String>();
		hdxqlist.add(campaign.getTitle());
		hdxqlist.add(campaign.getDesc());
		hdxqlist.add(campaign.getPhone());
		hdxqlist.add(campaign.getSmall_image());
		Intent intent = new Intent(this.activity, HuodongXqActivity.class);
		// The list travels under the "hdxqlist" key.
		intent.putStringArrayListExtra("hdxqlist", hdxqlist);
		this.activity.startActivity(intent);
	}

	private final ShopActivity activity;
}
