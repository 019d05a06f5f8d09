/*
 * Returns the response's "data" string unchanged; getString throws JSONException when the key is
 * missing.
 */
package com.bribetix.windows.parser;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistCodeParser extends BaseParser<String>{

	@Override
	public String parseJSON(String json) throws JSONException {
		JSONObject jsonobj = new JSONObject(json) ;
		String data = jsonobj.getString("data");
		return data ;
	}

}
