/*
 * Reads barber and hairstyle lists from the object nested in the response's "data" and returns
 * them under "barb" and "hair". The result stays null when "data" is "error".
 */
package com.bribetix.windows.parser;

import com.bribetix.windows.util.JsonUtils;
import com.bribetix.windows.domain.Barber;
import com.bribetix.windows.domain.Hair_Style;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopInfoParser extends BaseParser<Map<String,Object>>{

	@SuppressWarnings("unchecked")
	@Override
	public Map<String, Object> parseJSON(String json) throws JSONException {
		JSONObject jsonobj = new JSONObject(json) ;
		String data = jsonobj.getString("data");
		
		Map<String,Object> map = null ;
		if(data !=null && !data.equals("error")){
			JSONObject jsonobj1 = new JSONObject(data);
			String shop = jsonobj1.getString("shop");
			String camp = jsonobj1.getString("camp");
			String barb = jsonobj1.getString("barb");
			// Each of these four getString calls throws JSONException if its key is absent, so the
			// nested object needs all four.
			String hair = jsonobj1.getString("hair");
			

			List<Barber> blist = JsonUtils.fromJsonList(barb, Barber.class);
			List<Hair_Style> hlist = JsonUtils.fromJsonList(hair, Hair_Style.class);
			
			map = new HashMap<String, Object>();
			// Map keys reuse the JSON key names.
			map.put("barb", blist);
			map.put("hair", hlist);
		}
		return map ;
	}

}
