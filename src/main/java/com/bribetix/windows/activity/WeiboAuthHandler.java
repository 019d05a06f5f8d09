/*
 * Receives the callback page JSON from WeiboAuthHolder as message 1, tears down the WebView and
 * parses the JSON with Gson into WeiboResponse. On type 1 it saves the token to UserSession, for
 * Sina with flag "1" or QQ with flag "2", then opens TiaoZhuanActivity. Other message codes and
 * response types only reach the base handler, which leaves the screen open.
 */
package com.bribetix.windows.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.bribetix.windows.util.UserSession;

/**
 * 处理微博授权回调页面返回的结果
 */
final class WeiboAuthHandler extends Handler {
    
    final WeiBoAuthorizeActivity activity;
    
    WeiboAuthHandler(WeiBoAuthorizeActivity activity) {
        
        this.activity = activity;
    }
    
    @Override
    public final void handleMessage(Message msg) {
        
        switch (msg.what) {
            
            case 1: {
                
                activity.webView.clearCache(true);
                activity.webView.clearFormData();
                activity.webView.clearHistory();
                activity.webView.clearSslPreferences();
                activity.webView.clearMatches();
                activity.webView.clearView();
                // The WebView is destroyed before the JSON is used, so nothing may touch it after
                // this message.
                activity.webView.destroy();
                
                String json = (String) msg.obj;
                WeiboResponse response = new WeiboResponse(activity);
                Gson gson = new Gson();
                // The response built with the activity is replaced by Gson's own instance; Gson
                // fills type and data by field name, and the activity field is left null.
                response = gson.fromJson(json, WeiboResponse.class);
                
                if (1 == response.getType()) {
                    
                    // data must be present when type is 1, or getData returns null and getToken
                    // throws.
                    String tokenStr = response.getData().getToken();
                    
                    if ("1".equals(activity.weiboFlag)) {
                        
                        // init is called again before every setter and save, so each UserSession
                        // call follows an init.
                        UserSession.init(activity);
                        UserSession.setSinaToken(tokenStr);
                        UserSession.init(activity);
                        UserSession.saveSinaLogin();
                    }
                    else if ("2".equals(activity.weiboFlag)) {
                        
                        UserSession.init(activity);
                        UserSession.setQqToken(tokenStr);
                        UserSession.init(activity);
                        
                        // QQ also stores the uid, while the Sina branch stores only the token.
                        UserSession.setQqUid(response.getData().getUid());
                        UserSession.init(activity);
                        UserSession.saveQqLogin();                        
                    }
                    
                    // Binding needs the account's uid and type ("WB" Sina, "QW" QQ), and takes on the
                    // phone this screen was opened with; the page gives no profile.
                    Intent intent = new Intent(activity, TiaoZhuanActivity.class).putExtra("WeiBoFlag", activity.weiboFlag)
                            .putExtra("uid", response.getData().getUid())
                            .putExtra("utype", "1".equals(activity.weiboFlag) ? "WB" : "QW")
                            .putExtra("phone", activity.getIntent().getStringExtra("phone"));
                    activity.startActivity(intent);
                    activity.finish();
                }
                break;
            }
        }
        
        super.handleMessage(msg);
    }
}
