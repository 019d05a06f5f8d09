/*
 * Reads the "ilike" string nested inside the response's "data" object; a "data" value of exactly
 * "error" yields null instead.
 */
package com.bribetix.windows.parser;

import org.json.JSONException;
import org.json.JSONObject;

public class BarberLikeParser extends BaseParser<String> {

	@Override
	public String parseJSON(String json) throws JSONException {
		JSONObject jsonobj = new JSONObject(json) ;
	    String data = jsonobj.getString("data");
	    if(data!=null && !data.equals("error")){
	    	JSONObject jsonobj1 = new JSONObject(data);
	    	// Throws JSONException if "ilike" is absent.
	    	String ilike = jsonobj1.getString("ilike");
	    	return ilike ;
	    }
		return null;
	}
}
