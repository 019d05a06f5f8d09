/*
 * Takes the campaign list result and fills the top gallery, sets the header to the first campaign,
 * adds one indicator dot per campaign and starts auto-scrolling. The campaigns field it writes is
 * read by the click, selection and carousel code.
 */
package com.bribetix.windows.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bribetix.windows.R;
import com.bribetix.windows.adapter.CampaignAdapter;
import com.bribetix.windows.domain.Campaign;

import java.util.List;
import java.util.Timer;

final class CampaignListCallback implements ResultCallback {

    final YouHuiActivity activity;
    
    CampaignListCallback(YouHuiActivity activity) {
        
        this.activity = activity;
    }
    
    @Override
    public final void onResult(Object obj) {

        activity.campaigns = (List<Campaign>) obj;
        
        // An empty list skips everything, so no dots are added and the timer never starts.
        if (activity.campaigns.size() > 0) {
            
            CampaignAdapter campaignAdptr = new CampaignAdapter(activity, activity.campaigns, activity.topGallery);
            activity.topGallery.setAdapter(campaignAdptr);

            // 标题显示第一个优惠信息的名称
            activity.titleView.setText(activity.campaigns.get(0).getTitle());

            for (int i = 0; i < activity.campaigns.size(); i++) {

                ImageView imageView = new ImageView(activity);
                if (i == 0) {
                    // Only the first dot starts in the on state.
                    imageView.setBackgroundResource(R.drawable.point_on);
                } else {
                    imageView.setBackgroundResource(R.drawable.point_off);
                }

                // Each dot is 10 by 10 with a left margin of 10, all in pixels, since the values
                // are not converted.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(10, 10);
                layoutParams.leftMargin = 10;

                imageView.setLayoutParams(layoutParams);
                activity.indicatorLayout.addView(imageView);
            }

            // The gallery advances every three seconds.
            new Timer().schedule(activity.autoScrollTask, 3000, 3000);
        }
    }
}
