/*
 * Shows, in a grid, the barber list received under "blist". initAdapters needs the list and the
 * screen size that initContentView reads, and item clicks go to VipBarberItemClickListener.
 */
package com.bribetix.windows.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.bribetix.windows.R;
import com.bribetix.windows.adapter.BarberGridAdapter;
import com.bribetix.windows.domain.Barber;

import java.util.List;

/**
 * Shows the barbers passed in by the caller under "blist"; it makes no network request.
 */
public class MoreBarberVIPActivity extends BaseActivity implements View.OnClickListener {

	private ImageView backButton;
	private GridView barberGrid;
	List<Barber> vipBarbers;
	private int screenWidth;
	private int screenHeight;

	@Override
	protected void findViews() {
		backButton = (ImageView) findViewById(R.id.more_vip_back_id);
		barberGrid = (GridView) findViewById(R.id.more_vip_gridview_id);
	}

	@Override
	protected void onViewClick(View v) {
		if (v.getId() == R.id.more_vip_back_id) {
			finish();
		}
	}

	@Override
	protected void initContentView() {
		setContentView(R.layout.activity_morevip);
		// The caller must put "blist" as a Serializable list. If the intent has no extras,
		// getExtras returns null and this line throws.
		vipBarbers = (List<Barber>) getIntent().getExtras().getSerializable("blist");
		SharedPreferences prefs = getSharedPreferences("login", Context.MODE_PRIVATE);
		// Falls back to 480 by 800 when no size is saved, the same as MoreBarberActivity.
		screenWidth = prefs.getInt("width", 480);
		screenHeight = prefs.getInt("height", 800);
	}

	@Override
	protected void initAdapters() {
		barberGrid.setAdapter(new BarberGridAdapter(this, vipBarbers, barberGrid, screenWidth, screenHeight));
	}

	@Override
	protected void bindListeners() {
		backButton.setOnClickListener(this);
		barberGrid.setOnItemClickListener(new VipBarberItemClickListener(this));
	}

	@Override
	protected void loadData() {
		// The barbers come with the intent; nothing is requested.
	}

}
