/*
 * On click, starts LoginActivity with no extras and dismisses the login dialog, unlike
 * HomeLoginClickListener, which also sends the stored phone value.
 */
package com.bribetix.windows.activity;

import android.content.Intent;
import android.view.View;

final class HomeLoginNoPhoneListener implements View.OnClickListener {
    final HomeActivity activity;

    HomeLoginNoPhoneListener(HomeActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
      Intent intent = new Intent(activity, LoginActivity.class);
      activity.startActivity(intent);
      activity.loginDialog.dismiss();
    }
  }
