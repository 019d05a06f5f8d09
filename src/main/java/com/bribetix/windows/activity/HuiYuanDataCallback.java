package com.bribetix.windows.activity;

import com.bribetix.windows.domain.VIPObject;

import java.util.List;
import java.util.Map;

final class HuiYuanDataCallback implements RequestCallback {
    final HuiYuanActivity activity;

    HuiYuanDataCallback(HuiYuanActivity activity) {
      this.activity = activity;
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Override
    public final void onDataLoaded(Object result) {
      // Only stores vipinfo and clist on the activity. No view is refreshed here.
      Map<String, Object> resultMap = (Map<String, Object>) result;
      activity.vipInfo = (VIPObject) resultMap.get("vipinfo");
      activity.vipCList = (List) resultMap.get("clist");
    }
  }
