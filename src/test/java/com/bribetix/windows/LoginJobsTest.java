/*
 * Robolectric tests for each way of logging in: LoginActivity, Sina authorisation, QQ Weibo
 * authorisation through Tencent's web view, the web authorisation page, and binding the account on
 * the server. Each test starts the server and logs out first. Activities are opened with
 * HairStyleJobsTest.open and the intent they would receive, so extras such as phone can be
 * followed from screen to screen. Outcomes are read from started intents, the token, uid and ptstr
 * preferences, toasts and alerts, and the server's members array.
 */
package com.bribetix.windows;

import static com.bribetix.windows.HairStyleJobsTest.open;
import static com.bribetix.windows.TestSupport.next;
import static com.bribetix.windows.TestSupport.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.WebView;

import com.bribetix.server.ChainServer;
import com.bribetix.windows.activity.HomeActivity;
import com.bribetix.windows.activity.HuiYuanActivity;
import com.bribetix.windows.activity.LoginActivity;
import com.bribetix.windows.activity.QQWeiboActivity;
import com.bribetix.windows.activity.SinaOAuthActivity;
import com.bribetix.windows.activity.TiaoZhuanActivity;
import com.bribetix.windows.activity.WeiBoAuthorizeActivity;
import com.bribetix.windows.util.JsonUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.weibo.webview.OAuthV2AuthorizeWebView;

