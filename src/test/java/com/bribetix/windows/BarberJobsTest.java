/*
 * Drives barber screens under Robolectric, borrowing open, settle, choose and loaded from
 * HairStyleJobsTest. Each test first calls TestSupport.server and logout. Tests open an activity
 * with an intent, wait on views or on the server's JSON, tap views, and check the intents the
 * activity started. barber and text read server and screen values. picture, cached and middle
 * compare cached image files with what grid cells show, by the colour of their centre pixel.
 */
package com.bribetix.windows;

import static com.bribetix.windows.HairStyleJobsTest.choose;
import static com.bribetix.windows.HairStyleJobsTest.loaded;
import static com.bribetix.windows.HairStyleJobsTest.open;
import static com.bribetix.windows.HairStyleJobsTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bribetix.server.ChainServer;
import com.bribetix.windows.activity.AllCommentActivity;
import com.bribetix.windows.activity.BarberActivity;
import com.bribetix.windows.activity.MoreBarberActivity;
import com.bribetix.windows.activity.MoreBarberVIPActivity;
import com.bribetix.windows.domain.Barber;
import com.bribetix.windows.domain.Comment;
import com.bribetix.windows.util.ImageLoader;
import com.bribetix.windows.util.JsonUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Barber jobs: list by rank, VIP barbers, barber detail, comments. */
@RunWith(RobolectricTestRunner.class)
public class BarberJobsTest {

	@Before
	public void setUp() {
		TestSupport.server();
		TestSupport.logout();
	}

	/**
	 * Finds a barber by id in the state that ChainServer.start().state() returns at call time, so
	 * assertions see counters the app's requests changed. An unknown id fails the test with that
	 * id as message.
	 */
	static JsonObject barber(String id) {
		for (JsonElement b : ChainServer.start().state().getAsJsonArray("barbers")) {
			if (b.getAsJsonObject().get("id").getAsString().equals(id)) {
				return b.getAsJsonObject();
			}
		}
		throw new AssertionError(id);
	}

