/*
 * Shop detail screen. loadData sends the shop id from the intent to the shop-attribute endpoint,
 * and ShopDataResultListener receives the answer; this class does not parse it itself.
 * initContentView creates empty hair style and barber lists and tries to read the device position.
 * onViewClick turns clicks on the three hair tiles and three barber tiles into detail screens for
 * the matching list entry. The introductions, campaigns, shop coordinates and share message are
 * package-visible fields that this class never assigns. onDestroy stops the carousel timer and the
 * location updates.
 */
package com.bribetix.windows.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bribetix.windows.R;
import com.bribetix.windows.domain.Barber;
import com.bribetix.windows.domain.Campaign;
import com.bribetix.windows.domain.Hair_Style;
import com.bribetix.windows.domain.RequestVo;
import com.bribetix.windows.parser.ShopParser;
import com.bribetix.windows.ui.OneShotGallery;
import com.bribetix.windows.util.ImageLoadCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

//TODO:店铺
public class ShopActivity extends BaseActivity implements OnClickListener {
	private ImageView backButton, classicButton, moreBarberButton;;// 返回键，经典理发
	private RelativeLayout locationLayout, shareLayout;// 导航，分享
	private TextView nameText; // 店名
	TextView introTitle, priceText,addressText; // 介绍标题
	OneShotGallery gallery; // 轮播图
	ImageView introButton; // 查看介绍
	ImageView hairStyleView1, hairStyleView2, hairStyleView3;// 查看发型
	ImageView barberView1, barberView2, barberView3;// 查看理/造型师
	String dialogMessage;
	LoadingDialog dialog;

	/**
	 * Shop coordinates passed to the map screen as xpos and ypos; they are not assigned in this
	 * class.
	 */
	double posX, posY;	
	/**
	 * Device position found in initContentView. It stays 0.0 when GPS is disabled or when neither
	 * provider has a last fix.
	 */
	private double latitude;
	private double longitude;
	int screenWidth,screenHeight;
	
	int currentIndex = 0;
	private String selectedBarberId, selectedHairId, sid;

	List<Hair_Style> hairStyles;
	List<Barber> barbers;
	List<Campaign> campaigns;
	List<String> introduces;

	/**
	 * The timer task and the handler are created with this activity. galleryTimer is only read
	 * here, where onDestroy cancels it if it is set.
	 */
	TimerTask galleryTimerTask = new ShopCarouselTask(this);
	Timer galleryTimer;
	/**
	 * The same listener object is passed to requestLocationUpdates and to removeUpdates, which is
	 * what lets onDestroy unregister it.
	 */
	private LocationListener locationListener = new ShopLocationListener(this);
	Handler handler = new ShopCarouselHandler(this);
	private ResultCallback shopCallback = new ShopDataResultListener(this);
	ImageLoadCallback requestListener = new ShopImageLoadListener(this);

	@Override
	protected void findViews() {
		backButton = (ImageView) findViewById(R.id.iv_shop_back);
		classicButton  = (ImageView) findViewById(R.id.iv_shop_hair_more);
		moreBarberButton = (ImageView) findViewById(R.id.iv_shop_barber_more);
		locationLayout = (RelativeLayout) findViewById(R.id.rl_shop_location);
		shareLayout = (RelativeLayout) findViewById(R.id.rl_shop_share);
		nameText = (TextView) findViewById(R.id.tv_filter_rate);
		introTitle = (TextView) findViewById(R.id.tv_shop_title);
		gallery = (OneShotGallery) findViewById(R.id.gallery);
		introButton = (ImageView) findViewById(R.id.iv_shop_view_introduce);
		priceText = (TextView) findViewById(R.id.tv_shop_price);
		addressText = (TextView) findViewById(R.id.tv_shop_address);
		hairStyleView1 = (ImageView) findViewById(R.id.iv_shop_hair_1);
		hairStyleView2 = (ImageView) findViewById(R.id.iv_shop_hair_2);
		hairStyleView3 = (ImageView) findViewById(R.id.iv_shop_hair_3);
		barberView1 = (ImageView) findViewById(R.id.iv_shop_barber_1);
		barberView2 = (ImageView) findViewById(R.id.iv_shop_barber_2);
		barberView3 = (ImageView) findViewById(R.id.iv_shop_barber_3);
	}

