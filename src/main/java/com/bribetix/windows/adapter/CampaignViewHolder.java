/*
 * Keeps the campaign banner's ImageView together with its owning adapter.
 */
package com.bribetix.windows.adapter;

import android.widget.ImageView;

public final class CampaignViewHolder {
	public CampaignViewHolder(CampaignAdapter a) {
		adapter = a;
	}

	final CampaignAdapter adapter;

	ImageView image;
}
