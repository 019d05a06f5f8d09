package com.bribetix.windows.util;

import java.util.Arrays;
import java.util.List;

/**
 * Reads a city key of the shop list answer, "bid_cid" (e.g. "58_2"): entry 0 is the business id,
 * entry 1 the city id that the city's shops carry as cid.
 */
public final class CityShopLoader {

	public static List<String> loadCity(String id) {
		return Arrays.asList(id.split("_"));
	}
}
