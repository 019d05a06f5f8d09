/*
 * Returns the "ptstr" string nested in the response's "data" object, or null when "data" equals
 * "error".
 */
package com.bribetix.windows.parser;

import org.json.JSONException;
import org.json.JSONObject;

public class WeiBoParser extends BaseParser<String> {

	@Override
	public String parseJSON(String json) throws JSONException {
		JSONObject jsonobj = new JSONObject(json) ;
		String data = jsonobj.getString("data");
		if(data!=null && !data.equals("error")){
			JSONObject jsonobj1 = new JSONObject(data);
			// Throws JSONException if "ptstr" is absent.
			String ptstr = jsonobj1.getString("ptstr");
			return ptstr ;
		}
		return null ;
	}

}
