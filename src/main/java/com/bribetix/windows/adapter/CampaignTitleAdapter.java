/*
 * Shows campaign titles as white text, one per item, for a gallery; positions and ids are reduced
 * modulo the list size.
 */
package com.bribetix.windows.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bribetix.windows.R;
import com.bribetix.windows.domain.Campaign;
import com.bribetix.windows.ui.OneShotGallery;

import java.util.List;

public final class CampaignTitleAdapter extends BaseAdapter {

	private Context context;
	private OneShotGallery gallery;
	private List<Campaign> campaigns;

	public CampaignTitleAdapter(Context context, OneShotGallery gallery,
			List<Campaign> campaigns) {
		super();
		this.context = context;
		this.gallery = gallery;
		this.campaigns = campaigns;
	}

	@Override
	public int getCount() {
		return campaigns.size();
	}

	@Override
	public Object getItem(int position) {
		return campaigns.get(position);
	}

	@Override
	public long getItemId(int position) {
		// With 3 campaigns, position 4 gives id 1; an empty list makes this divide by zero and
		// throw ArithmeticException.
		return position % campaigns.size();
	}

	@Override
	public View getView(int position, View view, ViewGroup container) {
		// Only a new view gets its title; a reused view is returned with the title it was first
		// given.
		if (view == null) {
			view = View.inflate(context, R.layout.campaign_image_item, null);
			TextView textView = (TextView) view
					.findViewById(R.id.campaign_explain_id);
			// The modulo keeps a position past the end on a valid index.
			position = position % campaigns.size();
			textView.setText(campaigns.get(position).getTitle());
			textView.setVisibility(View.VISIBLE);
			textView.setTextColor(Color.WHITE);
		}

		return view;
	}
}
