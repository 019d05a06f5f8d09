/*
 * On click, starts LoginActivity with the activity's phone value as the "phone" extra, then
 * dismisses the login dialog. That value is the one HomeDataCallback copied from its result.
 */
package com.bribetix.windows.activity;

import android.content.Intent;
import android.view.View;

final class HomeLoginClickListener implements View.OnClickListener {
    final HomeActivity activity;

    HomeLoginClickListener(HomeActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
      Intent intent = new Intent(activity, LoginActivity.class);
      intent.putExtra("phone", activity.phone);
      activity.startActivity(intent);
      activity.loginDialog.dismiss();
    }
  }
