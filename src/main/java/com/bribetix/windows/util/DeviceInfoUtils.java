/*
 * Reads the device model and manufacturer from android.os.Build and returns them in a new HashMap
 * under the keys modle and manufacturer.
 */
package com.bribetix.windows.util;

import android.os.Build;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取设备的详情信息
 *
 */
public final class DeviceInfoUtils {

    /**
     * 获取设备的详情信息
     */
    public static Map<String,String> getDeviceInfo() {
        Build build = new Build();
        String model = build.MODEL;
        String manufacturer = build.MANUFACTURER;
        Map<String,String> map=new HashMap<String,String>();
        // The key modle keeps the spelling of DeviceInfo's field, so map keys and field names line
        // up.
        map.put("modle",model);
        map.put("manufacturer",manufacturer);


        return map;
    }

}
