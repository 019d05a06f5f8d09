/*
 * Reads categories and hairstyles from the object nested in the response's "data" and returns them
 * under "catelist" and "hlist". The result stays null when "data" is "error".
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

public class GuestClassic_HairStyleParser extends BaseParser<Map<String,Object>> {

	@Override
	public Map<String, Object> parseJSON(String json) throws JSONException {
		JSONObject jsonobj = new JSONObject(json) ;
	    String data = jsonobj.getString("data");
	    Map<String,Object> map = null ;
	    if(data !=null && !data.equals("error")){
	    	JSONObject jsondata = new JSONObject(data);
	    	String cate = jsondata.getString("cate");
	    	// No "coll" entry is read, so the nested object needs only "cate" and "hair" to avoid
	    	// JSONException.
	    	String hair = jsondata.getString("hair");
	    	
	    	List<Category> catelist = null ;
	    	if(cate!=null){
	    		catelist = JsonUtils.fromJsonList(cate, Category.class);
	    	}
	    	List<Hair_Style> hlist = null ;
	    	if(hair!=null){
	    		hlist = JsonUtils.fromJsonList(hair, Hair_Style.class);
	    	}
	    	map = new HashMap<String, Object>();
	    	// Both keys are put even if a list remained null.
	    	map.put("catelist", catelist);
	    	map.put("hlist", hlist);
	    }
		return map;
	}

}
