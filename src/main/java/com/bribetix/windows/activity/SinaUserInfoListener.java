/*
 * Turns the profile JSON into one userName JSON string through JsonUtils. It then forwards that
 * string with uid, the type "WB" and the phone the OAuth activity was started with.
 */
package com.bribetix.windows.activity;

import android.content.Intent;
import android.util.Log;

import com.bribetix.windows.util.JsonUtils;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives the Weibo profile, then opens TiaoZhuanActivity and finishes the OAuth activity. The
 * activity is reached through authListener.activity.
 */
final class SinaUserInfoListener implements RequestListener {

    final SinaAuthListener authListener;
    
    private final String uid;    
    
    /**
     * Holds the JSON built from the profile, and stays null if parsing fails before toJson.
     */
    private String userName;
    // 0 : 未知 ; 1 : 男 ; 2 : 女
    private int gender; 
    
    SinaUserInfoListener(SinaAuthListener authListener,String uid) {
        
        this.authListener = authListener;
        this.uid = uid;
    }
    
    @Override
    public final void onComplete(String response) {
    
        try {
            JSONObject jsonresponse = new JSONObject(response);
            String nick = jsonresponse.getString("screen_name");
            String sex = jsonresponse.getString("gender");
            
            // Gender codes f, m and n map to 2, 1 and 0; any other value keeps the field's default
            // of 0.
            if (sex.equals("f")) {
              
                gender = 2;
            }
            else if (sex.equals("m")) {
                
                gender = 1;
            }
            else if (sex.equals("n")) {
                
                gender = 0;
            }
                    
            String image = jsonresponse.getString("profile_image_url");
            userName = JsonUtils.toJson(nick, image, gender, null);
        }
        catch (JSONException e) {
            
            e.printStackTrace();
        }
        
        // phone comes from the intent that opened SinaOAuthActivity and is passed on unchanged.
        String phone = authListener.activity.getIntent().getStringExtra("phone");

        Intent intent = new Intent(authListener.activity, TiaoZhuanActivity.class);
        intent.putExtra("uinfo", userName);
        intent.putExtra("utype", "WB");
        intent.putExtra("uid", uid);
        intent.putExtra("phone", phone);
        authListener.activity.startActivity(intent);
        authListener.activity.finish();
    }

    @Override
    public final void onError(WeiboException e) {
        
        // Errors are only logged, and the OAuth activity stays open with no next screen.
        Log.i("SinaOAuthActivity", "onError" + e.getMessage());
    }

    @Override
    public final void onIOException(IOException e) {
        
        Log.i("SinaOAuthActivity", "onIOException" + e.getMessage());
    }
}
