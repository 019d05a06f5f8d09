/*
 * Converts the response's "data" text directly into a list of Campaign objects, with no nested
 * object in between; "error" in "data" yields null.
 */
package com.bribetix.windows.parser;

import com.bribetix.windows.util.JsonUtils;
import com.bribetix.windows.domain.Campaign;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CampaignParser extends BaseParser<List<Campaign>> {

	@Override
	public List<Campaign> parseJSON(String json) throws JSONException {
		// Throws JSONException for input that is not a JSON object.
		JSONObject jsonobj = new JSONObject(json) ;
	    String data = jsonobj.getString("data");
	    if(data !=null && !data.equals("error")){
	    	List<Campaign> campaign = JsonUtils.fromJsonList(data,Campaign.class);
	    	return campaign ;
	    }
		return null;
	}
}
