/*
 * Sends the text typed into a feedback box with the R.string.url_feedback request. initContentView
 * sets the layout, opens the "login" preferences and reads the device ID. loadData then builds one
 * RequestVo whose parameter map holds version, ptstr, bid and did. Each submit click puts the
 * current text under "feedback" in that same map, sends the request, clears the box and shows a
 * thank-you toast. Because submit reads params and requestVo, loadData must have run before any
 * click.
 */
package com.bribetix.windows.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.bribetix.windows.R;
import com.bribetix.windows.domain.RequestVo;

import java.util.HashMap;

public class YJFKActivity extends BaseActivity implements View.OnClickListener {

    private RequestVo                 requestVo;
    private HashMap<String, String>   params;
    private String                    deviceId;
    private SharedPreferences         preferences;
    private ImageView                 closeButton;
    private ImageView                 submitButton;
    private EditText                  feedbackInput;

    @Override
    protected final void findViews() {
        // 获取意见反馈内容
        feedbackInput = (EditText) findViewById(R.id.feedback_input_text);
        submitButton = (ImageView) findViewById(R.id.submit_button);
        closeButton = (ImageView) findViewById(R.id.close_button);
        String str = feedbackInput.getText().toString();
        System.out.println("aa" + str);
    }

    @Override
    protected final void onViewClick(View v) {
        switch (v.getId()) {
        case R.id.close_button:
            closeButton.setBackgroundResource(R.drawable.bj_fh);
            finish();
            break;

        case R.id.submit_button:
            String feedbackText = feedbackInput.getText().toString();
            // 将数据加入提交参数Map
            params.put("feedback", feedbackText);
            // 请求数据
            requestData(requestVo, null);

            feedbackInput.setText("");
            // 用户反馈提醒
            Toast.makeText(this, "您的意见已提交，谢谢！", Toast.LENGTH_LONG).show();
            break;
        }

    }

    @Override
    protected final void initContentView() {
        setContentView(R.layout.layout_yjfk);

        // 获取登录数据保存对象
        preferences = getSharedPreferences("login", Context.MODE_PRIVATE);
        // 获取IMEI
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // getDeviceId needs the phone-state permission; the value is kept for the "did" parameter
        // that loadData sets.
        deviceId = telephonyManager.getDeviceId();
    }

    @Override
    protected final void loadData() {
        // 获取版本
        String version = getIntent().getStringExtra("version");
        // ptstr is null when the login preferences have no such key, and that null is then put in
        // the map.
        String ptstr = preferences.getString("ptstr", null);
        // 准备请求数据对象
        params = new HashMap<String, String>();
        requestVo = new RequestVo();
        requestVo.context = context;
        requestVo.requestUrl = R.string.url_feedback;
        requestVo.requestDataMap = params;
        // 设置请求参数
        params.put("version", version);
        params.put("ptstr", ptstr);
        // bid is always the fixed string "58".
        params.put("bid", new StringBuilder().append(58).toString());
        params.put("did", deviceId);
    }

    @Override
    protected final void bindListeners() {
        closeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    protected final void initAdapters() {
    }

}
