/*
 * Builds a map for one hairstyle from the object nested in the response's "data": a Hair_Style
 * from "hair" under "hairstyle" and an HsStatus from "status" under "hss". A "data" value of
 * "error" yields null.
 */
package com.bribetix.windows.parser;

import com.bribetix.windows.util.JsonUtils;
import com.bribetix.windows.domain.Hair_Style;
import com.bribetix.windows.domain.HsStatus;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HairStyleParser extends BaseParser<Map<String,Object>>{

	@Override
	public Map<String, Object> parseJSON(String json) throws JSONException {
		JSONObject jsonobj = new JSONObject(json) ;
	    String data = jsonobj.getString("data");
	    Map<String,Object> map=null;
	    if(data !=null && !data.equals("error")){
	    	JSONObject jsonobj1 = new JSONObject(data);
	    	String hair = jsonobj1.getString("hair");
	    	Hair_Style hairstyle =null;
	    	map = new HashMap<String, Object>();
	    	if(hair!=null && !hair.equals("error")){
	    		hairstyle = JsonUtils.fromJson(hair,Hair_Style.class);
	    	}
	    	String status = jsonobj1.getString("status");
	    	if(status !=null){
	    		HsStatus hstatus = JsonUtils.fromJson(status, HsStatus.class);
	    		map.put("hss", hstatus);
	    	}
	    	// "hairstyle" is put in every case and holds null when "hair" was "error"; "hss"
	    	// appears only when a status was converted.
	    	map.put("hairstyle", hairstyle);
	    }
		return map;
	}
	
}
