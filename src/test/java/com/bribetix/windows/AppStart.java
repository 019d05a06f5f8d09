/*
 * Drives a full launch under Robolectric. It follows the chain of started activities from the
 * launcher until a HomeActivity exists or 20 seconds pass. It then polls that screen's state
 * through reflection and its image views. Finally it draws the decor view into a PNG.
 */
package com.bribetix.windows;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bribetix.windows.activity.HomeActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app: the replacement server, then the manifest's launcher activity, following each
 * activity it opens until the home screen shows the server's home data. Saves the screen as
 * target/app-start.png. Not a test of the plain test command; run it with
 * mvn test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		TestSupport.server();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Activity activity = start(launch);
		// Twenty-second deadline. If no HomeActivity has appeared by then, the reflective read
		// below throws, because the activity is of another class.
		long end = System.currentTimeMillis() + 20000;
		while (!(activity instanceof HomeActivity) && System.currentTimeMillis() < end) {
			// waitFor is called with a condition that already holds, then the thread sleeps 100 ms
			// before asking what the current activity started.
			TestSupport.waitFor(() -> true);
			Thread.sleep(100);
			// getNextStartedActivity consumes the recorded intent, so each started activity is
			// built once; null means nothing new was started yet.
			Intent next = shadowOf(activity).getNextStartedActivity();
			if (next != null) {
				activity = start(next);
			}
		}
		Activity home = activity;
		// phone is read by reflection with access checks switched off; a non-null value is taken
		// as the sign that the home data was applied.
		java.lang.reflect.Field phone = HomeActivity.class.getDeclaredField("phone");
		phone.setAccessible(true);
		TestSupport.waitFor(() -> {
			try {
				return phone.get(home) != null;
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		});
		System.out.println("Home data shown; the chain's phone is " + phone.get(home));
		// The server's pictures replace the home_ecp placeholder in the three panels.
		int placeholder = ((BitmapDrawable) home.getDrawable(R.drawable.home_ecp)).getBitmap().getWidth();
		for (int id : new int[] { R.id.quick_item_imgA, R.id.quick_item_imgB, R.id.quick_item_imgC }) {
			ImageView picture = home.findViewById(id);
			// Each panel is assumed to hold a BitmapDrawable; any other drawable type throws
			// ClassCastException inside the wait.
			TestSupport.waitFor(() -> ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() != placeholder);
		}
		View screen = home.getWindow().getDecorView();
		// The decor view was laid out by setup, so its size gives the bitmap size; NATIVE graphics
		// mode makes draw render real pixels.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		File png = new File("target/app-start.png");
		// try-with-resources closes the stream even when compress fails; the file lands in target
		// relative to the working directory.
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Saved " + png.getAbsolutePath());
	}

	/**
	 * Builds the activity named by the intent's component and runs it through setup (create,
	 * start, resume). The intent must be explicit; otherwise getComponent is null and this throws.
	 */
	private static Activity start(Intent intent) throws ClassNotFoundException {
		System.out.println("Opened " + intent.getComponent().getShortClassName());
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}
}
