/*
 * Returns the top-level "data" string of a response unchanged; getString throws JSONException when
 * "data" is absent.
 */
package com.bribetix.windows.parser;

import org.json.JSONException;
import org.json.JSONObject;


public class BarberCollectParser extends BaseParser<String> {

    @Override
    public String parseJSON(String json) throws JSONException {
        JSONObject jsonobj = new JSONObject(json) ;
        String data = jsonobj.getString("data");
        return data ;
    }

}
