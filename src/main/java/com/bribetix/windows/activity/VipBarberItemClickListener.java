/*
 * Item click handler for the followed-barbers screen that opens BarberActivity with the tapped
 * barber's id as the "bid" extra.
 */
package com.bribetix.windows.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class VipBarberItemClickListener implements AdapterView.OnItemClickListener {
	
	final MoreBarberVIPActivity activity;
	
	VipBarberItemClickListener(MoreBarberVIPActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View v, int i, long l) {
		Intent intent = new Intent(activity, BarberActivity.class);
		// Position i indexes vipBarbers, so the displayed list must be built from that same list
		// in the same order.
		intent.putExtra( "bid", activity.vipBarbers.get(i).getId() );
		activity.startActivity(intent);
	}

}
