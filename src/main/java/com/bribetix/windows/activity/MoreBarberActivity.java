/*
 * Lists one shop's barbers in a grid. loadData posts the intent's "sid" with rank "0" and the
 * saved "ptstr" to R.string.url_barber_list, and BarberListLoadCallback receives the parsed reply.
 * initContentView creates barbers and vipBarbers, which other classes given this activity share.
 * The follow tab sends vipBarbers on to MoreBarberVIPActivity. requestVo and requestParams are
 * fields rather than locals, so the spinner listener and the callbacks can reach them.
 */
package com.bribetix.windows.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;

import com.bribetix.windows.R;
import com.bribetix.windows.adapter.BarberAdapter;
import com.bribetix.windows.domain.Barber;
import com.bribetix.windows.domain.RequestVo;
import com.bribetix.windows.parser.BarberListParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Barbers of one shop by rank. The left tab shows them all; the right tab opens the barbers the
 * user follows and needs a login.
 */
public class MoreBarberActivity extends BaseActivity implements View.OnClickListener {

	private SharedPreferences prefs;
	private ImageView backButton;
	private ImageView allButton;
	private ImageView followButton;
	Spinner filterSpinner;
	GridView barberGrid;
	// The spinner position is sent as "rank": 0 is every rank, 1 to 4 the ranks that
	// BarberDataCallback names.
	List<String> rankLabels = Arrays.asList("全部", "督导", "总监", "特技", "高级");
	Map<String, String> preferences;
	List<Barber> barbers;
	List<Barber> vipBarbers;
	/**
	 * The screen size comes from prefs and falls back to 480 by 800.
	 */
	int screenWidth;
	int screenHeight;
	LoadingDialog confirmDialog;
	RequestVo requestVo;
	HashMap<String, String> requestParams;
	/**
	 * The callbacks are built at field init, so they exist before loadData uses loadCallback.
	 */
	private ResultCallback loadCallback = new BarberListLoadCallback(this);
	ResultCallback vipCallback = new BarberListRefreshCallback(this);

	@Override
	protected void findViews() {
		backButton = (ImageView) findViewById(R.id.more_barber_back_id);
		allButton = (ImageView) findViewById(R.id.more_barber_left_id);
		followButton = (ImageView) findViewById(R.id.more_barber_right_id);
		filterSpinner = (Spinner) findViewById(R.id.more_barber_select_id);
		barberGrid = (GridView) findViewById(R.id.more_barber_gridview_id);
	}

	@Override
	protected void onViewClick(View v) {
		switch (v.getId()) {
		case R.id.more_barber_back_id:
			finish();
			break;
		case R.id.more_barber_left_id:
			// The all tab rebuilds the adapter over the current barbers list, then runs
			// BarberLoadingTask with an empty string.
			barberGrid.setAdapter(new BarberAdapter(this, barbers, barberGrid, screenWidth, screenHeight));
			new BarberLoadingTask(this, this).execute("");
			break;
		case R.id.more_barber_right_id:
			// A saved "ptstr" counts as being logged in.
			if (null != prefs.getString("ptstr", null)) {
				Intent intent = new Intent(this, MoreBarberVIPActivity.class);
				Bundle bundle = new Bundle();
				// The cast holds because initContentView creates an ArrayList, which is also
				// Serializable, as putSerializable needs.
				bundle.putSerializable("blist", (ArrayList<Barber>) vipBarbers);
				intent.putExtras(bundle);
				startActivity(intent);
			} else {
				// Without a login, a new dialog is built whose icon view leads to the login
				// screen.
				confirmDialog = new LoadingDialog(this);
				confirmDialog.setMessage("您需要先登录才能完成操作");
				confirmDialog.getBannerView().setOnClickListener(new BarberDialogCancelListener(this));
				confirmDialog.getIconView().setOnClickListener(new LoginRedirectClickListener(this));
				confirmDialog.show();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void initContentView() {
		setContentView(R.layout.activity_morebarber);
		barbers = new ArrayList<Barber>();
		vipBarbers = new ArrayList<Barber>();
		prefs = getSharedPreferences("login", Context.MODE_PRIVATE);
		screenWidth = prefs.getInt("width", 480);
		screenHeight = prefs.getInt("height", 800);
	}

	@Override
	protected void loadData() {
		requestParams = new HashMap<String, String>();
		requestVo = new RequestVo();
		requestVo.context = context;
		requestVo.requestUrl = R.string.url_barber_list;
		requestVo.requestDataMap = requestParams;
		requestVo.jsonParser = new BarberListParser();
		requestParams.put("sid", getIntent().getStringExtra("sid"));
		requestParams.put("rank", "0");
		requestParams.put("ptstr", prefs.getString("ptstr", null));
		// Sends the request through BaseActivity's requestData.
		super.requestData(requestVo, loadCallback);
	}

	@Override
	protected void bindListeners() {
		backButton.setOnClickListener(this);
		allButton.setOnClickListener(this);
		followButton.setOnClickListener(this);
		barberGrid.setOnItemClickListener(new BarberItemClickListener(this));
		filterSpinner.setOnItemSelectedListener(new RankSpinnerListener(this));
	}

	@Override
	protected void initAdapters() {
		// BarberListLoadCallback gives the grid its adapter.
	}

}
