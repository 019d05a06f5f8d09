/*
 * Reads categories, hairstyles and the "coll" text from the object nested in the response's
 * "data". It returns them in a map under "catelist", "hlist" and "coll", and the result stays null
 * when "data" is "error".
 */
package com.bribetix.windows.parser;

import com.bribetix.windows.util.JsonUtils;
import com.bribetix.windows.domain.Category;
import com.bribetix.windows.domain.Hair_Style;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Classic_HairStyleParser extends BaseParser<Map<String,Object>> {

	@Override
	public Map<String, Object> parseJSON(String json) throws JSONException {
		JSONObject jsonobj = new JSONObject(json) ;
	    String data = jsonobj.getString("data");
	    Map<String,Object> map = null ;
	    if(data !=null && !data.equals("error")){
	    	JSONObject jsondata = new JSONObject(data);
	    	String cate = jsondata.getString("cate");
	    	String hair = jsondata.getString("hair");
	    	// "coll" is passed through as raw text with no conversion.
	    	String coll = jsondata.getString("coll");
	    	List<Category> catelist = null ;
	    	if(cate!=null){
	    		catelist = JsonUtils.fromJsonList(cate, Category.class);
	    	}
	    	List<Hair_Style> hlist = null ;
	    	if(hair!=null){
	    		hlist = JsonUtils.fromJsonList(hair, Hair_Style.class);
	    	}
	    	map = new HashMap<String, Object>();
	    	// All three keys are put even when a list stayed null, so containsKey cannot tell a
	    	// skipped list apart from a converted one.
	    	map.put("catelist", catelist);
	    	map.put("hlist", hlist);
	    	map.put("coll", coll);
	    	
	    }
		return map;
	}

}
