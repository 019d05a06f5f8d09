/*
 * Common base for parsers that turn response JSON text into a typed result T.
 */
package com.bribetix.windows.parser;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseParser<T> {

	    /**
	     * Returns the "response" value, e.g. "ok" for {"response":"ok"}; null input, blank input
	     * or a value of "error" give null.
	     */
	    public String checkResponse(String json) throws JSONException {
	    	String responseStr = null ;
	    	if (json != null && !"".equals(json.trim())) {
	    		JSONObject re = new JSONObject(json);
	    		String response=re.getString("response");
	    		if(response!=null && !response.equals("error")){
	    			responseStr = response ;
	    		}
	    	}
	        return responseStr;
	    }

	public abstract T parseJSON(String json) throws JSONException ;
	
}
