/*
 * Runs the same display steps as HairStyleDetailCallback without the status step. It reads the
 * Hair_Style under "hairstyle", stores and shows its like and dislike counts and its name, fetches
 * its picture through ImageLoader keyed by cache directory plus URL MD5, and scales a returned
 * bitmap to a size picked by screen width.
 */
package com.bribetix.windows.activity;

import android.graphics.Bitmap;

import com.bribetix.windows.R;
import com.bribetix.windows.domain.Hair_Style;
import com.bribetix.windows.util.ImageLoader;

import java.util.Map;

final class HairStyleImageCallback implements ResultCallback {
    final HairStyleActivity activity;

    HairStyleImageCallback(HairStyleActivity activity) {
      super();
      this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onResult(Object result) {
      // The like, dislike and collect buttons are not touched here, so their current states stay
      // as they were.
      Map<String, Object> resultMap = (Map<String, Object>) result;
      Hair_Style hairStyle = (Hair_Style) resultMap.get("hairstyle");
      String picStr = hairStyle.getAvatar();
      String name = hairStyle.getName();
      activity.likeCount = hairStyle.getIlike();
      activity.dislikeCount = hairStyle.getDislike();
      activity.likeCountView.setText(activity.likeCount);
      activity.dislikeCountView.setText(activity.dislikeCount);
      activity.titleView.setText(name);

      /** 将Url组合成全路径，以这个作为key到缓存中取Bitmap */
      Bitmap bitmap = ImageLoader.loadBitmap(
          ImageLoader.getImageCacheDir().concat(ImageLoader.md5(picStr)), picStr, activity.bitmapListener,
          activity.hairStyleImage);
      if (bitmap != null) {
	        // Example: on a 720-wide screen the loaded picture becomes 720 by 860, made from the
	        // picture itself. A null bitmap leaves the view unchanged here.
	        Bitmap loaded = bitmap;
	        // Any other width, for example 480 or 540, keeps this 480 by 560 default; only exact
	        // matches on 720 and 320 replace it.
	        bitmap= Bitmap.createScaledBitmap(loaded, 480, 560, false);
	        if(activity.screenWidth == 720){
	        	bitmap= Bitmap.createScaledBitmap(loaded, 720, 860, false);
	        }else if(activity.screenWidth == 320){
	    	  bitmap = Bitmap.createScaledBitmap(loaded, 320, 352, false);
	        }
	        if (bitmap != null) {
	        	activity.hairStyleImage.setImageBitmap(bitmap);
	        } else {
	        	activity.hairStyleImage.setImageResource(R.drawable.ex_pic_load_failed);
	        }
      }

    }
  }
