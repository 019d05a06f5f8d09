/*
 * Hair-style screens under Robolectric, plus static helpers that BarberJobsTest also imports. open
 * builds an activity from an intent, settle and choose drive spinners, loaded tells a placeholder
 * from a set picture, and style reads server state. Each test starts from TestSupport.server and
 * logout. The logged-in tests call login first, then check both the screen and the server's JSON
 * counters.
 */
package com.bribetix.windows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bribetix.windows.activity.Classic_hairStyle_Activity;
import com.bribetix.windows.activity.Classic_hairStyle_VIPActivity;
import com.bribetix.windows.activity.HairStyleActivity;
import com.bribetix.windows.domain.Hair_Style;
import com.bribetix.windows.util.ImageLoader;
import com.bribetix.windows.util.JsonUtils;
import com.bribetix.server.ChainServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Hair-style jobs: catalogue, VIP styles, style detail. */
@RunWith(RobolectricTestRunner.class)
public class HairStyleJobsTest {

	@Before
	public void setUp() {
		TestSupport.server();
		TestSupport.logout();
	}

	static <T extends Activity> T open(Class<T> type, Intent intent) {
		// Setting the class fills in the component, so callers can pass an intent holding only
		// extras.
		intent.setClass(RuntimeEnvironment.getApplication(), type);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The spinner has fired its first choice (its listener colours it) and that request is answered. */
	static void settle(Spinner spinner, int count) {
		// The 236 grey is the colour the listener applies, so it shows the first choice fired. A
		// closed latest dialog shows that its request was answered.
		TestSupport.waitFor(() -> spinner.getCount() == count && spinner.getSelectedView() != null
				&& ((TextView) spinner.getSelectedView()).getCurrentTextColor() == Color.rgb(236, 236, 236)
				&& !ShadowDialog.getLatestDialog().isShowing());
	}

	/** Picks a spinner entry the way the dropdown does: the real selection, answered in the next layout. */
	static void choose(Spinner spinner, int position) {
		// The property is set only around setSelection and cleared in finally, so later spinner
		// calls in the same JVM keep Robolectric's default handling.
		System.setProperty("robolectric.useRealSpinnerSelection", "true");
		try {
			spinner.setSelection(position);
		} finally {
			System.clearProperty("robolectric.useRealSpinnerSelection");
		}
	}

	/** The view shows a picture set by the app, no longer its layout's placeholder. */
	static boolean loaded(ImageView view, int placeholder) {
		// getCreatedFromResId gives the resource a drawable was inflated from; a picture set in
		// code carries another id than the placeholder's.
		return shadowOf(view.getDrawable()).getCreatedFromResId() != placeholder;
	}

	static JsonObject style(String id) {
		// Same lookup as BarberJobsTest.barber, over the server's styles; an unknown id fails the
		// test.
		for (JsonElement h : ChainServer.start().state().getAsJsonArray("styles")) {
			if (h.getAsJsonObject().get("id").getAsString().equals(id)) {
				return h.getAsJsonObject();
			}
		}
		throw new AssertionError(id);
	}

	/** Catalogue of a shop as the shop page opens it: categories, grid, a category, the guest's login dialog, a style. */
	@Test
	public void catalogueAsGuest() {
		Classic_hairStyle_Activity a = open(Classic_hairStyle_Activity.class, new Intent().putExtra("sid", "1001"));
		Spinner spinner = a.findViewById(R.id.all_select_id);
		GridView grid = a.findViewById(R.id.all_hairstyle_girdview_id);
		// Four categories; the fourth, 烫染, is used below.
		settle(spinner, 4);
		assertEquals("烫染", spinner.getItemAtPosition(3));
		a.findViewById(R.id.al_left_id).performClick();
		TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		// The left tab brings back all five styles once its dialog has closed.
		assertEquals(5, grid.getCount());

		choose(spinner, 3);
		// Category 3 leaves two styles once answered, the first being 103.
		TestSupport.waitFor(() -> grid.getCount() == 2 && !ShadowDialog.getLatestDialog().isShowing());
		assertEquals("103", ((Hair_Style) grid.getItemAtPosition(0)).getId());

		// As a guest both the right tab and its text open the login dialog: baner only closes it,
		// while icon closes it and starts LoginActivity.
		a.findViewById(R.id.al_right_id).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.baner).performClick();
		assertFalse(dialog.isShowing());
		a.findViewById(R.id.al_right_text_id).performClick();
		dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.icon).performClick();
		assertFalse(dialog.isShowing());
		assertTrue(shadowOf(a).getNextStartedActivity().getComponent().getClassName().endsWith(".LoginActivity"));

