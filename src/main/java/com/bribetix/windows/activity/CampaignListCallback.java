package com.bribetix.windows.activity;

import com.bribetix.windows.adapter.CampaignAdapter;
import com.bribetix.windows.domain.Campaign;

import java.util.List;

final class CampaignListCallback implements ResultCallback {

    final YouHuiActivity activity;
    
    CampaignListCallback(YouHuiActivity activity) {
        
        this.activity = activity;
    }
    
    @Override
    public final void onResult(Object obj) {

        // campaigns is replaced even when empty. In that case the gallery adapter and title keep
        // their earlier state, and listeners see size 0.
        activity.campaigns = (List<Campaign>) obj;
        
        if (activity.campaigns.size() > 0) {
            
            CampaignAdapter campaignAdptr = new CampaignAdapter(activity, activity.campaigns, activity.topGallery);
            activity.topGallery.setAdapter(campaignAdptr);

            // 标题显示第一个优惠信息的名称
            activity.titleView.setText(activity.campaigns.get(0).getTitle());
        }
    }
}
