/*
 * Returns the "dislike" string nested in the response's "data" object, or null when "data" is the
 * string "error".
 */
package com.bribetix.windows.parser;

import org.json.JSONException;
import org.json.JSONObject;

public class HairDislikeParser extends BaseParser<String> {

	@Override
	public String parseJSON(String json) throws JSONException {
		JSONObject jsonobj = new JSONObject(json) ;
	    String data = jsonobj.getString("data");
	    if(data!=null && !data.equals("error")){
	    	JSONObject jsonobj1 = new JSONObject(data);
	    	// Throws JSONException if "dislike" is absent.
	    	String dislike = jsonobj1.getString("dislike");
	    	return dislike ;
	    }
		return null;
	}

}
