/*
 * Returns the "ptstr" string from the object nested in the response's "data"; unlike most parsers
 * here, a "data" value that is not an object throws JSONException.
 */
package com.bribetix.windows.parser;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginParser extends BaseParser<String> {

	@Override
	public String parseJSON(String json) throws JSONException {
		JSONObject jsonobj = new JSONObject(json) ;
		String data = jsonobj.getString("data");
		if(data!=null){
			JSONObject jsonobj1 = new JSONObject(data);
			String ptstr = jsonobj1.getString("ptstr");
			return ptstr ;
		}
		return null ;
	}

}
