/*
 * Watches the authorization WebView. When a page at the Sina or QQ callback URL finishes loading,
 * it runs script that passes the page's inner HTML to local_obj.showSource, which starts the token
 * hand-off.
 */
package com.bribetix.windows.activity;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WeiboWebViewClient extends WebViewClient {
    
    final WeiBoAuthorizeActivity activity;
    
    WeiboWebViewClient(WeiBoAuthorizeActivity activity) {
        
        this.activity = activity;
    }
    
    @Override
    public final void onPageFinished(WebView view, String url) {

        Log.e("Test", "WBAAc onPageFinished url=" + url);
        
        // The callback is matched by a substring anywhere in the URL, so any scheme or query
        // string still matches.
        if (url.indexOf("api.salon.example/oauth/sinaCallback") != -1) {
            
            activity.webView.loadUrl("javascript:window.local_obj.showSource(document.getElementsByTagName('html')[0].innerHTML);");
        }
        else if (url.indexOf("api.salon.example/oauth/qqweiboCallback") != -1) {
            
            activity.webView.loadUrl("javascript:window.local_obj.showSource(document.getElementsByTagName('html')[0].innerHTML);");
        }
        else {
            
            // Only pages that are not callbacks reach the base method; callback pages skip it.
            super.onPageFinished(view, url);
        }
    }
    
    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {

        Log.e("Test", "WBAAc onPageStarted url=" + url);
       
        super.onPageStarted(view, url, favicon);
    }
}
