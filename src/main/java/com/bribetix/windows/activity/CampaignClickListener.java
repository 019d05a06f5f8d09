/*
 * Opens the campaign detail screen for a tapped gallery item and updates the header title to that
 * campaign. The campaign's title, description, phone and small image go as one string list under
 * "hdxqlist", in that order. The position is reduced modulo the campaign count, so any position
 * maps into the list; for example, position 7 with 3 campaigns picks index 1.
 */
package com.bribetix.windows.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.bribetix.windows.R;
import com.bribetix.windows.domain.Campaign;

import java.util.ArrayList;
import java.util.List;

final class CampaignClickListener implements AdapterView.OnItemClickListener {

    final YouHuiActivity activity;
    
    CampaignClickListener(YouHuiActivity activity) {
        
        this.activity = activity;
    }
    
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // An empty list shows a toast instead, which also keeps the modulo below from dividing by
        // zero.
        if (activity.campaigns.size() > 0) {
            
            activity.titleView.setText(activity.campaigns.get(position % activity.campaigns.size()).getTitle());

            Intent intent = new Intent(activity, HuodongXqActivity.class);

            String hdtitle = activity.campaigns.get(position % activity.campaigns.size()).getTitle();
            String hddes = activity.campaigns.get(position % activity.campaigns.size()).getDesc();
            String hdphone = activity.campaigns.get(position % activity.campaigns.size()).getPhone();
            String hdpic = activity.campaigns.get(position % activity.campaigns.size()).getSmall_image();

            List<String> hdxqlist = new ArrayList<String>();
            hdxqlist.add(hdtitle);
            hdxqlist.add(hddes);
            hdxqlist.add(hdphone);
            hdxqlist.add(hdpic);

            intent.putStringArrayListExtra("hdxqlist", (ArrayList<String>) hdxqlist);
            activity.startActivity(intent);

            // Replaces the default transition with the zoom animations, which takes effect only
            // when called right after startActivity.
            activity.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
        }
        else {

            Toast.makeText(activity, "本店铺暂无活动", Toast.LENGTH_LONG).show();
        }
    }
}
