/*
 * Lists shops with a name and a banner image. getView reuses rows through ShopViewHolder, sets the
 * name, and asks ImageLoader for the picture by a cache path built from the cache directory and
 * the MD5 of the image URL. A bitmap returned at once is scaled and set here; otherwise
 * ShopImageCallback sets it when the download is saved, finding the row through listView.
 */
package com.bribetix.windows.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bribetix.windows.R;
import com.bribetix.windows.domain.Shop;
import com.bribetix.windows.util.ImageLoadCallback;
import com.bribetix.windows.util.ImageLoader;

import java.util.List;

public final class ShopAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Package-private so ShopImageCallback can search it for the view tagged with a saved image's
	 * path.
	 */
	ListView listView;
	private List<Shop> shops;
	private int screenWidth;
	private int screenHeight;

	private ImageLoadCallback imageCallback = new ShopImageCallback(this);

	public ShopAdapter(Context context, ListView listView, List<Shop> shops,
			int screenWidth, int screenHeight) {
		super();
		this.context = context;
		this.listView = listView;
		this.shops = shops;
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
	}

	@Override
	public int getCount() {
		return shops.size();
	}

	@Override
	public Object getItem(int position) {
		return shops.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ShopViewHolder holder;
		if (view != null) {
			holder = (ShopViewHolder) view.getTag();
		} else {
			holder = new ShopViewHolder(this);
			view = View.inflate(context, R.layout.shop_list_item, null);

			holder.imageView = (ImageView) view
					.findViewById(R.id.shop_photo_icon_id);
			holder.titleView = (TextView) view
					.findViewById(R.id.list_item_title);
			view.setTag(holder);
		}

		Shop shop = shops.get(position);
		// The name is set on every call, so reused rows show the current shop.
		holder.titleView.setText(shop.getName());
		String photo = shop.getList_image();
		String path = ImageLoader.getImageCacheDir().concat(ImageLoader.md5(photo));
		// Tagging the view with the cache path lets ShopImageCallback find this row again by
		// that path once the download is saved.
		holder.imageView.setTag(path);
		Bitmap bitmap = ImageLoader.loadBitmap(path, photo, imageCallback);

		if (bitmap != null) {
			// An exact 320 by 480 screen gets a 268 by 128 bitmap and any other size gets 401 by
			// 177; scaling here skips filtering.
			if (screenWidth == 320 && screenHeight == 480) {
				bitmap = Bitmap.createScaledBitmap(bitmap, 268, 128, false);
			} else {
				bitmap = Bitmap.createScaledBitmap(bitmap, 401, 177, false);
			}
			if (bitmap == null) {
				holder.imageView.setImageResource(R.drawable.head);
			} else {
				holder.imageView.setImageBitmap(bitmap);
			}
		}
		return view;
	}
}
