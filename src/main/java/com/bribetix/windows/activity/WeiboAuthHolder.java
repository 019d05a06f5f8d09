package com.bribetix.windows.activity;

import android.webkit.JavascriptInterface;

/**
 * The page script's local_obj: showSource hands the JSON of the callback page to
 * WeiboAuthHandler as message 1.
 */
final class WeiboAuthHolder {
    
    final WeiBoAuthorizeActivity activity;
    
    WeiboAuthHolder(WeiBoAuthorizeActivity activity) {
        
        this.activity = activity;
    }

    @JavascriptInterface
    public void showSource(String html) {

        activity.handler.obtainMessage(1, html.substring(html.indexOf('{'), html.lastIndexOf('}') + 1)).sendToTarget();
    }
}
