/*
 * Reads one Barber from the "barb" entry nested in the response's "data" object and returns it in
 * a map under "barb"; "data" equal to "error" gives null.
 */
package com.bribetix.windows.parser;

import com.bribetix.windows.util.JsonUtils;
import com.bribetix.windows.domain.Barber;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GuestBarberParser extends BaseParser<Map<String,Object>> {

	@Override
	public Map<String, Object> parseJSON(String json) throws JSONException {
		JSONObject jsonobj = new JSONObject(json) ;
	    String data = jsonobj.getString("data");
	    if(data!=null && !data.equals("error")){
	    	JSONObject jsonobj1 = new JSONObject(data);
	    	String barb = jsonobj1.getString("barb");
	    	// Unlike the list parser, "barb" here is converted as a single object, not a list.
	    	Map<String,Object> map = new HashMap<String, Object>();
	    	if(barb!=null){
	    		Barber barber = JsonUtils.fromJson(barb, Barber.class);
	    		map.put("barb", barber);
	    	}
	    	return map ;
	    }
		return null;
	}

}
