/*
 * Converts the response's "data" text into a list of Messages and writes both the raw text and the
 * list to standard output.
 */
package com.bribetix.windows.parser;

import com.bribetix.windows.util.JsonUtils;
import com.bribetix.windows.domain.Messages;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageParser extends BaseParser<List<Messages>> {
	@Override
	public List<Messages> parseJSON(String json) throws JSONException {
		JSONObject jsonobj = new JSONObject(json) ;
	    String data = jsonobj.getString("data");
	    System.out.println(data);
	    // Stays null when "data" is "error", and that null is what the caller receives.
	    List<Messages> list = null ;
	    if(data !=null && !data.equals("error")){
	    	list = JsonUtils.fromJsonList(data, Messages.class);
	    	System.out.println(list);
	    }
		return list;
	}

}
