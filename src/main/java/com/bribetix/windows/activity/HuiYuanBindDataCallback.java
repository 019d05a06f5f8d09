package com.bribetix.windows.activity;

import android.content.SharedPreferences;

import com.bribetix.windows.R;
import com.bribetix.windows.domain.VIPObject;

import java.util.List;
import java.util.Map;

/**
 * Stores the member info, records whether a phone is bound, and fills the lists.
 */
final class HuiYuanBindDataCallback implements ResultCallback {
    final HuiYuanActivity activity;

    HuiYuanBindDataCallback(HuiYuanActivity activity) {
      this.activity = activity;
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Override
    public final void onResult(Object result) {
      Map<String, Object> resultMap = (Map<String, Object>) result;
      activity.vipData = (VIPObject) resultMap.get("info");
      String phoneStr = activity.vipData.getMobile();
      System.out.println("phone" + phoneStr);
      // Counts as bound only when the mobile is non-null, non-empty and not "0". For example, "0"
      // stores bind=false.
      if (phoneStr != null && !phoneStr.equals("") && !phoneStr.equals("0")) {
        SharedPreferences.Editor editor = activity.loginPrefs.edit();
        editor.putBoolean("bind", true);
        editor.commit();
      } else {
        SharedPreferences.Editor editor = activity.loginPrefs.edit();
        editor.putBoolean("bind", false);
        editor.commit();
      }
      activity.hairStyles = (List) resultMap.get("hlist");
      activity.barbers = (List) resultMap.get("blist");
      activity.categories = (List) resultMap.get("clist");

      // Read back from the preferences just committed, so phoneBound always matches the flag written
      // above.
      activity.phoneBound = activity.loginPrefs.getBoolean("bind", false);

      // A bound member gets both pages: the VIP request goes out here and HuiYuanDataCallback puts
      // the card page (mode 2) on secondGallery; topGallery gets mode 1, plus the hy_jkb button.
      if (activity.phoneBound) {
        activity.requestData(activity.vipRequest, activity.vipCallback);
        activity.topGallery.setAdapter(new MemberAdapter(activity, activity, 1));
        activity.unbindButton.setBackgroundResource(R.drawable.hy_jkb);
      }

      if (!activity.phoneBound) {

        /** bind the adapter, now it has data */
        activity.topGallery.setAdapter(new MemberAdapter(activity, activity, 1));
      }
    }
  }
