/*
 * Shows one campaign from the "hdxqlist" string list extra: entry 0 is the title, 1 the content, 2
 * the share message and 3 the image URL. The poster goes through ImageLoader, with a cache path
 * built from the MD5 of the URL, and imageCallback is given this activity. Share opens a
 * LoadingDialog showing the share message. Both of the dialog's views use
 * HuodongDialogCancelListener.
 */
package com.bribetix.windows.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribetix.windows.R;
import com.bribetix.windows.util.ImageLoadCallback;
import com.bribetix.windows.util.ImageLoader;

import java.util.List;

public class HuodongXqActivity extends Activity implements View.OnClickListener {
	private ImageView posterView, shareButton, backButton;
	private TextView titleView, contentView;
	private String imageUrl;
	String shareMessage;
	LoadingDialog shareDialog;
	
	/**
	 * 图片加载回调
	 */
	private ImageLoadCallback imageCallback = new HuodongBitmapCallback(this);

	@Override
	public void onClick(View arg0) {
		int id = arg0.getId();
		switch (id) {
		case R.id.hdxq_share:
			shareDialog = new LoadingDialog(HuodongXqActivity.this);
			shareDialog.setMessage(shareMessage);
			shareDialog.getBannerView().setOnClickListener(new HuodongDialogCancelListener(this));
			shareDialog.getIconView().setOnClickListener(new HuodongDialogCancelListener(this));
			shareDialog.show();
			break;
		case R.id.custom_titlebar_back:
			backButton.setBackgroundResource(R.drawable.back);
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_huodong_xiangxi);

		posterView = (ImageView) findViewById(R.id.hdxq_img);
		titleView = (TextView) findViewById(R.id.hdxq_title);
		contentView = (TextView) findViewById(R.id.hdxq_content);
		shareButton = (ImageView) findViewById(R.id.hdxq_share);
		backButton = (ImageView) findViewById(R.id.custom_titlebar_back);

		shareButton.setOnClickListener(this);
		backButton.setOnClickListener(this);

		// The list needs at least four entries, or get throws IndexOutOfBoundsException. A missing
		// extra gives null, and the first get then throws NullPointerException.
		List<String> details = getIntent().getStringArrayListExtra(
				"hdxqlist");

		String title = details.get(0);
		String content = details.get(1);
		shareMessage = details.get(2);
		imageUrl = details.get(3);

		titleView.setText(title);
		contentView.setText(content);

		// The cache path is the cache directory string joined with the MD5 of the URL. posterView
		// and imageCallback are passed along with the path and URL.
		Bitmap hdxqBitmap = ImageLoader.loadBitmap(ImageLoader.getImageCacheDir().concat(
				ImageLoader.md5(imageUrl)), imageUrl, imageCallback, posterView);
		// A null result shows the align drawable in place of the poster.
		if (hdxqBitmap == null) {
			posterView.setImageResource(R.drawable.align);
		} else {
			posterView.setImageBitmap(hdxqBitmap);
		}

		// Applies to whichever image was set above, placeholder or bitmap.
		posterView.setScaleType(ImageView.ScaleType.CENTER_CROP);
	}

}
