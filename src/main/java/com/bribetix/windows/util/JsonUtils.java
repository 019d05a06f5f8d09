package com.bribetix.windows.util;

import com.google.gson.Gson;
import com.bribetix.windows.domain.VIPObject;

/**
 * 把用户资料转成JSON
 *
 */
public final class JsonUtils {

    /**
     * Only these four fields are set; Gson leaves the null ones out by default.
     */
    public static String toJson2(String nickname, String avatar,
                                 int gender, String birthday) {
        Gson gson =new Gson();
        return gson.toJson(new VIPObject(nickname,avatar,gender,birthday));
    }
}