import java.lang.reflect.Method;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Login: LoginActivity, Sina Weibo, QQ Weibo, web authorisation and account binding. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

	/**
	 * The application context is used to build intents and read the no-network strings and the
	 * connectivity service.
	 */
	private final Context app = RuntimeEnvironment.getApplication();
	/**
	 * The server is kept so the binding test can read the member it appended.
	 */
	private ChainServer server;

	@Before
	public void setUp() {
		server = TestSupport.server();
		TestSupport.logout();
	}

	/** A button of the Sina stand-in's authorisation dialog. */
	private static void press(int button) {
		// The button is clicked on the latest AlertDialog, then the main looper is idled so the
		// click handler's posted work has run before the caller asserts.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void loginOffersSinaAndQqAndHandsThePhoneOn() {
		// The phone extra given to LoginActivity must be forwarded unchanged to both the Sina and
		// the QQ screens.
		LoginActivity login = open(LoginActivity.class, new Intent(app, LoginActivity.class).putExtra("phone", "4008580058"));
		login.findViewById(R.id.sina).performClick();
		assertEquals("4008580058", next(login, SinaOAuthActivity.class).getStringExtra("phone"));
		login.findViewById(R.id.qq).performClick();
		assertEquals("4008580058", next(login, QQWeiboActivity.class).getStringExtra("phone"));
	}

	@Test
	public void sinaAuthorisationSavesTokenAndOpensBinding() throws Exception {
		Intent intent = new Intent(app, SinaOAuthActivity.class).putExtra("phone", "4008580058");
		SinaOAuthActivity sina = open(SinaOAuthActivity.class, intent);
		// Authorising saves a token and opens TiaoZhuanActivity with a numeric uid, utype WB, the
		// forwarded phone and a nickname built from that uid.
		press(AlertDialog.BUTTON_POSITIVE);
		assertNotNull(prefs().getString("token", null));
		Intent binding = next(sina, TiaoZhuanActivity.class);
		String uid = binding.getStringExtra("uid");
		assertTrue(uid.matches("\\d+"));
		assertEquals("WB", binding.getStringExtra("utype"));
		assertEquals("4008580058", binding.getStringExtra("phone"));
		assertEquals("微博用户" + uid, new JSONObject(binding.getStringExtra("uinfo")).getString("nickname"));
		assertTrue(sina.isFinishing());

		// The same intent is reused. A negative press gives the "Auth cancel" toast.
		open(SinaOAuthActivity.class, intent);
		press(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("Auth cancel", ShadowToast.getTextOfLatestToast());
		// Dropping the network makes the next open fail, with a toast starting "Auth error : ".
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		open(SinaOAuthActivity.class, intent);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Auth error : "));
	}

	@Test
	public void qqAuthorisationFetchesProfileAndOpensBinding() throws Exception {
		QQWeiboActivity qq = open(QQWeiboActivity.class, new Intent(app, QQWeiboActivity.class).putExtra("phone", "4008580058"));
		// QQWeiboActivity starts the authorisation screen for a result. The test opens that screen
		// itself with the same intent, then hands its result code and intent back through
		// receiveResult, as the framework would.
		ShadowActivity.IntentForResult authorise = shadowOf(qq).getNextStartedActivityForResult();
		Activity tencent = open(OAuthV2AuthorizeWebView.class, authorise.intent);
		shadowOf(qq).receiveResult(authorise.intent, shadowOf(tencent).getResultCode(), shadowOf(tencent).getResultIntent());
		// The profile is fetched after the result arrives, and the screen finishes once it has
		// opened binding, so the test waits on isFinishing.
		TestSupport.waitFor(qq::isFinishing);
		Intent binding = next(qq, TiaoZhuanActivity.class);
		assertEquals("QW", binding.getStringExtra("utype"));
		assertEquals("4008580058", binding.getStringExtra("phone"));
		JSONObject uinfo = new JSONObject(binding.getStringExtra("uinfo"));
		// The fetched profile is mapped into uinfo: a nickname with the default prefix, an avatar
		// URL ending in the uid followed by /100, and a birthday in year-month-day form.
		assertTrue(uinfo.getString("nickname").startsWith("腾讯网友"));
		assertTrue(uinfo.getString("avatar").endsWith(binding.getStringExtra("uid") + "/100"));
		assertTrue(uinfo.getString("birthday").matches("\\d{4}-\\d+-\\d+"));

		// Without authorisation the profile fails: an alert, and no binding.
		QQWeiboActivity failed = open(QQWeiboActivity.class, new Intent(app, QQWeiboActivity.class));
		Intent unauthorised = shadowOf(failed).getNextStartedActivityForResult().intent;
		// The request intent itself is fed back as the result data, so no authorisation from the
		// web view comes with it. The profile request then fails with the net_error alert, and the
		// screen stays open.
		shadowOf(failed).receiveResult(unauthorised, OAuthV2AuthorizeWebView.RESULT_CODE, unauthorised);
		TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals(app.getString(R.string.net_error), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertFalse(failed.isFinishing());
	}

	@Test
	public void webAuthorisationPageSavesTheTokenAndOpensBinding() throws Exception {
		// Flag "1" walks the Sina callback and flag "2" walks the QQ Weibo callback on the same
		// page.
		for (String flag : new String[] { "1", "2" }) {
			WeiBoAuthorizeActivity web = open(WeiBoAuthorizeActivity.class,
					new Intent(app, WeiBoAuthorizeActivity.class).putExtra("WeiBoFlag", flag));
			WebView view = web.findViewById(R.id.weibo_authorize_web_view);
			// Reporting a finished load of the callback URL makes the page load a javascript: URL
			// that calls local_obj.showSource. The test checks that URL, then plays the call
			// itself.
			shadowOf(view).getWebViewClient().onPageFinished(view,
					"https://api.salon.example/oauth/" + ("1".equals(flag) ? "sinaCallback" : "qqweiboCallback") + "?code=7");
			assertTrue(shadowOf(view).getLastLoadedUrl().startsWith("javascript:window.local_obj.showSource("));
			Object page = shadowOf(view).getJavascriptInterface("local_obj");
			Method showSource = page.getClass().getMethod("showSource", String.class);
			// setAccessible lets the reflective call succeed even when the interface object's
			// class is not public.
			showSource.setAccessible(true);
			// The page body wraps the JSON in a pre element: type 1, with data holding uid "880"
			// plus the flag and token "token" plus the flag.
			showSource.invoke(page, "<head></head><body><pre>{\"type\":1,\"data\":{\"uid\":\"880" + flag
					+ "\",\"token\":\"token" + flag + "\"}}</pre></body>");
			// Idling runs the work that showSource posted to the main thread, which saves the
			// token and starts binding.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals("token" + flag, prefs().getString("token", null));
			Intent binding = next(web, TiaoZhuanActivity.class);
			assertEquals(flag, binding.getStringExtra("WeiBoFlag"));
			assertEquals("880" + flag, binding.getStringExtra("uid"));
			assertEquals("1".equals(flag) ? "WB" : "QW", binding.getStringExtra("utype"));
		}
		// Each round overwrites the saved uid, so after the loop it holds the second round's
		// "8802".
		assertEquals("8802", prefs().getString("uid", null));
	}

	@Test
	public void bindingStoresPtstrAndTheAppCountsTheUserLoggedIn() {
		Intent intent = new Intent(app, TiaoZhuanActivity.class).putExtra("uid", "3141592").putExtra("utype", "WB")
				.putExtra("uinfo", JsonUtils.toJson("阿明", "http://tp1.sinaimg.cn/3141592/50/0/1", 1, null))
				.putExtra("phone", "4008580058");
		TiaoZhuanActivity binding = open(TiaoZhuanActivity.class, intent);
		// Binding finishes once the server answers. The stored ptstr must then equal the ptstr of
		// the last member in the server's array, which is where the new member was added.
		TestSupport.waitFor(binding::isFinishing);
		String ptstr = prefs().getString("ptstr", null);
		JsonArray members = server.state().getAsJsonArray("members");
		JsonObject member = members.get(members.size() - 1).getAsJsonObject();
		assertEquals(member.get("ptstr").getAsString(), ptstr);
		assertEquals("3141592", member.get("uid").getAsString());
		assertEquals("阿明", member.get("nickname").getAsString());
		assertEquals("4008580058", next(binding, HuiYuanActivity.class).getStringExtra("phone"));

		// Because ptstr is now stored, Home's member panel opens HuiYuanActivity directly, with no
		// login prompt.
		HomeActivity home = open(HomeActivity.class, new Intent(app, HomeActivity.class));
		home.findViewById(R.id.quick_item_huiyuanka).performClick();
		next(home, HuiYuanActivity.class);
	}
}