	/**
	 * Reads a TextView's text under parent; throws ClassCastException if id names another kind of
	 * view.
	 */
	static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** The shop page's barber list: ranks, grid, one rank, a tap, and the followed tab asking a guest to log in. */
	@Test
	public void listByRankAsGuest() {
		MoreBarberActivity a = open(MoreBarberActivity.class, new Intent().putExtra("sid", "1001"));
		Spinner spinner = a.findViewById(R.id.more_barber_select_id);
		GridView grid = a.findViewById(R.id.more_barber_gridview_id);
		// Waits for five ranks and the first rank request to be answered, so the grid count of 4
		// belongs to the default rank.
		settle(spinner, 5);
		assertEquals("总监", spinner.getItemAtPosition(2));
		assertEquals(4, grid.getCount());

		choose(spinner, 2);
		// After picking rank 2, 总监, the grid holds one barber once the latest dialog has closed.
		TestSupport.waitFor(() -> grid.getCount() == 1 && !ShadowDialog.getLatestDialog().isShowing());
		// Only position and id are passed; the clicked view is null. Barber 2002 goes out as the
		// bid extra.
		grid.performItemClick(null, 0, 0);
		Intent detail = shadowOf(a).getNextStartedActivity();
		assertEquals(BarberActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("2002", detail.getStringExtra("bid"));

		// As a guest the followed tab opens a dialog: baner only closes it, and on a second
		// opening icon starts LoginActivity.
		a.findViewById(R.id.more_barber_right_id).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.baner).performClick();
		assertFalse(dialog.isShowing());
		a.findViewById(R.id.more_barber_right_id).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.icon).performClick();
		assertTrue(shadowOf(a).getNextStartedActivity().getComponent().getClassName().endsWith(".LoginActivity"));
	}

	/** Logged in, the followed tab opens the VIP barbers screen, whose grid opens a barber. */
	@Test
	public void followedBarbers() {
		TestSupport.login();
		MoreBarberActivity a = open(MoreBarberActivity.class, new Intent().putExtra("sid", "1001"));
		settle((Spinner) a.findViewById(R.id.more_barber_select_id), 5);
		a.findViewById(R.id.more_barber_right_id).performClick();
		Intent vip = shadowOf(a).getNextStartedActivity();
		assertEquals(MoreBarberVIPActivity.class.getName(), vip.getComponent().getClassName());

		MoreBarberVIPActivity v = open(MoreBarberVIPActivity.class, vip);
		GridView grid = v.findViewById(R.id.more_vip_gridview_id);
		// The logged-in member follows two barbers; 2004 is second, and tapping it sends that id
		// as bid.
		assertEquals(2, grid.getCount());
		assertEquals("2004", ((Barber) grid.getItemAtPosition(1)).getId());
		grid.performItemClick(null, 1, 1);
		assertEquals("2004", shadowOf(v).getNextStartedActivity().getStringExtra("bid"));
	}

	/** A guest sees the profile; comments ask for a login. */
	@Test
	public void detailAsGuest() {
		BarberActivity a = open(BarberActivity.class, new Intent().putExtra("bid", "2001"));
		View root = a.getWindow().getDecorView();
		ImageView photo = a.findViewById(R.id.comm_head_icon_id);
		// Waits for both name and photo. The photo counts as loaded once its drawable no longer
		// comes from the head resource.
		TestSupport.waitFor(() -> "Tony".equals(text(root, R.id.comm_list_detail_name_id)) && loaded(photo, R.drawable.head));
		assertEquals("督导", text(root, R.id.barber_title_id));
		assertEquals("30", text(root, R.id.comm_zan_num_id));
		// The phone field shows "101,103" and the address field shows "12" as the screen formats
		// the server's barber 2001.
		assertEquals("101,103", text(root, R.id.comm_list_detail_telphone_id));
		assertEquals("12", text(root, R.id.comm_list_detail_address_id));
		a.findViewById(R.id.barber_comm_Button).performClick();
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		// Null: the guest's comment tap only shows the login toast and starts nothing.
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void scrolledCommentRowsShowTheirOwnComments() {
		StringBuilder json = new StringBuilder("[");
		for (int i = 1; i <= 14; i++) {
			// Fourteen distinct comments, 第1条点评 to 第14条点评, so every row's expected text differs
			// from its neighbours'.
			json.append(i > 1 ? "," : "").append("{\"id\":\"").append(i).append("\",\"nick_name\":\"客人").append(i)
					.append("\",\"pic\":\"c.png\",\"comment\":\"第").append(i).append("条点评\",\"service\":4,\"skill\":5}");
		}
		// ArrayList is Serializable, which putSerializable needs for the comnlist extra.
		ArrayList<Comment> comments = new ArrayList<Comment>(JsonUtils.fromJsonList(json.append("]").toString(), Comment.class));
		Bundle bundle = new Bundle();
		bundle.putSerializable("comnlist", comments);
		AllCommentActivity c = open(AllCommentActivity.class, new Intent().putExtras(bundle));
		ListView rows = c.findViewById(R.id.comm_listview_id);
		// For each position p, the comment TextView of its row must read
		// comments.get(p).getComment().
		TestSupport.rowsFollowTheirItems(rows, p -> comments.get(p).getComment(), row -> text(row, R.id.text_comment_comment));
	}

	/** Each scrolled cell of the rank grid and of the VIP grid shows its own barber's photo. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void scrolledBarberCellsShowTheirOwnPhotos() {
		JsonArray barbers = ChainServer.start().state().getAsJsonArray("barbers");
		for (int i = 1; i <= 14; i++) {
			// Appends 14 copies of the first barber, ids 2101 to 2114, to the server's array in
			// place, so the shop's list grows from 4 to 18.
			JsonObject barber = barbers.get(0).getAsJsonObject().deepCopy();
			barber.addProperty("id", String.valueOf(2100 + i));
			// N comes from the digit string at index i; i 1 gives '2' (barber2.png), and indices 1
			// to 14 use only pictures 1 to 4.
			barber.addProperty("avatar", "barber" + "1234213431244213".charAt(i) + ".png");
			barber.addProperty("pic", barber.get("avatar").getAsString());
			barbers.add(barber);
		}
		GridView first = open(MoreBarberActivity.class, new Intent().putExtra("sid", "1001")).findViewById(R.id.more_barber_gridview_id);
		// The first screen only fills the image cache: the wait lasts until all four barber
		// pictures exist as cache files.
		TestSupport.waitFor(() -> first.getCount() == 18 && cached(1) && cached(2) && cached(3) && cached(4));
		// Opened again after caching, so the middle(url) expectation below can decode every
		// picture from disk instead of failing on a null bitmap.
		GridView grid = open(MoreBarberActivity.class, new Intent().putExtra("sid", "1001")).findViewById(R.id.more_barber_gridview_id);
		TestSupport.waitFor(() -> grid.getCount() == 18);
		TestSupport.rowsFollowTheirItems(grid, p -> middle(((Barber) grid.getItemAtPosition(p)).getAvatar()),
				cell -> middle((ImageView) cell.findViewById(R.id.image_hair_style)));

		// The 18 barbers from the grid become the VIP list, whose cells show pic, here the same
		// file as avatar.
		ArrayList<Barber> vip = new ArrayList<Barber>();
		for (int p = 0; p < grid.getCount(); p++) {
			vip.add((Barber) grid.getItemAtPosition(p));
		}
		Bundle bundle = new Bundle();
		bundle.putSerializable("blist", vip);
		GridView vipGrid = open(MoreBarberVIPActivity.class, new Intent().putExtras(bundle)).findViewById(R.id.more_vip_gridview_id);
		TestSupport.rowsFollowTheirItems(vipGrid, p -> middle(vip.get(p).getPic()),
				cell -> middle((ImageView) cell.findViewById(R.id.barber_photo_icon_id)));
	}

	private static String picture(int n) {
		// Full URL of barberN.png: the app's url string resource, then img/.
		return RuntimeEnvironment.getApplication().getString(R.string.url) + "img/barber" + n + ".png";
	}

	private static boolean cached(int n) {
		// True once picture n is in the loader's cache, whose file name is ImageLoader.md5 of the
		// full URL.
		return new File(ImageLoader.getImageCacheDir().concat(ImageLoader.md5(picture(n)))).exists();
	}

	/** The colour at the middle of the cached picture of a URL. */
	private static String middle(String url) {
		Bitmap bitmap = BitmapFactory.decodeFile(ImageLoader.getImageCacheDir().concat(ImageLoader.md5(url)));
		// Hex ARGB of the centre pixel, such as ff336699 for an opaque colour. decodeFile returns
		// null for a missing file, and this line then throws.
		return Integer.toHexString(bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
	}

	/** The colour at the middle of what an image view shows. */
	private static String middle(ImageView view) {
		// The view must hold a BitmapDrawable; any other drawable throws ClassCastException.
		Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
		return Integer.toHexString(bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
	}

	/** Logged in: a like tapped before the profile arrives counts from zero. */
	@Test
	public void likeBeforeTheProfileArrives() {
		TestSupport.login();
		CountDownLatch hold = TestSupport.holdRequests();
		BarberActivity a = open(BarberActivity.class, new Intent().putExtra("bid", "2001"));
		// The like is tapped while the latch from holdRequests is still up; countDown then lets
		// the held requests go on.
		a.findViewById(R.id.comm_heart_icon_id).performClick();
		hold.countDown();
		// The screen counts the like from zero, so it shows 1. The server, which showed 30 for
		// barber 2001, must reach 31.
		assertEquals("1", text(a.getWindow().getDecorView(), R.id.comm_zan_num_id));
		TestSupport.waitFor(() -> barber("2001").get("ilike").getAsInt() == 31);
	}

	/** Logged in: like once, follow, call from the share dialog, read the comments and close them. */
	@Test
	public void detailActionsAndComments() {
		TestSupport.login();
		BarberActivity a = open(BarberActivity.class, new Intent().putExtra("bid", "2002"));
		View root = a.getWindow().getDecorView();
		// Barber 2002 starts at 18 likes; one tap shows 19 and makes the heart no longer
		// clickable.
		TestSupport.waitFor(() -> "18".equals(text(root, R.id.comm_zan_num_id)));
		View like = a.findViewById(R.id.comm_heart_icon_id);
		like.performClick();
		assertEquals("19", text(root, R.id.comm_zan_num_id));
		assertFalse(like.isClickable());
		a.findViewById(R.id.barber_like_Button).performClick();
		// Both the like and the follow must reach the server: ilike 19 and one entry in
		// followedBy.
		TestSupport.waitFor(() -> barber("2002").get("ilike").getAsInt() == 19
				&& barber("2002").getAsJsonArray("followedBy").size() == 1);

		a.findViewById(R.id.comm_share_icon_id).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The share dialog shows the barber's phone; its icon button starts an ACTION_CALL to a
		// tel: URI of that number.
		assertEquals("13711110002", text(dialog.getWindow().getDecorView(), R.id.message));
		dialog.findViewById(R.id.icon).performClick();
		Intent call = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:13711110002", call.getDataString());

		a.findViewById(R.id.barber_comm_Button).performClick();
		Intent comments = shadowOf(a).getNextStartedActivity();
		AllCommentActivity c = open(AllCommentActivity.class, comments);
		ListView list = c.findViewById(R.id.comm_listview_id);
		// Row 0 is built directly through the adapter instead of through a laid-out list.
		View row = list.getAdapter().getView(0, null, list);
		ImageView avatar = row.findViewById(R.id.image_comment_avatar);
		// The avatar counts as loaded once its drawable no longer comes from default_head.
		TestSupport.waitFor(() -> loaded(avatar, R.drawable.default_head));
		assertEquals("染色很自然。", text(row, R.id.text_comment_comment));
		assertEquals("阿珍", text(row, R.id.text_comment_nick));
		assertEquals("4", text(row, R.id.text_comment_service));
		assertEquals("5", text(row, R.id.text_comment_skill));
		c.findViewById(R.id.comm_left_back_id).performClick();
		assertTrue(c.isFinishing());

		// A fresh screen reads the state back: count 19, with like and follow both not clickable.
		BarberActivity again = open(BarberActivity.class, new Intent().putExtra("bid", "2002"));
		TestSupport.waitFor(() -> "19".equals(text(again.getWindow().getDecorView(), R.id.comm_zan_num_id)));
		assertFalse(again.findViewById(R.id.comm_heart_icon_id).isClickable());
		assertFalse(again.findViewById(R.id.barber_like_Button).isClickable());
	}
}
