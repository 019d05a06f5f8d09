/*
 * Handles the first barber-list result, which must be a map whose "blist" entry is a List of
 * Barber. It fills the rank filter spinner from the activity's rank labels, binds the barber grid
 * to a new adapter, and collects the followed barbers into vipBarbers.
 */
package com.bribetix.windows.activity;

import android.widget.ArrayAdapter;

import com.bribetix.windows.adapter.BarberAdapter;
import com.bribetix.windows.domain.Barber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class BarberListLoadCallback implements ResultCallback {
	
	final MoreBarberActivity activity;
	
	BarberListLoadCallback(MoreBarberActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object source) {
		Map<String, Object> result = (Map<String, Object>) source;
		
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(
			activity,
			android.R.layout.simple_spinner_item );

		adapter.setDropDownViewResource( android.R.layout.simple_spinner_dropdown_item );

		activity.filterSpinner.setAdapter(adapter);
		
		// Maps each spinner position, as a string, to its label: position 0 gives key "0" with
		// value rankLabels.get(0). RankSpinnerListener sends the same position string as "rank".
		activity.preferences = new HashMap<String, String>();
		for (int i = 0; i < activity.rankLabels.size(); i++) {
			adapter.add( activity.rankLabels.get(i) );
			activity.preferences.put( String.valueOf(i), activity.rankLabels.get(i) );
		}
		
		activity.barbers = (List<Barber>) result.get("blist");
			
		BarberAdapter barberAdapter = new BarberAdapter(
			activity,
			activity.barbers,
			activity.barberGrid,
			activity.screenWidth,
			activity.screenHeight);
		activity.barberGrid.setAdapter(barberAdapter);

		activity.vipBarbers = new ArrayList<Barber>();
		
		for (int i = 0; i < activity.barbers.size(); i++) {	
			// A barber counts as followed whenever getFollow() is anything other than "0".
			if ( !activity.barbers.get(i).getFollow().equals("0") ) {
				activity.vipBarbers.add(activity.barbers.get(i));
			}
		}
	}

}
