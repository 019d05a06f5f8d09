/*
 * Item click handler for the barber grid that opens BarberActivity for the tapped barber, passing
 * that barber's id as the "bid" extra.
 */
package com.bribetix.windows.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class BarberItemClickListener implements AdapterView.OnItemClickListener {
	
	final MoreBarberActivity activity;
	
	BarberItemClickListener(MoreBarberActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View v, int i, long l) {
		Intent intent = new Intent(activity, BarberActivity.class);
		// Position i indexes the activity's current barbers list, so that list must be the one the
		// grid adapter was built from.
		intent.putExtra( "bid", activity.barbers.get(i).getId() );
		activity.startActivity(intent);
	}

}
