/*
 * Handles the Weibo OAuth result for SinaOAuthActivity. On success it builds the shared access
 * token and saves the raw token under "token" in loginPrefs. If the session is valid, it asks the
 * users API for the profile of uid, which SinaUserInfoListener turns into the next screen. Cancel,
 * error and exception each only show a toast.
 */
package com.bribetix.windows.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboAuthListener;
import com.weibo.sdk.android.WeiboDialogError;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.api.UsersAPI;

final class SinaAuthListener implements WeiboAuthListener {

    final SinaOAuthActivity activity;
    
    SinaAuthListener(SinaOAuthActivity activity) {
        
        this.activity = activity;
    }
    
    @Override
    public final void onCancel() {
        
        Toast.makeText(activity.getApplicationContext(), "Auth cancel", Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onComplete(Bundle values) {
        
        String token = values.getString("access_token");
        String expires_in = values.getString("expires_in");
        String uid = values.getString("uid");
        
        // accessToken is static, so it outlives this activity and is shared by the whole process.
        SinaOAuthActivity.accessToken = new Oauth2AccessToken(token, expires_in);

        Log.i("SinaOAuthActivity", "SinaOAuthActivity.accessToken:" + SinaOAuthActivity.accessToken);

        SharedPreferences.Editor loginEditor = activity.loginPrefs.edit();
        loginEditor.putString("token", token);
        // commit writes synchronously, and the token is saved before the validity check, so a
        // token that is not valid is still stored.
        loginEditor.commit();

        if (SinaOAuthActivity.accessToken.isSessionValid()) {
            
            Log.i("SinaOAuthActivity", "uid:   " + uid);
            
            try {
                
                // This only probes whether WeiboAPI is on the classpath; a missing class is logged
                // and the flow continues.
                Class.forName("com.weibo.sdk.android.api.WeiboAPI");
            }
            catch (ClassNotFoundException e) {
                
                Log.i("SinaOAuthActivity", "com.weibo.sdk.android.api.WeiboAPI not found");
            }

            Log.i("SinaOAuthActivity", "SinaOAuthActivity.accessToken:" + SinaOAuthActivity.accessToken);
            
            UsersAPI usersAPI = new UsersAPI(SinaOAuthActivity.accessToken);
            
            Log.i("SinaOAuthActivity", "UIDSTR:" + uid);
            // uid must be a decimal string; null or any other text makes parseLong throw
            // NumberFormatException.
            long numericUid = Long.parseLong(uid);
            
            usersAPI.show(numericUid, new SinaUserInfoListener(this, uid));
        }
    }

    @Override
    public final void onError(WeiboDialogError e) {
        
        Toast.makeText(activity.getApplicationContext(), "Auth error : " + e.getMessage(), Toast.LENGTH_LONG)
                .show();
    }

    @Override
    public final void onWeiboException(WeiboException e) {
        
        Toast.makeText(activity.getApplicationContext(), "Auth exception : " + e.getMessage(), Toast.LENGTH_LONG)
                .show();
    }
}
