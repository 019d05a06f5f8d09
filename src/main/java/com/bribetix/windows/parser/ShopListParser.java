/*
 * Turns the "list" and "city" entries nested in the response's "data" into a shop list and a list
 * of City objects, returned under "shoplist" and "citylist". The result is null when "data" is
 * "error".
 */
package com.bribetix.windows.parser;

import com.bribetix.windows.util.JsonUtils;
import com.bribetix.windows.domain.City;
import com.bribetix.windows.domain.Shop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopListParser extends BaseParser<Map<String,Object>> {

	@Override
	public Map<String, Object> parseJSON(String json) throws JSONException {
		JSONObject jsonobj = new JSONObject(json);
		String data = jsonobj.getString("data");
		if(data!=null && !data.equals("error")){
			JSONObject jsonobj1 = new JSONObject(data);
			String list = jsonobj1.getString("list");
			String city = jsonobj1.getString("city");
			if(list!=null && city!=null){
				
				List<Shop> shopList = JsonUtils.fromJsonList(list, Shop.class);
				
				// validates that "city" is a JSON object
				JSONObject jsonobj2 = new JSONObject(city);
				
				// Each map entry becomes one City, e.g. {"7":"North"} gives id "7" and cities
				// "North"; the list follows citymap's iteration order.
				Map<String,Object> citymap = JsonUtils.toMap(city);
				
				Iterator<Entry<String,Object>> iter = citymap.entrySet().iterator();
				
				List<City> citylist = new ArrayList<City>();
				while(iter.hasNext()){
					Entry<String,Object> entry = iter.next();
					City ci = new City();
					ci.setId(entry.getKey());
					// The cast throws ClassCastException if a city value is not a String.
					ci.setCities((String)entry.getValue());
					citylist.add(ci);
				}
			
				Map<String,Object> map = new HashMap<String, Object>();
				map.put("shoplist", shopList);
				map.put("citylist", citylist);
				return map ;
			}
		}
		
		return null ;
	}

}
