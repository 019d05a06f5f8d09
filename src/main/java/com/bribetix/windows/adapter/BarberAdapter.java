/*
 * Fills a grid with one avatar per Barber, reusing cell views through a BarberViewHolder kept in
 * each view's tag. getView passes ImageLoader the cache path, the URL and the cell's ImageView
 * together with BarberImageCallback. A bitmap returned at once is scaled to a size picked from the
 * screen dimensions and then rounded, while the callback sets its bitmap unchanged.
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
import com.bribetix.windows.domain.Barber;
import com.bribetix.windows.util.BitmapRounder;
import com.bribetix.windows.util.ImageLoadCallback;
import com.bribetix.windows.util.ImageLoader;

import java.util.List;

public final class BarberAdapter extends BaseAdapter {
	private ImageLoadCallback imageCallback = new BarberImageCallback(this);

	private Context context;

	private List<Barber> barbers;

	private GridView gridView;

	private int screenWidth;

	private int screenHeight;

	public BarberAdapter(Context context, List<Barber> barbers,
			GridView gridView, int screenWidth, int screenHeight) {
		this.context = context;
		this.barbers = barbers;
		this.gridView = gridView;
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
	}

	public int getCount() {
		return barbers.size();
	}

	public Object getItem(int position) {
		return barbers.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		BarberViewHolder holder;
		if (convertView != null) {
			holder = (BarberViewHolder) convertView.getTag();
		} else {
			convertView = View.inflate(context, R.layout.item_hairstyle, null);
			holder = new BarberViewHolder(this);
			holder.image = (ImageView) convertView
					.findViewById(R.id.image_hair_style);
			convertView.setTag(holder);
		}
		// The cache path is the image cache directory followed by the MD5 of the avatar URL.
		String url = barbers.get(position).getAvatar();
		String path = ImageLoader.getImageCacheDir().concat(ImageLoader.md5(url));
		Bitmap bitmap = ImageLoader.loadBitmap(path, url, imageCallback,
				holder.image);
		if (bitmap != null) {
			// Only a 320x480 screen gets 130x130; every other screen size gets 196x194.
			if (this.screenWidth == 320 && this.screenHeight == 480) {
				bitmap = Bitmap.createScaledBitmap(bitmap, 130, 130, false);
			} else {
				bitmap = Bitmap.createScaledBitmap(bitmap, 196, 194, false);
			}
			if (bitmap != null) {
				holder.image.setImageBitmap(BitmapRounder.getRoundedBitmap(bitmap));
			} else {
				holder.image.setImageResource(R.drawable.default_head);
			}
		}
		// The scale type is set on every call, whether or not a bitmap was ready.
		holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		return convertView;
	}
}
