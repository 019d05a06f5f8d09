/*
 * Collects a logo, a phone value and three image fields from the "info" object nested two levels
 * inside the response's "data", and returns them as strings in a map. A "data" value of "error"
 * yields null.
 */
package com.bribetix.windows.parser;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeParser extends BaseParser<Map<String,String>>{

	@Override
	public Map<String, String> parseJSON(String json) throws JSONException {
		JSONObject jsonobj = new JSONObject(json) ;
		String data = jsonobj.getString("data");
		if(data !=null && !data.equals("error")){
		  JSONObject jsonobj1 = new JSONObject(data);
		  String info = jsonobj1.getString("info");
		  // "info" is itself parsed as an object, so each of the five keys below must exist or
		  // getString throws.
		  JSONObject jobj = new JSONObject(info);
		  String logo = jobj.getString("logo");
		  String phone = jobj.getString("phone");
          String homeImage = jobj.getString("home_image");
          String campaign = jobj.getString("campaign_image");
          String vip = jobj.getString("vip_image");
          
          Map<String,String> map = new HashMap<String, String>();
          map.put("logo", logo);
          map.put("phone", phone);
          // Result keys drop underscores and suffixes, e.g. "home_image" becomes "homeimage".
          map.put("homeimage", homeImage);
          map.put("campaignimage", campaign);
          map.put("vipimage", vip);
		return map ;
		}
		return null ;
	}

}
