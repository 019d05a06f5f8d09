package com.bribetix.windows.activity;

import android.content.SharedPreferences;

import com.bribetix.windows.R;
import com.bribetix.windows.domain.VIPObject;

import java.util.List;
import java.util.Map;

/**
 * Stores the member info, records whether a phone is bound, and fills the lists.
 */
final class HuiYuanBindDataCallback implements RequestCallback {
    final HuiYuanActivity activity;

    HuiYuanBindDataCallback(HuiYuanActivity activity) {
      this.activity = activity;
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Override
    public final void onDataLoaded(Object result) {
      Map<String, Object> resultMap = (Map<String, Object>) result;
      activity.memberInfo = (VIPObject) resultMap.get("info");
      String phoneStr = activity.memberInfo.getMobile();
      System.out.println("phone" + phoneStr);
      // Counts as bound only when the mobile is non-null, non-empty and not "0". For example, "0"
      // stores bind=false.
      if (phoneStr != null && !phoneStr.equals("") && !phoneStr.equals("0")) {
        SharedPreferences.Editor editor = activity.preferences.edit();
        editor.putBoolean("bind", true);
        editor.commit();
      } else {
        SharedPreferences.Editor editor = activity.preferences.edit();
        editor.putBoolean("bind", false);
        editor.commit();
      }
      activity.hList = (List) resultMap.get("hlist");
      activity.bList = (List) resultMap.get("blist");
      activity.cList = (List) resultMap.get("clist");

      // Read back from the preferences just committed, so bound always matches the flag written
      // above.
      activity.bound = activity.preferences.getBoolean("bind", false);

      // A bound member gets both lists: boundListView in mode 2 and listView in mode 1, plus the
      // hy_jkb button.
      if (activity.bound) {
        /** bind the adapter, now it has data */
        activity.boundListView.setAdapter(new MemberAdapter(activity, activity, 2));
        activity.listView.setAdapter(new MemberAdapter(activity, activity, 1));
        activity.bindButton.setBackgroundResource(R.drawable.hy_jkb);
      }

      if (!activity.bound) {

        /** bind the adapter, now it has data */
        activity.listView.setAdapter(new MemberAdapter(activity, activity, 1));
      }
    }
  }
