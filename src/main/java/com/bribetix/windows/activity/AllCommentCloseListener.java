/*
 * On click, sets the close button's background to bj_fh and then finishes the AllCommentActivity
 * it was given, so both the activity and the button must be passed in non-null.
 */
package com.bribetix.windows.activity;

import android.view.View;
import android.widget.ImageView;

import com.bribetix.windows.R;

final class AllCommentCloseListener implements View.OnClickListener {
    final AllCommentActivity activity;
    final private ImageView closeButton;

    AllCommentCloseListener(AllCommentActivity activity, ImageView closeButton) {
      super();
      this.activity = activity;
      this.closeButton = closeButton;
    }

    @Override
    public final void onClick(View v) {
    	closeButton.setBackgroundResource(R.drawable.bj_fh);
        activity.finish();
    }
  }
