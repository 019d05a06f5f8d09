/*
 * Wraps Gson. toJson builds a profile VIPObject and serializes it, while the fromJson methods and
 * toMap parse JSON; each call creates a fresh Gson.
 */
package com.bribetix.windows.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bribetix.windows.domain.VIPObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 把用户资料转成JSON，以及解析器用的JSON转对象
 *
 */
public final class JsonUtils {

    public static String toJson(String nickname, String avatar,
                                 int gender, String birthday) {
        Gson gson =new Gson();
        return gson.toJson(new VIPObject(nickname,avatar,gender,birthday));
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return new Gson().fromJson(json, clazz);
    }

    public static <T> List<T> fromJsonList(String json, Class<T> clazz) {
        // A raw List class would lose the element type, so TypeToken.getParameterized builds
        // ArrayList<clazz> and Gson returns typed elements instead of maps.
        return new Gson().fromJson(json, TypeToken.getParameterized(ArrayList.class, clazz).getType());
    }

    public static Map<String, Object> toMap(String json) {
        // Gson reads JSON numbers in an Object-valued map as Double, so an id of 5 comes back as
        // 5.0.
        return new Gson().fromJson(json, new TypeToken<Map<String, Object>>() {}.getType());
    }
}
