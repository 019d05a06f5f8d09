/*
 * Image-load callback for HomeActivity with the same body as HairStyleBitmapListener: a loaded
 * bitmap goes onto the given ImageView unless that view is null, and saved notices are ignored.
 */
package com.bribetix.windows.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bribetix.windows.util.ImageLoadCallback;

final class HomeBitmapListener implements ImageLoadCallback {
    final HomeActivity activity;

    HomeBitmapListener(HomeActivity activity) {
      super();
      this.activity = activity;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, ImageView imageView) {
      if (null != imageView) {
        imageView.setImageBitmap(bitmap);
      }
    }

    @Override
    public final void onBitmapSaved(Bitmap bitmap, String picName) {
    }
  }
