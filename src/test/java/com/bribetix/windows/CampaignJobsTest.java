/*
 * Campaign screens against ChainServer, using helpers from ShopJobsTest and TestSupport. The tests
 * cover the gallery reached from the home screen and a tap on a campaign or on an empty list. They
 * also cover the detail screen built from a string list and the web detail. server keeps the
 * instance from setUp so a test can empty its campaigns before reopening the screen.
 */
package com.bribetix.windows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bribetix.server.ChainServer;
import com.bribetix.windows.activity.HuodongXqActivity;
import com.bribetix.windows.activity.HuodongXqActivity1;
import com.bribetix.windows.activity.YouHuiActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Campaigns: the gallery, a campaign's detail and the web detail, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class CampaignJobsTest {

	private ChainServer server;

	@Before
	public void setUp() {
		server = TestSupport.server();
	}

	@Test
	public void galleryShowsCampaignsAdvancesAndCloses() {
		Activity youhui = ShopJobsTest.fromHome(R.id.quick_item_shopyouhui, YouHuiActivity.class);
		Gallery gallery = youhui.findViewById(R.id.top_gallery);
		// A selected view exists once campaigns have reached the gallery. The first one is the
		// summer offer, with three indicator children, one per campaign.
		TestSupport.waitFor(() -> gallery.getSelectedView() != null);
		assertEquals("夏日烫染八折", ShopJobsTest.text(youhui, R.id.title));
		assertEquals(3, ((LinearLayout) youhui.findViewById(R.id.indicator_layout)).getChildCount());
		TestSupport.waitFor(() -> ShopJobsTest.loaded((ImageView) gallery.getSelectedView()));
		// No input is sent: the gallery must move to position 1 by itself, and the title must
		// follow.
		TestSupport.waitFor(() -> gallery.getSelectedItemPosition() == 1);
		TestSupport.waitFor(() -> ShopJobsTest.text(youhui, R.id.title).equals("会员剪发送护理"));
		youhui.findViewById(R.id.back_button).performClick();
		assertTrue(youhui.isFinishing());
	}

	@Test
	public void tapOpensTheCampaignOrSaysThereIsNone() {
		Activity youhui = ShopJobsTest.fromHome(R.id.quick_item_shopyouhui, YouHuiActivity.class);
		Gallery gallery = youhui.findViewById(R.id.top_gallery);
		TestSupport.waitFor(() -> gallery.getSelectedView() != null);
		// Position 2 is the third campaign; its title, text and phone arrive as the first three
		// entries of hdxqlist.
		gallery.performItemClick(gallery.getSelectedView(), 2, 2);
		Intent detail = shadowOf(youhui).getNextStartedActivity();
		assertEquals(HuodongXqActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(Arrays.asList("福田店开业酬宾", "开业首月所有项目九折。", "13922580003"),
				detail.getStringArrayListExtra("hdxqlist").subList(0, 3));

		// Clears the server's campaign array in place through Gson's backing list, so the screen
		// opened next gets none and a tap only shows a toast.
		server.state().getAsJsonArray("campaigns").asList().clear();
		Activity empty = ShopJobsTest.fromHome(R.id.quick_item_shopyouhui, YouHuiActivity.class);
		TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		((Gallery) empty.findViewById(R.id.top_gallery)).performItemClick(null, 0, 0);
		assertEquals("本店铺暂无活动", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void detailShowsTheCampaignAndItsShareDialog() {
		// hdxqlist order is title, content, phone, then picture URL; the assertions show the
		// detail reads them by that position.
		Intent intent = new Intent().putStringArrayListExtra("hdxqlist", new ArrayList<String>(Arrays.asList(
				"夏日烫染八折", "六月至八月，天河店烫染项目一律八折。", "13922580001", "http://127.0.0.1:18058/img/camp1.png")));
		HuodongXqActivity detail = Robolectric.buildActivity(HuodongXqActivity.class, intent).setup().get();
		assertEquals("夏日烫染八折", ShopJobsTest.text(detail, R.id.hdxq_title));
		assertEquals("六月至八月，天河店烫染项目一律八折。", ShopJobsTest.text(detail, R.id.hdxq_content));
		TestSupport.waitFor(() -> ShopJobsTest.loaded((ImageView) detail.findViewById(R.id.hdxq_img)));
		// baner closes the dialog, which shows the phone; icon also closes it.
		Dialog dialog = share(detail, R.id.hdxq_share, R.id.baner);
		assertEquals("13922580001", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
		share(detail, R.id.hdxq_share, R.id.icon);
		detail.findViewById(R.id.custom_titlebar_back).performClick();
		assertTrue(detail.isFinishing());
	}

	@Test
	public void webDetailLoadsItsPageAndShares() {
		HuodongXqActivity1 web = Robolectric.buildActivity(HuodongXqActivity1.class).setup().get();
		// Opened without extras, the web detail still loads a fixed page.
		assertEquals("http://www.google.com", shadowOf((WebView) web.findViewById(R.id.hdxq_web)).getLastLoadedUrl());
		share(web, R.id.hdxq_web_share, R.id.baner);
		share(web, R.id.hdxq_web_share, R.id.icon);
		web.findViewById(R.id.custom_titlebar_back).performClick();
		assertTrue(web.isFinishing());
	}

	/** Opens the share dialog and closes it with the given button. */
	private static Dialog share(Activity activity, int shareId, int buttonId) {
		activity.findViewById(shareId).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Fails unless the dialog is open after the share tap and closed after the chosen button.
		assertTrue(dialog.isShowing());
		dialog.findViewById(buttonId).performClick();
		assertFalse(dialog.isShowing());
		return dialog;
	}
}
