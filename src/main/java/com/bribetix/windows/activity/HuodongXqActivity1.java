/*
 * Shows a fixed web page in a WebView and offers a share dialog whose banner and icon views both
 * use HuodongWebDialogCancelListener; back finishes the screen.
 */
package com.bribetix.windows.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.bribetix.windows.R;

public class HuodongXqActivity1 extends Activity implements View.OnClickListener {
	private ImageView shareButton, backButton;
	LoadingDialog shareDialog;
	private WebView webView;

	@Override
	public void onClick(View arg0) {
		int id = arg0.getId();
		switch (id) {
		case R.id.hdxq_web_share:
			// Unlike HuodongXqActivity, no message is set on this dialog before it is shown.
			shareDialog = new LoadingDialog(HuodongXqActivity1.this);
			shareDialog.getBannerView().setOnClickListener(new HuodongWebDialogCancelListener(this));
			shareDialog.getIconView().setOnClickListener(new HuodongWebDialogCancelListener(this));
			shareDialog.show();
			break;
		case R.id.custom_titlebar_back:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_huodong_xiangxi_1);
		shareButton = (ImageView) findViewById(R.id.hdxq_web_share);
		backButton = (ImageView) findViewById(R.id.custom_titlebar_back);
		webView = (WebView) findViewById(R.id.hdxq_web);
		
		// 加载一个网页
		webView.loadUrl("http://www.google.com");
		// The listeners are bound after the page load starts; loadUrl returns without waiting for
		// the page.
		shareButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}
}