		// Position 1 of the filtered grid is style 105, sent as hid.
		grid.performItemClick(null, 1, 1);
		Intent detail = shadowOf(a).getNextStartedActivity();
		assertEquals(HairStyleActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("105", detail.getStringExtra("hid"));
	}

	/** Logged in, the right tab shows the styles the member collected. */
	@Test
	public void catalogueFavourites() {
		TestSupport.login();
		Classic_hairStyle_Activity a = open(Classic_hairStyle_Activity.class, new Intent().putExtra("sid", "1001"));
		Spinner spinner = a.findViewById(R.id.all_select_id);
		GridView grid = a.findViewById(R.id.all_hairstyle_girdview_id);
		settle(spinner, 4);
		a.findViewById(R.id.al_right_id).performClick();
		TestSupport.waitFor(() -> true);
		// The logged-in member has two collected styles, 105 second.
		assertEquals(2, grid.getAdapter().getCount());
		assertEquals("105", ((Hair_Style) grid.getAdapter().getItem(1)).getId());
		grid.performItemClick(null, 1, 1);
		assertEquals("105", shadowOf(a).getNextStartedActivity().getStringExtra("hid"));
	}

	/** VIP styles as the member centre's "more" button passes them; a tap opens the detail. */
	@Test
	public void vipStyles() {
		// Two styles built from the server's JSON for 101 and 105, passed as a Serializable hlist
		// extra.
		ArrayList<Hair_Style> hlist = new ArrayList<Hair_Style>(JsonUtils.fromJsonList(
				"[" + style("101") + "," + style("105") + "]", Hair_Style.class));
		Bundle bundle = new Bundle();
		bundle.putSerializable("hlist", hlist);
		Classic_hairStyle_VIPActivity a = open(Classic_hairStyle_VIPActivity.class, new Intent().putExtras(bundle));
		GridView grid = a.findViewById(R.id.vip_all_hairstyle_girdview_id);
		assertEquals(2, grid.getCount());
		grid.performItemClick(null, 1, 1);
		assertEquals("105", shadowOf(a).getNextStartedActivity().getStringExtra("hid"));
	}

	/** Each scrolled cell loads its own style's picture: the cell's image carries that picture's cache path. */
	@Test
	public void scrolledStyleCellsShowTheirOwnStyles() {
		ArrayList<Hair_Style> hlist = new ArrayList<Hair_Style>();
		for (int i = 1; i <= 30; i++) {
			// Thirty copies of style 101, ids 201 to 230, avatars style1.png to style30.png, so no
			// two cells share an expected value.
			JsonObject copy = style("101").deepCopy();
			copy.addProperty("id", String.valueOf(200 + i));
			copy.addProperty("avatar", "style" + i + ".png");
			hlist.add(JsonUtils.fromJson(copy.toString(), Hair_Style.class));
		}
		Bundle bundle = new Bundle();
		bundle.putSerializable("hlist", hlist);
		Classic_hairStyle_VIPActivity a = open(Classic_hairStyle_VIPActivity.class, new Intent().putExtras(bundle));
		GridView grid = a.findViewById(R.id.vip_all_hairstyle_girdview_id);
		// For position p the expected tag is the cache directory plus ImageLoader.md5 of that
		// style's avatar name; the cell's image tag must equal it.
		TestSupport.rowsFollowTheirItems(grid, p -> ImageLoader.getImageCacheDir().concat(ImageLoader.md5(hlist.get(p).getAvatar())),
				cell -> (String) cell.findViewById(R.id.image_hair_style).getTag());
	}

