/*
 * Stores the string result as "ptstr" in loginPrefs, then opens HuiYuanActivity with the
 * activity's phone and finishes TiaoZhuanActivity. The result must be a String, or the cast
 * throws.
 */
package com.bribetix.windows.activity;

import android.content.Intent;
import android.content.SharedPreferences;

final class TiaoZhuanCallback implements ResultCallback {

    final TiaoZhuanActivity activity;
    
    TiaoZhuanCallback(TiaoZhuanActivity activity) {
        
        this.activity = activity;
    }
    
    @Override
    public final void onResult(Object obj) {

        String ptStr = (String) obj;
        
        SharedPreferences.Editor loginEditor = activity.loginPrefs.edit();
        loginEditor.putString("ptstr", ptStr);
        // commit saves synchronously, so the value is written before the next screen starts.
        loginEditor.commit();
        
        Intent intent = new Intent(activity, HuiYuanActivity.class);
        intent.putExtra("phone", activity.phone);
        activity.startActivity(intent);
        activity.finish();
    }
}
