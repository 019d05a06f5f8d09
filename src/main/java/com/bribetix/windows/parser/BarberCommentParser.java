/*
 * Extracts one Barber from the "barb" entry nested in a response's "data" object, or returns null
 * when "data" is empty.
 */
package com.bribetix.windows.parser;

import com.bribetix.windows.util.JsonUtils;
import com.bribetix.windows.domain.Barber;

import org.json.JSONException;
import org.json.JSONObject;


public class BarberCommentParser extends BaseParser<Barber> {

	@Override
	public Barber parseJSON(String json) throws JSONException {
		JSONObject jsonobj = new JSONObject(json) ;
	    String data = jsonobj.getString("data");
	    // Any other text in "data" that is not a JSON object makes the next constructor throw
	    // JSONException.
	    if(data !=null && !data.equals("")){
	    	JSONObject jobj = new JSONObject(data);
	    	String barb =  jobj.getString("barb");
	    	if(barb!=null){
	    		Barber barber = JsonUtils.fromJson(barb, Barber.class);
	    		return barber ;
	    	}
	    }
		return null;
	}

}