	/** A guest sees name, picture and counts; like asks for a login. */
	@Test
	public void detailAsGuest() {
		HairStyleActivity a = open(HairStyleActivity.class, new Intent().putExtra("hid", "101"));
		TextView likes = a.findViewById(R.id.iv_hair_style_like_count);
		ImageView picture = a.findViewById(R.id.iv_hair_style_image);
		// Style 101 shows 12 likes and 1 dislike; the picture must no longer be the default_head
		// placeholder.
		TestSupport.waitFor(() -> "12".contentEquals(likes.getText()) && loaded(picture, R.drawable.default_head));
		assertEquals("碎发短发", ((TextView) a.findViewById(R.id.iv_hair_style_title)).getText().toString());
		assertEquals("1", ((TextView) a.findViewById(R.id.iv_hair_style_dislike_count)).getText().toString());
		a.findViewById(R.id.iv_hair_style_like_button).performClick();
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		// A guest's tap leaves the count at 12.
		assertEquals("12", likes.getText().toString());
	}

	/** Logged in: like and dislike tapped before the detail arrives count from zero. */
	@Test
	public void likeAndDislikeBeforeTheDetailArrives() {
		TestSupport.login();
		CountDownLatch hold = TestSupport.holdRequests();
		HairStyleActivity a = open(HairStyleActivity.class, new Intent().putExtra("hid", "101"));
		a.findViewById(R.id.iv_hair_style_like_button).performClick();
		a.findViewById(R.id.iv_hair_style_dislike_button).performClick();
		// Both taps happened while the latch held the detail, so each count starts from zero and
		// shows 1. The server still adds to its own totals: 12 to 13 likes and 1 to 2 dislikes.
		hold.countDown();
		assertEquals("1", ((TextView) a.findViewById(R.id.iv_hair_style_like_count)).getText().toString());
		assertEquals("1", ((TextView) a.findViewById(R.id.iv_hair_style_dislike_count)).getText().toString());
		TestSupport.waitFor(() -> style("101").get("ilike").getAsInt() == 13 && style("101").get("dislike").getAsInt() == 2);
	}

	/** Logged in: like, dislike and collect are sent, raise the counts and come back marked. */
	@Test
	public void detailActions() {
		TestSupport.login();
		HairStyleActivity a = open(HairStyleActivity.class, new Intent().putExtra("hid", "102"));
		TextView likes = a.findViewById(R.id.iv_hair_style_like_count);
		// Style 102 starts at 8 likes, 0 dislikes and 2 collects; each of the three taps raises
		// its own count by one.
		TestSupport.waitFor(() -> "8".contentEquals(likes.getText()));
		View like = a.findViewById(R.id.iv_hair_style_like_button);
		like.performClick();
		a.findViewById(R.id.iv_hair_style_dislike_button).performClick();
		a.findViewById(R.id.iv_hair_style_collect).performClick();
		assertEquals("9", likes.getText().toString());
		assertEquals("1", ((TextView) a.findViewById(R.id.iv_hair_style_dislike_count)).getText().toString());
		// A like is taken once: the button stops being clickable right after the tap.
		assertFalse(like.isClickable());
		TestSupport.waitFor(() -> style("102").get("collect").getAsInt() == 3
				&& style("102").get("ilike").getAsInt() == 9 && style("102").get("dislike").getAsInt() == 1);

		// A fresh screen for 102 reads the marks back: 9 likes, and like, dislike and collect are
		// all not clickable.
		HairStyleActivity again = open(HairStyleActivity.class, new Intent().putExtra("hid", "102"));
		TestSupport.waitFor(() -> "9".contentEquals(((TextView) again.findViewById(R.id.iv_hair_style_like_count)).getText()));
		assertFalse(again.findViewById(R.id.iv_hair_style_like_button).isClickable());
		assertFalse(again.findViewById(R.id.iv_hair_style_dislike_button).isClickable());
		assertFalse(again.findViewById(R.id.iv_hair_style_collect).isClickable());
	}
}
