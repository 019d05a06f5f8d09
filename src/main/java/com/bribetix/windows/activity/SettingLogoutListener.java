/*
 * Logs the user out: drops the "ptstr" and "token" login preferences, clears the app's files and
 * caches through CacheCleaner, then closes the dialog and the settings screen.
 */
package com.bribetix.windows.activity;

import android.content.SharedPreferences;
import android.view.View;

import com.bribetix.windows.util.CacheCleaner;

final class SettingLogoutListener implements View.OnClickListener {
	SettingLogoutListener(SettingActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		SharedPreferences.Editor editor = this.activity.loginPrefs.edit();
		editor.remove("ptstr");
		editor.remove("token");
		// commit writes synchronously, so the keys are gone before the file clearing starts.
		editor.commit();
		CacheCleaner.clearFilesDir(this.activity.getApplicationContext());
		CacheCleaner.clearExternalCache(this.activity.getApplicationContext());
		CacheCleaner.clearAll(this.activity.getApplicationContext(), "data/data/com.bribetix.windows/files");
		CacheCleaner.clearAll(this.activity.getApplicationContext(), "/mnt/sdcard/android/data/com.bribetix.windows/cache");
		CacheCleaner.clearCache(this.activity.getApplicationContext());
		// Dismissed before finish so the dialog does not outlive its activity's window.
		this.activity.dialog.dismiss();
		this.activity.finish();
	}

	private final SettingActivity activity;
}
