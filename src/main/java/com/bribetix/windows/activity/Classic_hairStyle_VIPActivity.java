/*
 * Shows a grid of styles passed in under the "hlist" extra and fetches nothing itself; taps on
 * grid items go to VipHairStyleItemClickListener and the back image closes the screen.
 */
package com.bribetix.windows.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.bribetix.windows.R;
import com.bribetix.windows.adapter.HairStyleAdapter;
import com.bribetix.windows.domain.Hair_Style;

import java.util.List;

public class Classic_hairStyle_VIPActivity extends BaseActivity implements View.OnClickListener {

	private ImageView backButton;
	private GridView styleGrid;
	List<Hair_Style> styles;
	private int screenWidth;
	private int screenHeight;

	@Override
	protected void findViews() {
		backButton = (ImageView) findViewById(R.id.vip_left_id);
		styleGrid = (GridView) findViewById(R.id.vip_all_hairstyle_girdview_id);
	}

	@Override
	protected void onViewClick(View v) {
		switch (v.getId()) {
		case R.id.vip_left_id:
			backButton.setBackgroundResource(R.drawable.back);
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void initContentView() {
		setContentView(R.layout.classic_hairstyle_vip_layout);
		// Read here because BaseActivity calls initContentView before initAdapters, which builds
		// the adapter from styles; the caller must supply extras, or getExtras() returns null and
		// this throws.
		styles = (List<Hair_Style>) getIntent().getExtras().getSerializable(
				"hlist");
		SharedPreferences prefs = getSharedPreferences("login",
				Context.MODE_PRIVATE);
		screenWidth = prefs.getInt("width", 480);
		// Width and height fall back to 480 and 800 and are passed on to HairStyleAdapter.
		screenHeight = prefs.getInt("height", 800);
	}

	@Override
	protected void loadData() {

	}

	@Override
	protected void bindListeners() {
		backButton.setOnClickListener(this);
		styleGrid.setOnItemClickListener(new VipHairStyleItemClickListener(this));
	}

	@Override
	protected void initAdapters() {
		HairStyleAdapter adapter = new HairStyleAdapter(this, styles,
				styleGrid, screenWidth, screenHeight);
		styleGrid.setAdapter(adapter);

	}

}
