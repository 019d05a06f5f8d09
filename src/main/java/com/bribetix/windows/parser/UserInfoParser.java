/*
 * Splits the object nested in the response's "data" into a VIPObject and three lists of
 * hairstyles, barbers and categories. Each converted part goes into the map under "info", "hlist",
 * "blist" or "clist".
 */
package com.bribetix.windows.parser;

import com.bribetix.windows.util.JsonUtils;
import com.bribetix.windows.domain.Barber;
import com.bribetix.windows.domain.Category;
import com.bribetix.windows.domain.Hair_Style;
import com.bribetix.windows.domain.VIPObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoParser extends BaseParser<Map<String,Object>> {

	/**
	 * Returns null when "data" equals "error". Otherwise each section is added only when its value
	 * is not "error", so a skipped section shows up as a missing key, not a null value.
	 */
	@Override
	public Map<String, Object> parseJSON(String json) throws JSONException {
		JSONObject jsonobj = new JSONObject(json);
		String data = jsonobj.getString("data");
		if(data!=null && data.equals("error")){
			return null;
		}
		// Reached whenever "data" is not "error"; text that is not a JSON object throws
		// JSONException here.
		JSONObject jsondata = new JSONObject(data);
		String info = jsondata.getString("info");
		
		String hairstyle = jsondata.getString("hairstyle");
		String barber = jsondata.getString("barber");
		// All four keys must exist, since getString throws for any missing one before the map is
		// built.
		String hairstyle_cate = jsondata.getString("hairstyle_cate");
		Map<String,Object> map = new HashMap<String, Object>();
		
		if(info!=null && !info.equals("error")){
			VIPObject vipObject = JsonUtils.fromJson(info, VIPObject.class); 
			map.put("info", vipObject);
		}
		
		if(hairstyle!=null && !hairstyle.equals("error")){
			List<Hair_Style> hlist = JsonUtils.fromJsonList(hairstyle, Hair_Style.class);
			map.put("hlist", hlist);
		}
		
		// JSON key "barber" maps to result key "blist", and "hairstyle_cate" maps to "clist".
		if(barber!=null && !barber.equals("error")){
			List<Barber> blist = JsonUtils.fromJsonList(barber, Barber.class);
			map.put("blist", blist);
		}
		
		if(hairstyle_cate!=null && !hairstyle_cate.equals("error")){
			List<Category> clist = JsonUtils.fromJsonList(hairstyle_cate, Category.class);
			map.put("clist", clist);
		}
		
		
		// This can be an empty map when every section is "error".
		return map;
	}

}
