/*
 * Cancels HuiYuanActivity's unbind dialog on click and starts nothing, unlike
 * HuiYuanUnbindClickListener, which opens UnbindActivity.
 */
package com.bribetix.windows.activity;

import android.view.View;

final class HuiYuanCancelListener implements View.OnClickListener {
    final HuiYuanActivity activity;

    HuiYuanCancelListener(HuiYuanActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
      activity.unbindDialog.cancel();
    }
  }