	@Override
	protected void onViewClick(View v) {
		switch (v.getId()) {
		case R.id.iv_shop_back: //退出店铺界面
			finish();
			break;
		case R.id.iv_shop_view_introduce: //查看介绍
			Intent intent = new Intent(this, ShopIntroduceActivity.class);
			// The cast needs introduces to be an ArrayList or null. ShopIntroduceActivity reads
			// its entry 0 as the title and entry 1 as the body.
			intent.putStringArrayListExtra("introduce", (ArrayList<String>) introduces);
			startActivity(intent);
			overridePendingTransition(R.anim.anim_enter,R.anim.anim_exit);
			break;
		case R.id.rl_shop_share: //分享
			dialog = new LoadingDialog(this);
			// dialogMessage is shown as it is; the cancel and confirm listeners sit on the banner
			// and icon views.
			dialog.setMessage(dialogMessage);
			dialog.getBannerView().setOnClickListener(new ShopDialogCancelListener(this));
			dialog.getIconView().setOnClickListener(new ShopDialogConfirmListener(this));
			dialog.show();
			break;
		case R.id.rl_shop_location: // 导航
			Intent mapIntent = new Intent(this,LMapActivity.class);
			// The map screen gets both the shop's coordinates and the device's, and the device's
			// are 0.0 if no fix was found.
			mapIntent.putExtra("xpos", posX);
			mapIntent.putExtra("ypos", posY);
			mapIntent.putExtra("latitude", latitude);
			mapIntent.putExtra("longitude", longitude);
			startActivity(mapIntent);
			break;
		case R.id.iv_shop_hair_1:
			// Each tile maps to a fixed index: tile 1 to entry 0, tile 2 to entry 1, tile 3 to
			// entry 2. With two hair styles loaded, tile 3 does nothing. The lists start empty, so
			// clicks before they get entries are ignored.
			if (hairStyles.size() > 0) {
				selectedHairId = hairStyles.get(0).getId();
				// An entry without an id opens nothing.
				if (selectedHairId != null) {
					Intent hairIntent = new Intent(this,HairStyleActivity.class);
					hairIntent.putExtra("hid", selectedHairId);
					startActivity(hairIntent);
				}
			}
			break;
		case R.id.iv_shop_hair_2:
			if (hairStyles.size() > 1) {
				selectedHairId = hairStyles.get(1).getId();
				if (selectedHairId != null) {
					Intent hairIntent = new Intent(this,HairStyleActivity.class);
					hairIntent.putExtra("hid", selectedHairId);
					startActivity(hairIntent);
				}
			}
			break;
		case R.id.iv_shop_hair_3:
			if (hairStyles.size() > 2) {
				selectedHairId = hairStyles.get(2).getId();
				if (selectedHairId != null) {
					Intent hairIntent = new Intent(this,HairStyleActivity.class);
					hairIntent.putExtra("hid", selectedHairId);
					startActivity(hairIntent);
				}
			}
			break;
		case R.id.iv_shop_hair_more: // 看更多经典
			Intent csc = new Intent(this, Classic_hairStyle_Activity.class);
			// The "more" screens are keyed by the shop id read in loadData.
			csc.putExtra("sid", sid);
			startActivity(csc);
			break;
		case R.id.iv_shop_barber_1:
			if (barbers.size() > 0) {
				selectedBarberId = barbers.get(0).getId();
				if (selectedBarberId != null) {
					Intent barberIntent = new Intent(this,BarberActivity.class);
					barberIntent.putExtra("bid", selectedBarberId);
					startActivity(barberIntent);
				}
			}
			break;
		case R.id.iv_shop_barber_2:
			if (barbers.size() > 1) {
				selectedBarberId = barbers.get(1).getId();
				if (selectedBarberId != null) {
					Intent barberIntent = new Intent(this,BarberActivity.class);
					barberIntent.putExtra("bid", selectedBarberId);
					startActivity(barberIntent);
				}
			}
			break;
		case R.id.iv_shop_barber_3:
			if (barbers.size() > 2) {
				selectedBarberId = barbers.get(2).getId();
				if (selectedBarberId != null) {
					Intent barberIntent = new Intent(this,BarberActivity.class);
					barberIntent.putExtra("bid", selectedBarberId);
					startActivity(barberIntent);
				}
			}
			break;
		case R.id.iv_shop_barber_more:
			Intent barber = new Intent(this, MoreBarberActivity.class);
			barber.putExtra("sid", sid);
			startActivity(barber);
			break;
		}

	}

