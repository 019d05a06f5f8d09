package com.bribetix.windows.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bribetix.windows.domain.Hair_Style;

final class HairStyleItemClickListener implements AdapterView.OnItemClickListener {
	private final Classic_hairStyle_Activity activity;

	HairStyleItemClickListener(Classic_hairStyle_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		Intent intent = new Intent(activity, HairStyleActivity.class);
		// The clicked position indexes the list the grid shows: all styles or the favourites. The
		// style id is passed on as "hid".
		intent.putExtra("hid", ((Hair_Style) adapterView.getItemAtPosition(position)).getId());
		activity.startActivity(intent);
	}
}
