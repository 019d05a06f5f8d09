/*
 * Fills a grid with hairstyle images. Each cell's ImageView is tagged with its image's cache path,
 * and ImageLoader is given only the path, the URL and HairStyleImageCallback. When the image is
 * saved, the callback finds the cell through that tag in gridView. A bitmap returned at once is
 * scaled by screen size and rounded here.
 */
package com.bribetix.windows.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bribetix.windows.R;
import com.bribetix.windows.domain.Hair_Style;
import com.bribetix.windows.util.BitmapRounder;
import com.bribetix.windows.util.ImageLoadCallback;
import com.bribetix.windows.util.ImageLoader;

import java.util.List;

public final class HairStyleAdapter extends BaseAdapter {
	private ImageLoadCallback imageCallback = new HairStyleImageCallback(this);

	private Context context;

	private List<Hair_Style> styles;

	/**
	 * This field is package-private so that HairStyleImageCallback can search it for the tagged
	 * cell.
	 */
	GridView gridView;

	private int screenWidth;

	private int screenHeight;

	public HairStyleAdapter(Context context, List<Hair_Style> styles,
			GridView gridView, int screenWidth, int screenHeight) {
		this.context = context;
		this.styles = styles;
		this.gridView = gridView;
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
	}

	public int getCount() {
		return styles.size();
	}

	public Object getItem(int position) {
		return styles.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		Bitmap rounded = null;
		HairStyleViewHolder holder;
		if (convertView != null) {
			holder = (HairStyleViewHolder) convertView.getTag();
		} else {
			convertView = View.inflate(context, R.layout.item_hairstyle, null);
			holder = new HairStyleViewHolder(this);
			holder.image = (ImageView) convertView
					.findViewById(R.id.image_hair_style);
			convertView.setTag(holder);
		}
		String url = styles.get(position).getAvatar();
		// The path is the cache directory followed by the MD5 of the avatar URL; it serves as both
		// the cache file and the view tag.
		String path = ImageLoader.getImageCacheDir().concat(ImageLoader.md5(url));
		// 以缓存路径作为标记，供回调中查找对应的图片控件
		holder.image.setTag(path);
		// The tag is replaced on every call, recycled cells included. As a result, a save for an
		// image that the cell no longer shows finds no matching view.
		Bitmap bitmap = ImageLoader.loadBitmap(path, url, imageCallback);
		if (bitmap != null) {
			// Only a 320x480 screen gets 130x130; every other screen size gets 196x194.
			if (this.screenWidth == 320 && this.screenHeight == 480) {
				bitmap = Bitmap.createScaledBitmap(bitmap, 130, 130, false);
			} else {
				bitmap = Bitmap.createScaledBitmap(bitmap, 196, 194, false);
			}
			if (bitmap != null) {
				rounded = BitmapRounder.getRoundedBitmap(bitmap);
				holder.image.setImageBitmap(rounded);
			} else {
				holder.image.setImageResource(R.drawable.default_head);
			}
		}
		return convertView;
	}
}