	@Override
	protected void initContentView() {
		setContentView(R.layout.shop_layout);
		// Starting with empty lists means tile clicks find size 0 and do nothing until the lists
		// get entries.
		barbers = new ArrayList<Barber>();
		hairStyles = new ArrayList<Hair_Style>();
		// Location is only tried when the GPS provider is enabled; otherwise latitude and
		// longitude stay 0.0.
		LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
		//使用GPS定位提供者定位时
		if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
	        Location location=manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
	        if(location!=null){
	            //获取纬度
	            latitude = location.getLatitude();
	            //获取经度
	            longitude =location.getLongitude();
	        }else{
	            //使用网络定位提供者获取定位信息
	        	manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000L, 0.0F, locationListener);
	            // Network updates have just been requested every 1000 ms with no minimum distance.
	            // The network's last fix, if any, is used right away, and later fixes go to
	            // ShopLocationListener.
	            Location networkLocation=manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
	            if(networkLocation!=null){
	                //获取纬度
	                latitude=networkLocation.getLatitude();
	                //获取经度
	                longitude=networkLocation.getLongitude();
	            }
	        }
	        System.out.println("lat"+latitude+":lon"+longitude);
		}
		//获取屏幕宽高
		SharedPreferences preferences = getSharedPreferences("login",Context.MODE_PRIVATE);
		// Sizes stored under "width" and "height" in the login preferences, or 480 by 800 when
		// they are absent.
		screenWidth = preferences.getInt("width", 480);
		screenHeight = preferences.getInt("height", 800);
	}

	/**
	 * The carousel's timer and the location updates end with the screen.
	 */
	@Override
	protected void onDestroy() {
		if (galleryTimer != null) {
			galleryTimer.cancel();
		}
		((LocationManager) getSystemService(LOCATION_SERVICE)).removeUpdates(locationListener);
		super.onDestroy();
	}

	@Override
	protected void loadData() {
		Intent intent = getIntent();
		String version = intent.getStringExtra("version");
		sid = intent.getStringExtra("sid");
		HashMap<String, String> params = new HashMap<String, String>();
		RequestVo request = new RequestVo();
		request.context = context;
		request.requestUrl = R.string.SHOPATRRIBUTEFIND;
		request.requestDataMap = params;
		params.put("version", version);
		// version and sid come from the starting intent. sid is also kept for the more-barber and
		// more-style screens.
		params.put("sid", sid);
		request.jsonParser = new ShopParser();

		requestData(request, shopCallback);
	}

	@Override
	protected void bindListeners() {
		backButton.setOnClickListener(this);
		classicButton.setOnClickListener(this);
		moreBarberButton.setOnClickListener(this);
		// Promotion clicks on the carousel go to ShopPromotionClickListener rather than to
		// onViewClick.
		gallery.setOnItemClickListener(new ShopPromotionClickListener(this));
		locationLayout.setOnClickListener(this);
		shareLayout.setOnClickListener(this);
		introButton.setOnClickListener(this);
		hairStyleView1.setOnClickListener(this);
		barberView1.setOnClickListener(this);
		hairStyleView2.setOnClickListener(this);
		barberView2.setOnClickListener(this);
		hairStyleView3.setOnClickListener(this);
		barberView3.setOnClickListener(this);
	}

	@Override
	protected void initAdapters() {
	}

}
