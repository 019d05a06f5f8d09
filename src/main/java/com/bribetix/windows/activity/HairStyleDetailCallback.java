/*
 * Fills the hair-style detail screen from a result map. It copies the like and dislike counts into
 * the activity and its text views, sets the title, and asks ImageLoader for the picture under the
 * cache directory plus the MD5 of its URL, passing along the activity's listener and image view. A
 * bitmap returned at once is rescaled by screen width. Afterwards the "hss" status turns off the
 * like, dislike and collect buttons that are already set.
 */
package com.bribetix.windows.activity;

import android.graphics.Bitmap;

import com.bribetix.windows.R;
import com.bribetix.windows.domain.Hair_Style;
import com.bribetix.windows.domain.HsStatus;
import com.bribetix.windows.util.ImageLoader;

import java.util.Map;

final class HairStyleDetailCallback implements ResultCallback {
    final HairStyleActivity activity;

    HairStyleDetailCallback(HairStyleActivity activity) {
      super();
      this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onResult(Object result) {
      // The result must be a Map with a Hair_Style under "hairstyle"; a missing entry fails at
      // getAvatar before anything is shown.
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
      // A null return skips all scaling and leaves the view as it was; the failure image is used
      // only in the inner else below.
      if (bitmap != null) {
        // The image is scaled to 480 by 560. A 720-wide screen gets 720 by 860 instead and a
        // 320-wide one 320 by 352, both made from the loaded picture itself.
        Bitmap loaded = bitmap;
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
      HsStatus hsStatus = (HsStatus) resultMap.get("hss");
      // Each flag equal to 1 swaps that button to its _t drawable and turns off clicks, so the
      // action can't be taken again from this screen. Any other value leaves the button alone, and
      // the map must carry a "hss" entry for these calls to work.
      if(hsStatus.getIlike()==1){
    	  activity.likeButton.setBackgroundResource(R.drawable.tb_ding_t);
    	  activity.likeButton.setClickable(false);
      }
      if(hsStatus.getDislike()==1){
    	  activity.dislikeButton.setBackgroundResource(R.drawable.tb_dong_t);
    	  activity.dislikeButton.setClickable(false);
      }
      if(hsStatus.getCollect()==1){
    	  activity.collectButton.setBackgroundResource(R.drawable.tb_cang_t);
    	  activity.collectButton.setClickable(false);
      }

    }
  }
