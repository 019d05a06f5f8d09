/*
 * Takes the hair style list result for Classic_hairStyle_Activity. The list under "hlist" is
 * stored as allStyles and shown in styleGrid through a new HairStyleAdapter sized to the screen.
 */
package com.bribetix.windows.activity;

import com.bribetix.windows.adapter.HairStyleAdapter;
import com.bribetix.windows.domain.Hair_Style;

import java.util.List;
import java.util.Map;

final class HairStyleListCallback implements ResultCallback {
	private final Classic_hairStyle_Activity activity;

	HairStyleListCallback(Classic_hairStyle_Activity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onResult(Object data) {
		Map<String, Object> dataMap = (Map<String, Object>) data;
		// 获取发型列表
		activity.allStyles = (List<Hair_Style>) dataMap.get("hlist");
		// 显示发型列表
		activity.adapter = new HairStyleAdapter(activity,
				activity.allStyles, activity.styleGrid,
				activity.screenWidth, activity.screenHeight);
		// Each result replaces both allStyles and the adapter, so the grid shows only the latest
		// list.
		activity.styleGrid.setAdapter(activity.adapter);
	}
}
