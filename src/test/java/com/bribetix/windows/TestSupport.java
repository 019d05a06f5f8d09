package com.bribetix.windows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;

import com.bribetix.server.ChainServer;
import com.bribetix.windows.util.TaskRunner;
import com.google.gson.JsonObject;

import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;
import java.util.function.Function;
import java.util.function.IntFunction;

import org.robolectric.RuntimeEnvironment;

/** Starts the replacement server for a job test and waits for the app's answers. */
public final class TestSupport {

	private TestSupport() {
	}

	/** The running server, reseeded, with the phone-state permission the app reads the device id through. */
	public static ChainServer server() {
		if (held != null) {
			held.countDown();
		}
		ChainServer server = ChainServer.start();
		server.reset();
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		return server;
	}

	/** Idles the main looper until the condition holds; fails after ten seconds. */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out waiting", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The last hold; the next test's server() lets it go if its test could not. */
	private static CountDownLatch held;

	/** Keeps the app's requests queued, each of TaskRunner's threads busy, until the latch is counted down. */
	public static CountDownLatch holdRequests() {
		CountDownLatch hold = held = new CountDownLatch(1);
		for (int i = 0; i < 2 * Runtime.getRuntime().availableProcessors(); i++) {
			TaskRunner.getInstance().execute(() -> {
				try {
					hold.await();
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
			});
		}
		return hold;
	}

	/** Scrolls the list to its end in small steps; at each step every shown row shows what its position's item gives. */
	public static void rowsFollowTheirItems(AbsListView list, IntFunction<String> item, Function<View, String> row) {
		assertTrue(list.getChildCount() < list.getCount());
		do {
			list.scrollListBy(7);
			for (int i = 0; i < list.getChildCount(); i++) {
				assertEquals(item.apply(list.getFirstVisiblePosition() + i), row.apply(list.getChildAt(i)));
			}
		} while (list.canScrollList(1));
	}

	/** Logs the seeded member in, as binding does: "ptstr" in the "login" preferences. */
	public static String login() {
		JsonObject member = ChainServer.start().state().getAsJsonArray("members").get(0).getAsJsonObject();
		String ptstr = member.get("ptstr").getAsString();
		prefs().edit().putString("ptstr", ptstr).commit();
		return ptstr;
	}

	public static void logout() {
		prefs().edit().clear().commit();
	}

	/** The "login" preferences, where the app keeps ptstr, token and the screen size. */
	public static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE);
	}

	/** The intent of the screen the activity started last, which must be of that type. */
	public static Intent next(Activity activity, Class<?> type) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return intent;
	}
}
