/*
 * Turns a response's nested "barb" entry into a list of Barber objects and wraps it in a map under
 * "blist". A "data" value of "error" yields null rather than a map.
 */
package com.bribetix.windows.parser;

import com.bribetix.windows.util.JsonUtils;
import com.bribetix.windows.domain.Barber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BarberListParser extends BaseParser<Map<String,Object>>{

	@Override
	public Map<String, Object> parseJSON(String json) throws JSONException {
		JSONObject jsonobj = new JSONObject(json) ;
	    String data = jsonobj.getString("data");
	    if(data!=null && !data.equals("error")){
	    	JSONObject jsonobj1 = new JSONObject(data);
	    	String barb = jsonobj1.getString("barb");
	    	// The map is created before the "barb" check, so callers get an empty map rather than
	    	// null when that check skips the list.
	    	Map<String,Object> map = new HashMap<String, Object>();
	    	if(barb!=null){
	    		List<Barber> blist = JsonUtils.fromJsonList(barb, Barber.class);
	    		map.put("blist", blist);
	    	}
	    	
	    	return map ;
	    }
		return null;
	}

}
