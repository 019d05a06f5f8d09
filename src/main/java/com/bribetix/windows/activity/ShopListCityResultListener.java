/*
 * Turns the city and shop result into the ShopListActivity filter: city names fill the spinner,
 * each spinner position is mapped to a city id, and the full shop list is stored for filtering.
 */
package com.bribetix.windows.activity;

import android.widget.ArrayAdapter;

import com.bribetix.windows.domain.City;
import com.bribetix.windows.domain.Shop;
import com.bribetix.windows.util.CityShopLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ShopListCityResultListener implements ResultCallback {
	ShopListCityResultListener(ShopListActivity activity) {
		this.activity = activity;
	}

	public final void onResult(Object data) {
		Map<?, ?> resultMap = (Map<?, ?>) data; 
		List<City> cityList = (List<City>) resultMap.get("citylist");
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this.activity, android.R.layout.simple_spinner_item);  
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// The adapter is attached while still empty; each add below notifies the spinner, as
		// ArrayAdapter does by default.
		this.activity.filterSpinner.setAdapter(adapter);
		this.activity.cityIds = new HashMap<String, String>();
		for(int i = 0; i < cityList.size(); i++) {
			adapter.add(((City) cityList.get(i)).getCities());
			List<String> cList = CityShopLoader.loadCity(((City) cityList.get(i)).getId());
			// The key is the spinner position as a string, so the second city sits under "1"; the
			// value is element 1 of CityShopLoader.loadCity, so that list needs at least two
			// entries.
			this.activity.cityIds.put(String.valueOf(i), cList.get(1));
		}
		System.out.println("cmap" + this.activity.cityIds.get("1"));
		this.activity.shops = ((ArrayList<Shop>) resultMap.get("shoplist"));
	}

	private final ShopListActivity activity;
}
