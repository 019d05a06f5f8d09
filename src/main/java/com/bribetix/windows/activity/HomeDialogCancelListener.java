/*
 * Cancels HomeActivity's login dialog when the bound view is clicked, and does nothing else.
 */
package com.bribetix.windows.activity;

import android.view.View;

final class HomeDialogCancelListener implements View.OnClickListener {
    final HomeActivity activity;

    HomeDialogCancelListener(HomeActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
      activity.loginDialog.cancel();
    }
  }
