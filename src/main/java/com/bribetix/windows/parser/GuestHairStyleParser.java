/*
 * Extracts one Hair_Style from the "hair" entry nested in the response's "data" and returns it in
 * a map under "hairstyle".
 */
package com.bribetix.windows.parser;

import com.bribetix.windows.util.JsonUtils;
import com.bribetix.windows.domain.Hair_Style;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GuestHairStyleParser extends BaseParser<Map<String,Object>>{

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
	    	// A "hair" value of "error" does not fail the call: the map is still returned, holding
	    	// null under "hairstyle".
	    	if(hair!=null && !hair.equals("error")){
	    		hairstyle = JsonUtils.fromJson(hair,Hair_Style.class);
	    	}
	    	map.put("hairstyle", hairstyle);
	    }
		return map;
	}

}
