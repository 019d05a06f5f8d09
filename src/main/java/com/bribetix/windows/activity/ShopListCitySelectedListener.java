/*
 * Reacts to a city chosen in the spinner by restyling the selected label and showing the loading
 * dialog through a fresh ShopListLoadTask. It keeps only the shops whose cid equals that city's id
 * and puts them in a new ShopAdapter.
 */
package com.bribetix.windows.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bribetix.windows.adapter.ShopAdapter;
import com.bribetix.windows.domain.Shop;

import java.util.ArrayList;

final class ShopListCitySelectedListener implements AdapterView.OnItemSelectedListener {
	ShopListCitySelectedListener(ShopListActivity activity) {
		this.activity = activity;
	}

	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// The view is the spinner item's TextView from simple_spinner_item, which the cast relies
		// on.
		TextView textView = (TextView) view;
		textView.setTextColor(Color.rgb(236, 236, 236));
		textView.setTextSize(18.0F);
		parent.getItemAtPosition(position);
		new ShopListLoadTask(this.activity, this.activity).execute(new String[] { "" });
		// Same key form that ShopListCityResultListener writes: position 2 looks up "2". A missing
		// key gives null, and no cid equals null, so the filtered list comes out empty.
		String cityId = this.activity.cityIds.get(String.valueOf(position));
		System.out.println("cmap" + cityId);
		this.activity.filteredShops = new ArrayList<Shop>();
		for(int i = 0; i < this.activity.shops.size(); i++) {
			if(this.activity.shops.get(i).getCid().equals(cityId)) {
				this.activity.filteredShops.add((Shop) this.activity.shops.get(i));
			}
		}
		System.out.println("cslist".concat(Integer.toString(this.activity.filteredShops.size())));
		this.activity.adapter = new ShopAdapter(this.activity, this.activity.listView, this.activity.filteredShops, this.activity.screenWidth, this.activity.screenHeight);
		this.activity.adapter.notifyDataSetChanged();
		this.activity.listView.setAdapter(this.activity.adapter);
	}

	public final void onNothingSelected(AdapterView<?> parent) {
	}

	private final ShopListActivity activity;
}
