/*
 * Hosts a WebView for weibo authorization. onCreate sets the layout and reads the "WeiBoFlag"
 * extra. initAdapters enables JavaScript, exposes a WeiboAuthHolder to the page, turns off file
 * access, caching and saved form data, installs WeiboWebViewClient, and loads one of two
 * authorization pages chosen by the flag.
 */
package com.bribetix.windows.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bribetix.windows.R;

public class WeiBoAuthorizeActivity extends BaseActivity {

    // UI elements

    WebView webView;

    /**
     * weiboFlag is taken from the launching intent, and it is null when the "WeiBoFlag" extra is
     * missing.
     */
    String weiboFlag;

    Handler handler = new WeiboAuthHandler(this);

    private WebViewClient webViewClient = new WeiboWebViewClient(this);

    @Override
    public final void findViews() {
        webView = (WebView) findViewById(R.id.weibo_authorize_web_view);
    }

    @Override
    protected final void onViewClick(View view) {
    }

    @Override
    protected final void initContentView() {
    }

    @Override
    protected final void loadData() {
    }

    @Override
    public final void bindListeners() {
    }

    @Override
    public final void initAdapters() {
        webView.getSettings().setJavaScriptEnabled(true);
        // Page scripts can reach the WeiboAuthHolder under the name local_obj; this works only
        // because JavaScript is enabled on the line above.
        webView.addJavascriptInterface(new WeiboAuthHolder(this), "local_obj");

        // With file access, app cache, form data and password saving all off, the view can't open
        // local files and doesn't keep what is typed into the page.
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setSavePassword(false);

        // The client is installed before either loadUrl call, so it sees the first page load.
        // Using "1".equals keeps a null flag from throwing, and any flag other than "1" or "2"
        // loads no page.
        webView.setWebViewClient(webViewClient);
        // "1" opens the Sina authorization page, "2" the Tencent Weibo one
        if ("1".equals(weiboFlag)) {
            webView.loadUrl("https://auth.example/oauth/sina");
        } else if ("2".equals(weiboFlag)) {
            webView.loadUrl("https://auth.example/oauth/qqweibo");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set and weiboFlag is read before super.onCreate, so both are in place by
        // the time the base class's creation code runs.
        setContentView(R.layout.weibo_authorize);
        weiboFlag = getIntent().getStringExtra("WeiBoFlag");
        super.onCreate(savedInstanceState);
    }
}
