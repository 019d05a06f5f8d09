/*
 * Reacts to a category choice in Classic_hairStyle_Activity's spinner. It stores the chosen
 * position as the "cid" request parameter, starts a new empty cidhlist and has the activity
 * request data again through hairService.
 */
package com.bribetix.windows.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bribetix.windows.domain.Hair_Style;

import java.util.ArrayList;

final class HairStyleSpinnerListener implements AdapterView.OnItemSelectedListener {
	private final Classic_hairStyle_Activity activity;

	HairStyleSpinnerListener(Classic_hairStyle_Activity activity) {
		this.activity = activity;
	}

	/**
	 * Restyles the selected item's text, then reloads the style list for the chosen category
	 * through hairService.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		((TextView) view).setTextColor(Color.rgb(236, 236, 236));
		((TextView) view).setTextSize(18f);
		parent.getItemAtPosition(position);
		// The position, as text, is the key into paramsMap; position 2 looks up "2".
		String paramKey = String.valueOf(position);
		String paramValue = activity.paramsMap.get(paramKey);
		System.out.println(paramValue);

		// 创建新的发型列表
		activity.cidhlist = new ArrayList<Hair_Style>();
		System.out.println("发型列表" + activity.allStyles);

		// reset the cid
		activity.params.put("cid", String.valueOf(position));
		// 按类别查找发型
		activity.requestData(activity.requestVo, activity.hairService);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
