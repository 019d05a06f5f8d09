/*
 * Robolectric tests for the map to a shop (LMapActivity) and the my-position map (MyMapActivity).
 * Both are opened with the same extras the shop page passes, and both are built on the Baidu
 * MapView. Location fixes are injected through the LocationManager shadow. Route, marker and
 * search results are checked by reading the map's overlay list, the first and last items of a
 * route, and whether the map centre's pixel matches a point's projection.
 */
package com.bribetix.windows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.ItemizedOverlay;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.Overlay;
import com.baidu.mapapi.RouteOverlay;
import com.baidu.mapapi.TransitOverlay;
import com.bribetix.map.overlay.MarkerOverlay;
import com.bribetix.map.overlay.PoiOverlay;
import com.bribetix.windows.activity.BangZActivity;
import com.bribetix.windows.activity.LMapActivity;
import com.bribetix.windows.activity.MyMapActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The map to a shop (opened with the shop page's extras) and the my-position map. */
@RunWith(RobolectricTestRunner.class)
public class MapJobsTest {

	/**
	 * The shop's position in microdegrees: ypos 23.1371 becomes latitude 23137100, and xpos
	 * 113.3245 becomes longitude 113324500.
	 */
	private static final GeoPoint SHOP = new GeoPoint(23137100, 113324500);

	/**
	 * Every map test opens its activity through this, so all of them share one shop position and
	 * one starting position of 23.1, 113.2.
	 */
	private static <T extends Activity> T open(Class<T> type) {
		// As the shop page passes them: the shop's xpos/ypos and my latitude/longitude, in degrees.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("xpos", 113.3245)
				.putExtra("ypos", 23.1371).putExtra("latitude", 23.1).putExtra("longitude", 113.2);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static void fix(Activity activity, double latitude, double longitude) {
		// Past the stand-in's one-second minimum time between fixes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		// Both the wall-clock time and the elapsed-realtime stamp are set to now, so the fix
		// counts as current.
		location.setTime(System.currentTimeMillis());
		location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		shadowOf(activity.getSystemService(LocationManager.class)).simulateLocation(location);
		// Idling delivers the location callback and lets the activity redraw before the caller
		// asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static boolean centredOn(MapView map, GeoPoint point) {
		// Exact pixel equality is required, so a map centred even one pixel off the point fails.
		return new Point(map.getWidth() / 2, map.getHeight() / 2).equals(map.getProjection().toPixels(point, null));
	}

	/** The map's only overlay: a route of that class and mode from the given point to the shop. */
	private static void assertRoute(MapView map, Class<?> type, String mode, GeoPoint from) {
		assertEquals(1, map.getOverlays().size());
		// Route overlays are read as ItemizedOverlay. The first item's title is the travel mode
		// and its point is the start, and the last item's point is the shop.
		ItemizedOverlay<?> route = (ItemizedOverlay<?>) map.getOverlays().get(0);
		assertEquals(type, route.getClass());
		assertEquals(mode, route.getItem(0).getTitle());
		assertEquals(from.getLatitudeE6(), route.getItem(0).getPoint().getLatitudeE6());
		assertEquals(from.getLongitudeE6(), route.getItem(0).getPoint().getLongitudeE6());
		GeoPoint end = route.getItem(route.size() - 1).getPoint();
		assertEquals(SHOP.getLatitudeE6(), end.getLatitudeE6());
		assertEquals(SHOP.getLongitudeE6(), end.getLongitudeE6());
		assertTrue(centredOn(map, SHOP));
	}

	@Test
	public void mapToAShopFollowsFixesAndDrawsRoutesOfEachMode() {
		LMapActivity activity = open(LMapActivity.class);
		MapView map = activity.findViewById(R.id.mapview);
		// Before any fix, the only overlay is a MarkerOverlay for the shop, and the map is centred
		// on it.
		assertTrue(map.getOverlays().get(0) instanceof MarkerOverlay);
		assertTrue(centredOn(map, SHOP));

		// The first fix adds a second MarkerOverlay for the user's position.
		fix(activity, 23.12, 113.25);
		assertEquals(2, map.getOverlays().size());
		assertTrue(map.getOverlays().get(1) instanceof MarkerOverlay);
		// Drawing onto a 64 by 64 bitmap runs both markers' draw code.
		map.draw(new Canvas(Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)));

		click(activity, R.id.iv_map_walk);
		// A route replaces the markers as the only overlay. The fix at 23.12, 113.25 becomes the
		// start point 23120000, 113250000.
		assertRoute(map, RouteOverlay.class, "walking", new GeoPoint(23120000, 113250000));
		// The walk button's background switches to its pressed drawable walk_icon_p.
		assertEquals(R.drawable.walk_icon_p, shadowOf(activity.findViewById(R.id.iv_map_walk).getBackground()).getCreatedFromResId());
		// A new fix redraws the route in the mode already chosen, starting from the new position.
		fix(activity, 23.13, 113.3);
		assertRoute(map, RouteOverlay.class, "walking", new GeoPoint(23130000, 113300000));

		click(activity, R.id.iv_map_drive);
		assertRoute(map, RouteOverlay.class, "driving", new GeoPoint(23130000, 113300000));
		click(activity, R.id.iv_map_bus);
		// The bus mode draws a TransitOverlay titled transit instead of a RouteOverlay, and later
		// fixes keep that mode.
		assertRoute(map, TransitOverlay.class, "transit", new GeoPoint(23130000, 113300000));
		fix(activity, 23.11, 113.28);
		assertRoute(map, TransitOverlay.class, "transit", new GeoPoint(23110000, 113280000));
	}

	@Test
	public void mapToAShopSearchesPlacesAndOpensHelpAndWebRoute() {
		LMapActivity activity = open(LMapActivity.class);
		MapView map = activity.findViewById(R.id.mapview);
		View bar = activity.findViewById(R.id.searchbar);
		click(activity, R.id.iv_map_toggle);
		assertEquals(View.VISIBLE, bar.getVisibility());
		((EditText) activity.findViewById(R.id.et_map_search)).setText("咖啡");
		// A search replaces all overlays with one PoiOverlay of three results and centres the map
		// on the first.
		click(activity, R.id.iv_map_search);
		assertEquals(1, map.getOverlays().size());
		PoiOverlay pois = (PoiOverlay) map.getOverlays().get(0);
		assertEquals(3, pois.size());
		assertEquals("咖啡 1", pois.getItem(0).getTitle());
		assertTrue(centredOn(map, pois.getItem(0).getPoint()));

		Point at = map.getProjection().toPixels(pois.getItem(1).getPoint(), null);
		// An ACTION_UP one pixel above the second result's projected point selects that result.
		// Its title and distance are then shown in a toast.
		map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at.x, at.y - 1, 0));
		assertEquals("咖啡 2 3333 m", ShadowToast.getTextOfLatestToast());
		// A second toggle hides the search bar again.
		click(activity, R.id.iv_map_toggle);
		assertEquals(View.GONE, bar.getVisibility());

		click(activity, R.id.iv_map_help);
		assertEquals(BangZActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		click(activity, R.id.iv_map_action);
		Intent mine = shadowOf(activity).getNextStartedActivity();
		// The action button opens MyMapActivity and passes the shop's xpos on.
		assertEquals(MyMapActivity.class.getName(), mine.getComponent().getClassName());
		assertEquals(113.3245, mine.getDoubleExtra("xpos", 0), 1e-9);
		click(activity, R.id.iv_map_back);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void myPositionMapDrawsItsTransitRouteAndCentresOnEachFix() {
		MyMapActivity activity = open(MyMapActivity.class);
		// Idling lets the route finish drawing before the overlays are read.
		shadowOf(Looper.getMainLooper()).idle();
		MapView map = activity.findViewById(R.id.mapview);
		// The map starts centred on the latitude and longitude extras, 23.1 and 113.2, which are
		// 23100000 and 113200000 in microdegrees.
		assertTrue(centredOn(map, new GeoPoint(23100000, 113200000)));
		Overlay route = map.getOverlays().get(0);
		assertEquals(TransitOverlay.class, route.getClass());
		GeoPoint end = ((TransitOverlay) route).getItem(((TransitOverlay) route).size() - 1).getPoint();
		// Only the route end's longitude is compared with the shop.
		assertEquals(SHOP.getLongitudeE6(), end.getLongitudeE6());

		fix(activity, 23.12, 113.25);
		// Each fix re-centres this map on the user, unlike LMapActivity, which stays centred on
		// the shop.
		assertTrue(centredOn(map, new GeoPoint(23120000, 113250000)));
	}
}
