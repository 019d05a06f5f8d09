package com.bribetix.windows.parser;

import com.bribetix.windows.util.JsonUtils;
import com.bribetix.windows.domain.Category;
import com.bribetix.windows.domain.Hair_Style;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HairStyleListParser extends BaseParser<Map<String,Object>>{

	/**
	 * Unlike Classic_HairStyleParser, the map keys are
	 * "cate" and "hair". Returns null when "data" equals "error".
	 */
	@Override
	public Map<String, Object> parseJSON(String json) throws JSONException {
		JSONObject jsonobj = new JSONObject(json) ;
	    String data = jsonobj.getString("data");
	    if(data!=null && !data.equals("error")){
	    	JSONObject jsondata = new JSONObject(data);
	    	String cate = jsondata.getString("cate");
	    	String hair = jsondata.getString("hair");
	    	// Neither list has a null guard. Keys cate, hair and coll must all exist in data or
	    	// JSONException is thrown before any map is returned.
	    	List<Category> catelist = JsonUtils.fromJsonList(cate, Category.class);
	    	List<Hair_Style> hlist = JsonUtils.fromJsonList(hair, Hair_Style.class);
	    	// "coll" must be present even though it is not used
	    	jsondata.getString("coll");
	    	Map<String,Object> map = new HashMap<String, Object>();
	    	map.put("cate", catelist);
	    	map.put("hair", hlist);
	    	return map ;
	    }
		return null;
	}

}
