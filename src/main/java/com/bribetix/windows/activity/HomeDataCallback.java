/*
 * Lays out the home screen from a result map. It stores the "phone" entry on the activity, then
 * fetches the home, campaign and VIP pictures through ImageLoader, keyed by cache directory plus
 * URL MD5. Each picture that comes back is scaled to a size picked from the screen, and a null one
 * gets the home_ecp placeholder. Every image view ends up with FIT_XY, and only the campaign image
 * gets the activity as its click listener.
 */
package com.bribetix.windows.activity;

import android.graphics.Bitmap;
import android.widget.ImageView.ScaleType;

import com.bribetix.windows.R;
import com.bribetix.windows.util.ImageLoader;

import java.util.Map;

/*** Listen to data loading process */
final class HomeDataCallback implements ResultCallback {
  final HomeActivity activity;

  HomeDataCallback(HomeActivity activity) {
    super();
    this.activity = activity;
  }

  /** when data loading completed，display the bitmap that loaded */
  @SuppressWarnings("unchecked")
  @Override
  public final void onResult(Object result) {
    Map<String, Object> resultMap = (Map<String, Object>) result;
    String logoUrl = (String) resultMap.get("logo");
    String homePicUrl = (String) resultMap.get("homeimage");
    // phone is null if the entry is absent; HomeLoginClickListener later passes it on as the
    // "phone" extra of the login intent.
    activity.phone = (String) resultMap.get("phone");
    String campaignPicUrl = (String) resultMap.get("campaignimage");
    String memberPicUrl = (String) resultMap.get("vipimage");
    // Only a screen of exactly 320 by 480 takes this small branch. A 320-wide screen of any other
    // height, such as 320 by 533, uses the 640 by 160 sizes in the else branch.
    if (activity.screenWidth == 320 && activity.screenHeight == 480) {

      ImageLoader.getImageCacheDir().concat(ImageLoader.md5(logoUrl));

      /** will full path as key to find bitmap in cache */
      Bitmap homeBmp = ImageLoader.loadBitmap(
          ImageLoader.getImageCacheDir().concat(ImageLoader.md5(homePicUrl)), homePicUrl,
          activity.imageLoadCallback, activity.homeImage);
      // A null return puts the placeholder in at once. The scale type is set after this if, so the
      // placeholder and the picture both stretch to fill the view.
      if (homeBmp == null) {
        activity.homeImage.setImageResource(R.drawable.home_ecp);
      } else {
        if (homeBmp != null) {

          // In the small branch each picture is scaled straight from the loaded bitmap to 291 by
          // 93, with no second pass for screen width.
          Bitmap scalHomePic = Bitmap.createScaledBitmap(homeBmp, 291, 93, false);
          activity.homeImage.setImageBitmap(scalHomePic);

        }
      }
      activity.homeImage.setScaleType(ScaleType.FIT_XY);

      /** will full path as key to find bitmap in cache */
      Bitmap campaignBmp = ImageLoader.loadBitmap(
          ImageLoader.getImageCacheDir().concat(ImageLoader.md5(campaignPicUrl)), campaignPicUrl,
          activity.imageLoadCallback, activity.campaignImage);
      if (campaignBmp == null) {
        activity.campaignImage.setImageResource(R.drawable.home_ecp);
      } else {
        if (campaignBmp != null) {

          Bitmap scalCampaignPic = Bitmap.createScaledBitmap(campaignBmp, 291, 93, false);
          activity.campaignImage.setImageBitmap(scalCampaignPic);

        }
      }
      // The activity itself handles clicks on the campaign picture; the home and VIP pictures get
      // no listener in this callback.
      activity.campaignImage.setOnClickListener(activity);
      activity.campaignImage.setScaleType(ScaleType.FIT_XY);

      /** will full path as key to find bitmap in cache */
      Bitmap memberBmp = ImageLoader.loadBitmap(
          ImageLoader.getImageCacheDir().concat(ImageLoader.md5(memberPicUrl)), memberPicUrl,
          activity.imageLoadCallback, activity.vipImage);
      if (memberBmp == null) {
        activity.vipImage.setImageResource(R.drawable.home_ecp);
      } else {
        if (memberBmp != null) {

          Bitmap scalMemberPic = Bitmap.createScaledBitmap(memberBmp, 291, 93, false);
          activity.vipImage.setImageBitmap(scalMemberPic);

        }
      }
      activity.vipImage.setScaleType(ScaleType.FIT_XY);
    } else {
      ImageLoader.getImageCacheDir().concat(ImageLoader.md5(logoUrl));

      /** will full path as key to find bitmap in cache */
      Bitmap homeBmp = ImageLoader.loadBitmap(
          ImageLoader.getImageCacheDir().concat(ImageLoader.md5(homePicUrl)), homePicUrl,
          activity.imageLoadCallback, activity.homeImage);
      if (homeBmp == null) {
        activity.homeImage.setImageResource(R.drawable.home_ecp);
      } else {
        if (homeBmp != null) {

          // The 720 step rescales the 640 by 160 copy, not the loaded picture. A 1000 by 250 image
          // becomes 640 by 160 and then 700 by 260, so detail dropped in the first pass stays
          // dropped. Other widths keep 640 by 160.
          Bitmap scalHomePic = Bitmap.createScaledBitmap(homeBmp, 640, 160, false);
          if (activity.screenWidth == 720) {
            scalHomePic = Bitmap.createScaledBitmap(scalHomePic, 700, 260, false);
          }
          activity.homeImage.setImageBitmap(scalHomePic);

        }
      }
      activity.homeImage.setScaleType(ScaleType.FIT_XY);

      /** will full path as key to find bitmap in cache */
      Bitmap campaignBmp = ImageLoader.loadBitmap(
          ImageLoader.getImageCacheDir().concat(ImageLoader.md5(campaignPicUrl)), campaignPicUrl,
          activity.imageLoadCallback, activity.campaignImage);
      if (campaignBmp == null) {
        activity.campaignImage.setImageResource(R.drawable.home_ecp);
      } else {
        if (campaignBmp != null) {

          Bitmap scalCampaignPic = Bitmap.createScaledBitmap(campaignBmp, 640, 160, false);
          if (activity.screenWidth == 720) {
            scalCampaignPic = Bitmap.createScaledBitmap(scalCampaignPic, 700, 260, false);
          }
          activity.campaignImage.setImageBitmap(scalCampaignPic);

        }
      }
      // As in the small branch, only the campaign picture is made clickable.
      activity.campaignImage.setOnClickListener(activity);
      activity.campaignImage.setScaleType(ScaleType.FIT_XY);

      /** will full path as key to find bitmap in cache */
      Bitmap memberBmp = ImageLoader.loadBitmap(
          ImageLoader.getImageCacheDir().concat(ImageLoader.md5(memberPicUrl)), memberPicUrl,
          activity.imageLoadCallback, activity.vipImage);
      if (memberBmp == null) {
        activity.vipImage.setImageResource(R.drawable.home_ecp);
      } else {
        if (memberBmp != null) {

          // Uses the same two-step sizing as the home picture above.
          Bitmap scalMemberPic = Bitmap.createScaledBitmap(memberBmp, 640, 160, false);
          if (activity.screenWidth == 720) {
            scalMemberPic = Bitmap.createScaledBitmap(scalMemberPic, 700, 260, false);
          }
          activity.vipImage.setImageBitmap(scalMemberPic);

        }
      }
      activity.vipImage.setScaleType(ScaleType.FIT_XY);

    }

  }

}
