/*
 * Keeps the indicator dots and the header title in step with the gallery's selected item.
 */
package com.bribetix.windows.activity;

import android.view.View;
import android.widget.AdapterView;

import com.bribetix.windows.R;
import com.bribetix.windows.domain.Campaign;

final class CampaignSelectionListener implements AdapterView.OnItemSelectedListener {

    final YouHuiActivity activity;
    
    CampaignSelectionListener(YouHuiActivity activity) {
        
        this.activity = activity;
    }
    
    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        
        // The position is taken modulo the campaign count; for example, position 5 with 4
        // campaigns lights dot 1. campaigns must be non-empty, since the modulo throws on zero.
        int index = position % activity.campaigns.size();

        for (int i = 0; i < (activity.indicatorLayout.getChildCount()); i++) {


            View childView = activity.indicatorLayout.getChildAt(i);

            // These dots use dot_focused and dot_normal, not the point_on and point_off set at
            // creation, so the first selection swaps the dot images.
            if (i == index) {


                childView.setBackgroundResource(R.drawable.dot_focused);
                activity.titleView.setText(activity.campaigns.get(index).getTitle());
            }
            else {

                childView.setBackgroundResource(R.drawable.dot_normal);
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        
    }
}
