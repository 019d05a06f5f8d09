/*
 * Backs a Gallery with campaign banners that repeat endlessly: getCount reports Integer.MAX_VALUE,
 * and positions wrap over the list by modulo. getView inflates a new view only when it is given no
 * recycled view, loading the campaign's big image through ImageLoader with CampaignImageCallback.
 * A recycled view is returned as it is.
 */
package com.bribetix.windows.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.bribetix.windows.R;
import com.bribetix.windows.domain.Campaign;
import com.bribetix.windows.util.ImageLoadCallback;
import com.bribetix.windows.util.ImageLoader;

import java.util.List;

public final class CampaignAdapter extends BaseAdapter {
	private ImageLoadCallback imageCallback = new CampaignImageCallback(this);

	private Context context;

	private List<Campaign> campaigns;

	private Gallery gallery;

	public CampaignAdapter(Context context, List<Campaign> campaigns,
			Gallery gallery) {
		this.context = context;
		this.campaigns = campaigns;
		this.gallery = gallery;
	}

	public int getCount() {
		// 无限滚动
		return Integer.MAX_VALUE;
	}

	public Object getItem(int position) {
		return campaigns.get(position);
	}

	public long getItemId(int position) {
		// 无限滚动
		return (campaigns.size() > 0 ? position % campaigns.size() : 0);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			CampaignViewHolder holder = new CampaignViewHolder(this);
			convertView = ((LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.item_hotcampaign, null);
			holder.image = (ImageView) convertView
					.findViewById(R.id.image_campaigndetail_hot);
			// This needs a non-empty list, since position % size would divide by zero.
			String path = ImageLoader.getImageCacheDir()
					.concat(ImageLoader
							.md5(campaigns.get(position % campaigns.size())
									.getBig_image()));
			Bitmap bitmap = ImageLoader.loadBitmap(
					path,
					campaigns.get(position % campaigns.size()).getBig_image(),
					imageCallback, holder.image);
			// The default head image is shown when no bitmap is ready yet.
			if (bitmap == null) {
				holder.image.setImageResource(R.drawable.default_head);
			} else {
				holder.image.setImageBitmap(bitmap);
			}
			holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		} else {
			convertView.getTag();
		}
		return convertView;
	}
}
