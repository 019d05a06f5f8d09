/*
 * Robolectric tests that drive the splash, home, settings, feedback, about and help screens
 * against the ChainServer, plus the request path with no network. Each test starts from a running
 * server, a logged-out user and a fixed telephony device id. Screens are built with Robolectric,
 * and views are clicked directly. Results are read from started intents, dialogs, toasts, shared
 * preferences and the server's JSON state. Work that finishes later, such as picture loading,
 * device registration and feedback upload, is passed to TestSupport.waitFor before any assertion
 * depends on it.
 */
package com.bribetix.windows;

import static com.bribetix.windows.ShopJobsTest.next;
import static com.bribetix.windows.TestSupport.next;
import static com.bribetix.windows.TestSupport.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bribetix.server.ChainServer;
import com.bribetix.windows.activity.AboutActivity;
import com.bribetix.windows.activity.BangZActivity;
import com.bribetix.windows.activity.HomeActivity;
import com.bribetix.windows.activity.HuiYuanActivity;
import com.bribetix.windows.activity.LoadingDialog;
import com.bribetix.windows.activity.LoginActivity;
import com.bribetix.windows.activity.MessageActivity;
import com.bribetix.windows.activity.SettingActivity;
import com.bribetix.windows.activity.ShopListActivity;
import com.bribetix.windows.activity.SplashActivity;
import com.bribetix.windows.activity.YJFKActivity;
import com.bribetix.windows.activity.YouHuiActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Splash, home, settings, feedback, about, help and the no-network path, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

	/**
	 * The fixed device id lets the splash test find the device under this key in the server's
	 * devices map, and lets the feedback test match the entry's did.
	 */
	private static final String DEVICE = "860000000000058";

	@Before
	public void setUp() {
		// Every test begins logged out, so the login-dependent buttons on Home take their
		// ask-to-log-in branch unless a test calls TestSupport.login itself.
		TestSupport.server();
		TestSupport.logout();
		Context app = RuntimeEnvironment.getApplication();
		// The id is set on the TelephonyManager shadow before any activity is built, so every id
		// the app reads and reports in these tests is DEVICE.
		shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId(DEVICE);
	}

	@Test
	public void splashStoresSizeRegistersDeviceAndOpensHome() {
		// setup() runs create, start and resume, and the splash screen writes the screen width to
		// preferences during them.
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// The default of 0 makes a missing "Width" key fail this check, the same as a stored zero.
		assertTrue(prefs().getInt("Width", 0) > 0);
		// Home is started after a delay, so the test waits with peekNextStartedActivity, which
		// leaves the intent in place. getNextStartedActivity then consumes it.
		TestSupport.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
		assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
		// Registration reaches the server on its own schedule and may land after Home has started,
		// so it gets its own wait.
		TestSupport.waitFor(() -> ChainServer.start().state().getAsJsonObject("devices").has(DEVICE));
		JsonObject device = ChainServer.start().state().getAsJsonObject("devices").getAsJsonObject(DEVICE);
		assertEquals("58", device.get("bid").getAsString());
		assertEquals("android", device.get("os").getAsString());
	}

	@Test
	public void homeShowsPicturesAndOpensEachScreen() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// Each of the three picture slots is checked the same way.
		for (int id : new int[] { R.id.quick_item_imgA, R.id.quick_item_imgB, R.id.quick_item_imgC }) {
			ImageView picture = home.findViewById(id);
			// The layout's placeholder and the fallback are both home_ecp; the server's picture replaces it.
			TestSupport.waitFor(() -> !shadowOf(((BitmapDrawable) picture.getDrawable()).getBitmap()).getDescription()
					.contains("home_ecp"));
		}
		// The shop entry and picture A both lead to the shop list, and the offers entry and
		// picture B both lead to YouHuiActivity. While logged out, picture C leads to login.
		next(home, R.id.quick_item_barnershop, ShopListActivity.class);
		next(home, R.id.quick_item_imgA, ShopListActivity.class);
		next(home, R.id.quick_item_shopyouhui, YouHuiActivity.class);
		next(home, R.id.quick_item_imgB, YouHuiActivity.class);
		next(home, R.id.quick_item_imgC, LoginActivity.class);
		next(home, R.id.home_setting, SettingActivity.class);
		// Without login the member panel and the message button ask to log in first.
		home.findViewById(R.id.quick_item_huiyuanka).performClick();
		// The login prompt is a LoadingDialog. Its banner view dismisses it without starting
		// anything, and its icon view confirms.
		LoadingDialog dialog = (LoadingDialog) ShadowDialog.getLatestDialog();
		dialog.getBannerView().performClick();
		assertFalse(dialog.isShowing());
		// After the dismissal no activity may have been started.
		assertNull(shadowOf(home).getNextStartedActivity());
		home.findViewById(R.id.quick_item_huiyuanka).performClick();
		((LoadingDialog) ShadowDialog.getLatestDialog()).getIconView().performClick();
		// Login opened from the member panel carries the phone extra, and login opened from the
		// message button carries none.
		assertEquals("4008580058", next(home, LoginActivity.class).getStringExtra("phone"));
		home.findViewById(R.id.home_msgcenter).performClick();
		((LoadingDialog) ShadowDialog.getLatestDialog()).getIconView().performClick();
		assertFalse(next(home, LoginActivity.class).hasExtra("phone"));
		// Once logged in, both buttons open their own screens without the prompt.
		TestSupport.login();
		assertEquals("4008580058", next(home, R.id.quick_item_huiyuanka, HuiYuanActivity.class).getStringExtra("phone"));
		next(home, R.id.home_msgcenter, MessageActivity.class);
		assertTrue(home.isFinishing());
	}

	@Test
	public void settingsOpenFeedbackAboutUpdateAndLogOut() throws Exception {
		TestSupport.login();
		// A token and a cached picture file are planted so the test can show that confirming
		// logout removes them together with ptstr.
		prefs().edit().putString("token", "t").commit();
		File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture");
		// createNewFile must report a new file, so any later absence of the file comes from
		// logout.
		assertTrue(cached.createNewFile());
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		next(settings, R.id.rl_fac_feedback, YJFKActivity.class);
		next(settings, R.id.rl_fac_about, AboutActivity.class);
		settings.findViewById(R.id.rl_fac_update).performClick();
		LoadingDialog update = (LoadingDialog) ShadowDialog.getLatestDialog();
		// The update check answers with the already-newest-version message, and the dialog's icon
		// only closes it.
		assertEquals("检测是最新版本！", ((TextView) update.findViewById(R.id.message)).getText().toString());
		update.getIconView().performClick();
		assertFalse(update.isShowing());
		settings.findViewById(R.id.rl_fac_exit).performClick();
		LoadingDialog logout = (LoadingDialog) ShadowDialog.getLatestDialog();
		// The banner cancels logout, so ptstr must still be stored.
		logout.getBannerView().performClick();
		assertTrue(prefs().contains("ptstr"));
		settings.findViewById(R.id.rl_fac_exit).performClick();
		((LoadingDialog) ShadowDialog.getLatestDialog()).getIconView().performClick();
		// The icon confirms logout: ptstr, token and the cached picture are all gone, and the
		// settings screen finishes.
		assertFalse(prefs().contains("ptstr") || prefs().contains("token") || cached.exists());
		assertTrue(settings.isFinishing());
		// A fresh settings screen is built only to check that its back button closes it.
		SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
		again.findViewById(R.id.iv_home_back).performClick();
		assertTrue(again.isFinishing());
	}

	@Test
	public void feedbackIsSentAndStored() {
		YJFKActivity feedback = Robolectric.buildActivity(YJFKActivity.class).setup().get();
		EditText input = feedback.findViewById(R.id.feedback_input_text);
		input.setText("预约时间再长一点");
		feedback.findViewById(R.id.submit_button).performClick();
		// The input is cleared and the thank-you toast shows at once, before the upload reaches
		// the server.
		assertEquals("", input.getText().toString());
		assertEquals("您的意见已提交，谢谢！", ShadowToast.getTextOfLatestToast());
		// The array reference is fetched once and then re-read, so the waits expect the server to
		// append new entries to this same array.
		JsonArray stored = ChainServer.start().state().getAsJsonArray("feedback");
		TestSupport.waitFor(() -> stored.size() == 1);
		JsonObject entry = stored.get(0).getAsJsonObject();
		assertEquals("预约时间再长一点", entry.get("feedback").getAsString());
		// Each entry records the feedback text, bid "58" and the telephony device id as did.
		assertEquals("58", entry.get("bid").getAsString());
		assertEquals(DEVICE, entry.get("did").getAsString());
		// The latest dialog here is the one shown for the send. assertSame after it closes proves
		// no other dialog was opened later.
		Dialog progress = ShadowDialog.getLatestDialog();
		TestSupport.waitFor(() -> !progress.isShowing());
		assertSame(progress, ShadowDialog.getLatestDialog());
		feedback.findViewById(R.id.close_button).performClick();
		assertTrue(feedback.isFinishing());

		// A first send that lands while the screen closes goes out with no progress dialog.
		YJFKActivity closing = Robolectric.buildActivity(YJFKActivity.class).setup().get();
		// Close is clicked before the text is typed and sent, so the send happens while the
		// activity is finishing. The count reaching 2 shows it still reached the server.
		closing.findViewById(R.id.close_button).performClick();
		((EditText) closing.findViewById(R.id.feedback_input_text)).setText("再来一条");
		closing.findViewById(R.id.submit_button).performClick();
		TestSupport.waitFor(() -> stored.size() == 2);
	}

	@Test
	public void aboutAndHelpShowAndClose() {
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		// On the about screen, the view with id shop_tabbtn_login_id is the one that closes it.
		about.findViewById(R.id.shop_tabbtn_login_id).performClick();
		assertTrue(about.isFinishing());
		BangZActivity help = Robolectric.buildActivity(BangZActivity.class).setup().get();
		help.findViewById(R.id.bangz_close_id).performClick();
		assertTrue(help.isFinishing());
	}

	@Test
	public void withoutNetworkARequestShowsTheNoNetworkToastAndAlert() {
		Context app = RuntimeEnvironment.getApplication();
		// A null active network makes the app see no connection for every request.
		shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		Robolectric.buildActivity(HomeActivity.class).setup();
		// The condition holds once the latest dialog is no longer the progress dialog, which the
		// alert replaces.
		TestSupport.waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		// The one failed request produces both the net_error alert and the no_network_connection
		// toast.
		assertEquals(app.getString(R.string.net_error), shadowOf(alert).getMessage().toString());
		assertEquals(app.getString(R.string.no_network_connection), ShadowToast.getTextOfLatestToast());
	}

}
