/*
 * Fills a grid with round barber photos. getView reuses cells through a BarberGridViewHolder kept
 * in the view tag and asks ImageLoader for each photo by a cache path made of the cache directory
 * plus the MD5 of the photo URL. A bitmap returned at once is scaled and rounded here; otherwise
 * BarberGridImageCallback sets the loaded bitmap on the cell's ImageView when it arrives.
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

public final class BarberGridAdapter extends BaseAdapter {

	private Context context;
	private GridView gridView;
	private List<Barber> barbers;
	private int screenWidth;
	private int screenHeight;

	private ImageLoadCallback imageCallback = new BarberGridImageCallback(this);

	public BarberGridAdapter(Context context, List<Barber> barbers,
			GridView gridView, int screenWidth, int screenHeight) {
		super();
		this.context = context;
		this.barbers = barbers;
		this.gridView = gridView;
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
	}

	@Override
	public int getCount() {
		// The list is held by reference, so changes made to it show after notifyDataSetChanged.
		return barbers.size();
	}

	@Override
	public Object getItem(int position) {
		return barbers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		BarberGridViewHolder holder;
		if (view != null) {
			holder = (BarberGridViewHolder) view.getTag();
		} else {
			view = View.inflate(context, R.layout.barber_area, null);
			holder = new BarberGridViewHolder(this);
			holder.imageView = (ImageView) view
					.findViewById(R.id.barber_photo_icon_id);
			view.setTag(holder);
		}

		String photo = barbers.get(position).getPic();
		String path = ImageLoader.getImageCacheDir().concat(ImageLoader.md5(photo));
		Bitmap bitmap = ImageLoader.loadBitmap(path, photo, imageCallback,
				holder.imageView);

		if (bitmap != null) {
			// Only an exact 320 by 480 screen gets 130 by 130 pixels; any other size, such as 480
			// by 800, gets 200 by 200.
			if (screenWidth == 320 && screenHeight == 480) {
				bitmap = Bitmap.createScaledBitmap(bitmap, 130, 130, true);
			} else {
				bitmap = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
			}
			if (bitmap == null) {
				holder.imageView.setImageResource(R.drawable.head);
			} else {
				holder.imageView.setImageBitmap(BitmapRounder.getRoundedBitmap(bitmap));
			}
		}
		// Set on every call, for new and reused cells alike.
		holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		return view;
	}

}
