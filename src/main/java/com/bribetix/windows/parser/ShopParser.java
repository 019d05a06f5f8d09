/*
 * Assembles a shop detail map from the object nested in the response's "data": a Shop from "shop"
 * plus Campaign, Barber and Hair_Style lists from "camp", "barb" and "hair". The keys are "shop",
 * "clist", "blist" and "hlist", and the result stays null when "data" is "error".
 */
package com.bribetix.windows.parser;

import com.bribetix.windows.util.JsonUtils;
import com.bribetix.windows.domain.Barber;
import com.bribetix.windows.domain.Campaign;
import com.bribetix.windows.domain.Hair_Style;
import com.bribetix.windows.domain.Shop;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopParser extends BaseParser<Map<String,Object>>{

	@Override
	public Map<String, Object> parseJSON(String json) throws JSONException {
		JSONObject jsonobj = new JSONObject(json) ;
	    String data = jsonobj.getString("data");
	    Map<String,Object> map = null ;
	    if(data !=null && !data.equals("error")){
	    	JSONObject jsondata = new JSONObject(data);
	    	String shop = jsondata.getString("shop");
	    	String camp = jsondata.getString("camp");
	    	String barb = jsondata.getString("barb");
	    	// All four keys must exist or getString throws JSONException.
	    	String hair = jsondata.getString("hair");

	    	// Converted without a null check, unlike the three lists below.
	    	Shop shopinfo =  JsonUtils.fromJson(shop, Shop.class);
	    	
	    	List<Campaign> clist = null ;
	    	if(camp !=null){
		    	 clist = JsonUtils.fromJsonList(camp, Campaign.class);
	    	}
	    	
	    	List<Barber> blist = null ;
	    	if(barb !=null){
	    		blist =JsonUtils.fromJsonList(barb, Barber.class);
	    	}
	    	
	    	List<Hair_Style> hlist = null ;
	    	if(hair !=null){
	    		hlist = JsonUtils.fromJsonList(hair, Hair_Style.class);
	    	}
	    	
	    	// List keys are put even when a list stayed null.
	    	map = new HashMap<String, Object>();
	    	map.put("shop", shopinfo);
	    	map.put("clist", clist);
	    	map.put("blist", blist);
	    	map.put("hlist", hlist);
	    }
		return map;
	}

}
