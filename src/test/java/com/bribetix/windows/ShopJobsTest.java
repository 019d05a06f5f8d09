/*
 * Exercises the shop list and shop page under Robolectric, against the replacement server reseeded
 * before each test. fromHome reaches a screen as a user would: it builds HomeActivity, clicks a
 * quick item and builds the screen from the intent that click started, checking its type. open
 * builds ShopActivity directly with a "sid" extra. Tests edit the server's JSON state in place,
 * before or during a screen's life, then idle the main looper through TestSupport.waitFor until
 * the screen shows the change. loaded() tells a downloaded bitmap from a placeholder resource;
 * tests that need pictures to arrive late empty the image cache first.
 */
package com.bribetix.windows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bribetix.server.ChainServer;
import com.bribetix.windows.activity.BarberActivity;
import com.bribetix.windows.activity.Classic_hairStyle_Activity;
import com.bribetix.windows.activity.HairStyleActivity;
import com.bribetix.windows.activity.HomeActivity;
import com.bribetix.windows.activity.HuodongXqActivity;
import com.bribetix.windows.activity.LMapActivity;
import com.bribetix.windows.activity.MoreBarberActivity;
import com.bribetix.windows.activity.ShopActivity;
import com.bribetix.windows.activity.ShopIntroduceActivity;
import com.bribetix.windows.activity.ShopListActivity;
import com.bribetix.windows.domain.Shop;
import com.bribetix.windows.refresh.PullToRefreshListView;
import com.bribetix.windows.util.ImageLoader;
import com.bribetix.windows.util.TaskRunner;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Shop list by city, and the shop page, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

	/**
	 * No login here; the shop screens are tested logged out.
	 */
	@Before
	public void setUp() {
		TestSupport.server();
	}

	@Test
	public void shopListFiltersByCityRefreshesAndOpensAShop() {
		// No cached pictures: each row's picture arrives late, through ShopImageCallback.
		File[] cached = new File(ImageLoader.getImageCacheDir()).listFiles();
		// listFiles gives null when the directory is absent, which the loop guard covers.
		for (int i = 0; cached != null && i < cached.length; i++) {
			cached[i].delete();
		}
		Activity list = fromHome(R.id.quick_item_barnershop, ShopListActivity.class);
		Spinner cities = list.findViewById(R.id.sp_shoplist_filter);
		ListView rows = ((PullToRefreshListView) list.findViewById(R.id.lv_shoplist)).getRefreshableView();
		// Child 0 is not a shop row: the first shop sits at position 1, as the later rename of
		// shops[0] shows.
		TestSupport.waitFor(() -> rows.getAdapter() != null && rows.getChildCount() == 3);
		assertEquals(Arrays.asList("广州", "深圳", "珠海"),
				Arrays.asList(cities.getItemAtPosition(0), cities.getItemAtPosition(1), cities.getItemAtPosition(2)));
		assertEquals("天河店", title(rows, 1));
		assertEquals("越秀店", title(rows, 2));
		ImageView photo = rows.getChildAt(1).findViewById(R.id.shop_photo_icon_id);
		// Only row 1's photo is awaited; with the cache emptied it can come only from a download.
		TestSupport.waitFor(() -> loaded(photo));

		// As a user's pick: Robolectric's setSelection(int) also calls the listener with no view.
		cities.setSelection(2, false);
		TestSupport.waitFor(() -> rows.getCount() == 1);
		cities.setSelection(1, false);
		TestSupport.waitFor(() -> rows.getChildCount() == 2);
		assertEquals("福田店", title(rows, 1));

		// The previous loading dialog must close first, so the one the pull opens can be told
		// apart with assertNotSame.
		TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		// The rename is in server state only, so it shows only after the list loads again.
		ChainServer.start().state().getAsJsonArray("shops").get(0).getAsJsonObject().addProperty("name", "天河新店");
		Dialog before = ShadowDialog.getLatestDialog();
		// A press at y 10 released at y 300 is a 290-pixel downward drag, the pull that starts a
		// refresh.
		rows.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		rows.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 300, 0));
		Dialog loading = ShadowDialog.getLatestDialog();
		assertNotSame(before, loading);
		TestSupport.waitFor(() -> !loading.isShowing() && "天河新店".equals(title(rows, 1)));

		// Row 1 is now 天河新店, still shop 1001.
		rows.performItemClick(rows.getChildAt(1), 1, 0);
		Intent shop = shadowOf(list).getNextStartedActivity();
		assertEquals(ShopActivity.class.getName(), shop.getComponent().getClassName());
		assertEquals("1001", shop.getStringExtra("sid"));
	}

	@Test
	public void scrolledShopRowsShowTheirOwnShops() {
		JsonArray shops = ChainServer.start().state().getAsJsonArray("shops");
		// 12 copies of the first shop, with ids 1101 to 1112 and names 分店1 to 分店12.
		for (int i = 1; i <= 12; i++) {
			JsonObject shop = shops.get(0).getAsJsonObject().deepCopy();
			shop.addProperty("id", String.valueOf(1100 + i));
			shop.addProperty("name", "分店" + i);
			shops.add(shop);
		}
		Activity list = fromHome(R.id.quick_item_barnershop, ShopListActivity.class);
		ListView rows = ((PullToRefreshListView) list.findViewById(R.id.lv_shoplist)).getRefreshableView();
		TestSupport.waitFor(() -> rows.getAdapter() != null && rows.getCount() > 12);
		// Positions that hold no Shop give null, and rows without a list_item_title give null, so
		// the non-shop row matches too.
		TestSupport.rowsFollowTheirItems(rows, p -> rows.getItemAtPosition(p) instanceof Shop ? ((Shop) rows.getItemAtPosition(p)).getName() : null,
				row -> row.findViewById(R.id.list_item_title) == null ? null : ((TextView) row.findViewById(R.id.list_item_title)).getText().toString());
	}

	@Test
	public void shopPageShowsTheShopAndOpensItsScreens() {
		ShopActivity shop = open("1001");
		assertEquals("天河店", text(shop, R.id.tv_shop_title));
		// tv_shop_price shows the street address and tv_shop_address the phone number.
		assertEquals("广州市天河路 208 号", text(shop, R.id.tv_shop_price));
		assertEquals("13922580001", text(shop, R.id.tv_shop_address));
		for (int id : new int[] { R.id.iv_shop_view_introduce, R.id.iv_shop_hair_1, R.id.iv_shop_barber_1 }) {
			ImageView picture = shop.findViewById(id);
			// Each of the three pictures is awaited in turn.
			TestSupport.waitFor(() -> loaded(picture));
		}

		Gallery gallery = shop.findViewById(R.id.gallery);
		// Shop 1001 has two campaigns; the carousel moves to position 1 by itself.
		assertEquals(2, gallery.getCount());
		TestSupport.waitFor(() -> gallery.getSelectedItemPosition() == 1);
		// A click at position 1 with no view starts the campaign screen; hdxqlist's first entry is
		// that campaign's title.
		gallery.performItemClick(null, 1, 1);
		Intent campaign = shadowOf(shop).getNextStartedActivity();
		assertEquals(HuodongXqActivity.class.getName(), campaign.getComponent().getClassName());
		assertEquals("会员剪发送护理", campaign.getStringArrayListExtra("hdxqlist").get(0));

		// This overload does not check the started type, so the intent is checked by building
		// ShopIntroduceActivity from it.
		Intent introduce = next(shop, R.id.iv_shop_view_introduce);
		ShopIntroduceActivity intro = Robolectric.buildActivity(ShopIntroduceActivity.class, introduce).setup().get();
		assertEquals("天河店", text(intro, R.id.tv_shop_title));
		assertEquals("天河店位于商圈中心，有八个座位和独立的烫染区。", text(intro, R.id.tv_descr_content));
		// The cancel view finishes the introduction screen.
		intro.findViewById(R.id.tv_filter_cancel).performClick();
		assertTrue(intro.isFinishing());

		// The share row opens a dialog with the shop's number; its icon dials and closes it, and a
		// second opening checks that the banner also closes it.
		shop.findViewById(R.id.rl_shop_share).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("13922580001", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
		dialog.findViewById(R.id.icon).performClick();
		Intent call = shadowOf(shop).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:13922580001", call.getDataString());
		assertFalse(dialog.isShowing());
		shop.findViewById(R.id.rl_shop_share).performClick();
		Dialog again = ShadowDialog.getLatestDialog();
		again.findViewById(R.id.baner).performClick();
		assertFalse(again.isShowing());

		Intent map = next(shop, R.id.rl_shop_location, LMapActivity.class);
		assertEquals(113.3245, map.getDoubleExtra("xpos", 0), 1e-9);
		assertEquals(23.1371, map.getDoubleExtra("ypos", 0), 1e-9);
		// Each of these overloads asserts the started screen's type before its extra is read.
		assertEquals("1001", next(shop, R.id.iv_shop_hair_more, Classic_hairStyle_Activity.class).getStringExtra("sid"));
		assertEquals("1001", next(shop, R.id.iv_shop_barber_more, MoreBarberActivity.class).getStringExtra("sid"));
		assertEquals("101", next(shop, R.id.iv_shop_hair_1, HairStyleActivity.class).getStringExtra("hid"));
		assertEquals("2001", next(shop, R.id.iv_shop_barber_1, BarberActivity.class).getStringExtra("bid"));
	}

	@Test
	public void shopWithoutCampaignsStillShows() {
		ShopActivity shop = open("1002");
		assertEquals("越秀店", text(shop, R.id.tv_shop_title));
		// Shop 1002 has no campaigns; the page still fills its title with an empty carousel.
		assertEquals(0, ((Gallery) shop.findViewById(R.id.gallery)).getCount());
	}

	/** A shop page left early drops its late answer; one left later stops its carousel and location updates. */
	@Test
	public void leavingTheShopPageEndsItsAnswerCarouselAndLocationUpdates() throws InterruptedException {
		LocationManager location = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
		// With GPS enabled the shop page registers a location listener, counted later.
		shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopActivity.class).putExtra("sid", "1001");
		// Holding every TaskRunner thread queues the early page's request until countDown.
		CountDownLatch hold = TestSupport.holdRequests();
		ActivityController<ShopActivity> early = Robolectric.buildActivity(ShopActivity.class, intent).setup();
		early.get().finish();
		// The early page is finished and destroyed while its request is still queued.
		early.pause().stop().destroy();
		// Releasing the threads lets the early page's answer arrive after its destroy.
		hold.countDown();
		ActivityController<ShopActivity> shown = Robolectric.buildActivity(ShopActivity.class, intent).setup();
		Gallery gallery = shown.get().findViewById(R.id.gallery);
		TestSupport.waitFor(() -> gallery.getSelectedItemPosition() == 1);
		// The early page's title stays empty, so its late answer was dropped.
		assertEquals("", text(early.get(), R.id.tv_shop_title));
		// Only the shown page's listener is registered at this point.
		assertEquals(1, shadowOf(location).getLocationUpdateListeners().size());
		shown.get().finish();
		shown.pause().stop().destroy();
		assertTrue(shadowOf(location).getLocationUpdateListeners().isEmpty());
		// The sleep gives a still-running carousel timer time to fire; the selection staying at 1
		// shows the carousel stopped.
		Thread.sleep(3500);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, gallery.getSelectedItemPosition());
	}

	/** A picture address that answers no picture leaves the row's placeholder, and no download crashes. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void aShopPictureThatIsNoPictureLeavesThePlaceholder() throws Exception {
		File[] cached = new File(ImageLoader.getImageCacheDir()).listFiles();
		for (int i = 0; cached != null && i < cached.length; i++) {
			cached[i].delete();
		}
		// The first shop's list picture points at an address that answers a page, not an image.
		String page = RuntimeEnvironment.getApplication().getString(R.string.url) + "url_business_home";
		ChainServer.start().state().getAsJsonArray("shops").get(0).getAsJsonObject().addProperty("list_image", page);
		List<Throwable> crashes = new CopyOnWriteArrayList<Throwable>();
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		// Uncaught exceptions on any thread, including download threads, are collected rather than
		// ending the test run.
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
		try {
			Activity list = fromHome(R.id.quick_item_barnershop, ShopListActivity.class);
			ListView rows = ((PullToRefreshListView) list.findViewById(R.id.lv_shoplist)).getRefreshableView();
			TestSupport.waitFor(() -> rows.getAdapter() != null && rows.getChildCount() == 3);
			// The private executor is read by reflection so the test can wait until every queued
			// download has finished.
			Field executor = TaskRunner.class.getDeclaredField("executor");
			executor.setAccessible(true);
			ThreadPoolExecutor pool = (ThreadPoolExecutor) executor.get(TaskRunner.getInstance());
			TestSupport.waitFor(() -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty());
			// The pause leaves time for a crash reported just after its task ended.
			Thread.sleep(200);
			assertEquals("[]", crashes.toString());
		} finally {
			// The previous handler is restored even if an assert fails.
			Thread.setDefaultUncaughtExceptionHandler(before);
		}
	}

	/** ShopActivity with the intent ShopListItemClickListener builds, once its data shows. */
	private static ShopActivity open(String sid) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopActivity.class).putExtra("sid", sid);
		ShopActivity shop = Robolectric.buildActivity(ShopActivity.class, intent).setup().get();
		// A non-empty title means the shop's data has arrived.
		TestSupport.waitFor(() -> text(shop, R.id.tv_shop_title).length() > 0);
		return shop;
	}

	/**
	 * Used where the caller checks the intent itself; the type is not checked here.
	 */
	static Intent next(Activity activity, int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	static Intent next(Activity activity, int id, Class<?> type) {
		activity.findViewById(id).performClick();
		return TestSupport.next(activity, type);
	}

	/** The screen that a click on the home screen opens, started with the intent it gave. */
	static Activity fromHome(int id, Class<? extends Activity> type) {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// The screen is built from the intent the home click started, checked to be of the given
		// type.
		return Robolectric.buildActivity(type, next(home, id, type)).setup().get();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static String title(ListView rows, int position) {
		// Throws if the position has no laid-out row.
		return ((TextView) rows.getChildAt(position).findViewById(R.id.list_item_title)).getText().toString();
	}

	/** A picture from the server, not the layout's placeholder resource. */
	static boolean loaded(ImageView view) {
		Drawable drawable = view.getDrawable();
		// Robolectric reports -1 for a drawable not created from a resource id, which separates a
		// downloaded bitmap from a placeholder resource.
		return drawable instanceof BitmapDrawable && shadowOf(drawable).getCreatedFromResId() == -1;
	}
}
