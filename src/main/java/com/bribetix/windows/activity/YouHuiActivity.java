/*
 * Shows campaigns in galleries. initContentView sets the layout and creates an empty campaigns
 * list. loadData sends the R.string.url_campaign_list request with version and bid, sets
 * CampaignParser on it, and hands the result to CampaignListCallback. bindListeners attaches
 * selection and click listeners to topGallery, and the back button finishes the activity. The
 * package-private fields are reachable from the helper classes, each of which is built with this
 * activity.
 */
package com.bribetix.windows.activity;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bribetix.windows.R;
import com.bribetix.windows.domain.Campaign;
import com.bribetix.windows.domain.RequestVo;
import com.bribetix.windows.parser.CampaignParser;
import com.bribetix.windows.ui.OneShotGallery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TimerTask;

/**
 * 优惠Activity
 */
public class YouHuiActivity extends BaseActivity implements View.OnClickListener {

    /**
     * currentIndex starts at the first position, and nothing in this class changes it.
     */
    int                             currentIndex      = 0;

    private ImageView               backButton;
    OneShotGallery                  topGallery;
    private OneShotGallery          secondGallery;
    TextView                        titleView;
    LinearLayout                    indicatorLayout;

    List<Campaign>                  campaigns;

    /**
     * These field initializers run when the activity object is created, before any view exists,
     * and each one is given this activity.
     */
    TimerTask                       autoScrollTask    = new CarouselTask(this);
    Handler                         bannerHandler     = new CarouselHandler(this);

    private ResultCallback          campaignCallback  = new CampaignListCallback(this);

    @Override
    protected final void findViews() {

        backButton = (ImageView) findViewById(R.id.back_button);
        topGallery = (OneShotGallery) findViewById(R.id.top_gallery);
        secondGallery = (OneShotGallery) findViewById(R.id.second_gallery);
        titleView = (TextView) findViewById(R.id.title);
        indicatorLayout = (LinearLayout) findViewById(R.id.indicator_layout);
    }

    @Override
    protected final void onViewClick(View v) {
        switch (v.getId()) {

        case R.id.back_button:
            backButton.setBackgroundResource(R.drawable.bj_fh);
            finish();
            break;

        }

    }

    @Override
    protected final void initContentView() {
        setContentView(R.layout.layout_youhui);

        // The list starts empty, so code that reads campaigns before the request returns sees an
        // empty list rather than null.
        campaigns = new ArrayList<Campaign>();

    }

    @Override
    protected final void loadData() {

        // version is null if the launching intent has no "version" extra, and that null is then
        // sent.
        String version = getIntent().getStringExtra("version");

        HashMap<String, String> params = new HashMap<String, String>();
        RequestVo requestVo = new RequestVo();
        requestVo.context = context;
        requestVo.requestUrl = R.string.url_campaign_list;
        requestVo.requestDataMap = params;
        params.put("version", version);
        params.put("bid", new StringBuilder().append(58).toString());
        requestVo.jsonParser = new CampaignParser();
        // campaignCallback is the callback passed with this request, so it is the one that
        // receives the result.
        super.requestData(requestVo, campaignCallback);

    }

    @Override
    protected final void bindListeners() {
        backButton.setOnClickListener(this);

        // Only topGallery gets listeners; secondGallery is looked up in findViews but is given
        // nothing here.
        topGallery.setOnItemSelectedListener(new CampaignSelectionListener(this));
        topGallery.setOnItemClickListener(new CampaignClickListener(this));
    }

    @Override
    protected final void initAdapters() {
    }

}
