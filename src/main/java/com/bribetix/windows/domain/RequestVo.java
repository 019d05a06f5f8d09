/*
 * Public-field bundle of one request's int requestUrl, data map, Context and reply parser.
 */
package com.bribetix.windows.domain;

import android.content.Context;

import com.bribetix.windows.parser.BaseParser;

import java.util.HashMap;

public class RequestVo {
	
	public int requestUrl;
	public HashMap<String, String>  requestDataMap;
	public Context context;
	public BaseParser<?> jsonParser;
}
