/*
 * Reads a VIPObject from "vip" and a Consum list from "consume" in the object nested in the
 * response's "data", and stores them under "vipinfo" and "clist".
 */
package com.bribetix.windows.parser;

import com.bribetix.windows.util.JsonUtils;
import com.bribetix.windows.domain.Consum;
import com.bribetix.windows.domain.VIPObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VIPParser extends BaseParser<Map<String,Object>> {

	/**
	 * The result is null only when "data" equals "error". A "vip" or "consume" value of "error"
	 * just omits "vipinfo" or "clist" from the map.
	 */
	@Override
	public Map<String, Object> parseJSON(String json) throws JSONException {
		JSONObject jsonobj = new JSONObject(json) ;
	    String data = jsonobj.getString("data");
	    Map<String,Object> map = null ;
	    if(data !=null && !data.equals("error")){
	    	JSONObject jsondata = new JSONObject(data);
	    	String vip = jsondata.getString("vip");
	    	// Both keys must exist, or getString throws JSONException before the map is created.
	    	String consume = jsondata.getString("consume");
	    	
	    	// The map is created before either check, so when both values are "error" the caller
	    	// gets an empty map, not null.
	    	map = new HashMap<String, Object>();
	    	if(vip !=null && !vip.equals("error")){
	    		VIPObject vipobj = JsonUtils.fromJson(vip, VIPObject.class);
	    		map.put("vipinfo", vipobj);
	    	}
	    	if(consume != null && !consume.equals("error")){
	    		List<Consum> conlist = JsonUtils.fromJsonList(consume, Consum.class);	
	    		map.put("clist", conlist);	
	    	}
	    }
		return map;
	}

}
