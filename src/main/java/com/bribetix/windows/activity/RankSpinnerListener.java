/*
 * Listener for the rank spinner. It restyles the selected item's text and requests the barber list
 * again, sending the selected position as the "rank" parameter.
 */
package com.bribetix.windows.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

final class RankSpinnerListener implements AdapterView.OnItemSelectedListener {
	
	final MoreBarberActivity activity;

	RankSpinnerListener(MoreBarberActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(AdapterView<?> adapterView, View v, int i, long l) {

		// The cast relies on the selected view being a TextView.
		TextView tv = (TextView)v;

		tv.setTextColor( Color.rgb(236, 236, 236) );
		tv.setTextSize(18.0f);
		// The rank is the position as a string, which matches the keys in the activity's
		// preferences map; the third entry sends "2".
		activity.requestParams.put("rank", String.valueOf(i));
		activity.requestData(activity.requestVo, activity.vipCallback);

	}

	@Override
	public final void onNothingSelected( AdapterView<?> arg0) {
	}
}
