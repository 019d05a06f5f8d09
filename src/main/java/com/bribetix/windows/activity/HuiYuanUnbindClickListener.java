/*
 * On click, starts UnbindActivity and dismisses HuiYuanActivity's unbind dialog;
 * HuiYuanCancelListener only cancels that same dialog.
 */
package com.bribetix.windows.activity;

import android.content.Intent;
import android.view.View;

final class HuiYuanUnbindClickListener implements View.OnClickListener {
    final HuiYuanActivity activity;

    HuiYuanUnbindClickListener(HuiYuanActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
      Intent intent = new Intent(activity, UnbindActivity.class);
      activity.startActivity(intent);
      activity.unbindDialog.dismiss();
    }
  }
