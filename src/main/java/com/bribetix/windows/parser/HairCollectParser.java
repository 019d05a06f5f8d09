/*
 * Returns the "collect" string nested in the response's "data" object, or null when "data" is the
 * string "error".
 */
package com.bribetix.windows.parser;

import org.json.JSONException;
import org.json.JSONObject;


public class HairCollectParser extends BaseParser<String> {

	@Override
	public String parseJSON(String json) throws JSONException {
		JSONObject jsonobj = new JSONObject(json) ;
	    String data = jsonobj.getString("data");
	    if(data !=null && !data.equals("error")){
	    	JSONObject jsondata = new JSONObject(data);
	    	// Throws JSONException if "collect" is absent.
	    	String collect = jsondata.getString("collect");
	    	return collect ;
	    }
		return null;
	}

}
