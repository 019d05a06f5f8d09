/*
 * Builds a detail map for one barber from three entries nested in the response's "data" object: a
 * Barber from "barb", a BbStatus from "satus" and a Comment list from "comm". A "data" value of
 * "error" yields null.
 */
package com.bribetix.windows.parser;

import com.bribetix.windows.util.JsonUtils;
import com.bribetix.windows.domain.Barber;
import com.bribetix.windows.domain.BbStatus;
import com.bribetix.windows.domain.Comment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BarberParser extends BaseParser<Map<String,Object>>{

	@Override
	public Map<String, Object> parseJSON(String json) throws JSONException {
		JSONObject jsonobj = new JSONObject(json) ;
	    String data = jsonobj.getString("data");
	    if(data!=null && !data.equals("error")){
	    	JSONObject jsonobj1 = new JSONObject(data);
	    	// All three keys must exist, because getString throws JSONException for any missing
	    	// one before the map is built.
	    	String barb = jsonobj1.getString("barb");
	    	// The text is read from the "satus" key but stored under "status" in the result.
	    	String status = jsonobj1.getString("satus");
	    	String comment = jsonobj1.getString("comm");
	    	Map<String,Object> map = new HashMap<String, Object>();
	    	if(barb!=null){
	    		Barber barber = JsonUtils.fromJson(barb, Barber.class);
	    		map.put("barb", barber);
	    	}
	    	if(status!=null){
	    		BbStatus bstatus = JsonUtils.fromJson(status, BbStatus.class);
	    		map.put("status", bstatus);
	    	}
	    	if(comment!=null){
	    		List<Comment> commentList = JsonUtils.fromJsonList(comment, Comment.class);
	    		map.put("commlist", commentList);
	    	}
	    	
	    	return map ;
	    }
		return null;
	}

}
