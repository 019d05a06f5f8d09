/*
 * Applies a result map to HuiYuanActivity's member screen. The casts assume a "vipinfo" entry that
 * is a VIPObject and a "clist" entry that is a List.
 */
package com.bribetix.windows.activity;

import com.bribetix.windows.domain.VIPObject;

import java.util.List;
import java.util.Map;

final class HuiYuanDataCallback implements ResultCallback {
    final HuiYuanActivity activity;

    HuiYuanDataCallback(HuiYuanActivity activity) {
      this.activity = activity;
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Override
    public final void onResult(Object result) {
      // Stores vipinfo and clist on the activity, then puts the card page on secondGallery.
      Map<String, Object> resultMap = (Map<String, Object>) result;
      activity.vipInfo = (VIPObject) resultMap.get("vipinfo");
      activity.consumes = (List) resultMap.get("clist");
      // Set last, so the new mode-2 adapter is created only after vipInfo and consumes hold this
      // result.
      activity.secondGallery.setAdapter(new MemberAdapter(activity, activity, 2));
    }
  }
