/*
 * Verifies the SMS code for the number registered on the previous screen. loadData prepares two
 * requests. verifyRequest goes to the verify endpoint, and its params map carries version, the
 * stored ptstr, mobile and code. sendRequest goes to the send-code endpoint with its own map.
 * Submitting a non-empty trimmed code writes it into the verify map and sends it with
 * RegistCodeResultListener as the callback. findViews must run before loadData, because loadData
 * reads codeInput.
 */
package com.bribetix.windows.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.bribetix.windows.R;
import com.bribetix.windows.domain.RequestVo;
import com.bribetix.windows.parser.RegistCodeParser;

import java.util.HashMap;

//TODO:验证码注册
public class RegistCodeActivity extends BaseActivity implements
		OnClickListener {
	private SharedPreferences loginPrefs;
	
	private EditText codeInput;
	private ImageView submitButton;
	private ImageView backButton;
	
	private RequestVo verifyRequest;//验证手机验证码
	private RequestVo sendRequest;//重新发送请求
	private HashMap<String,String> params;
	
	private ResultCallback callback = new RegistCodeResultListener(this);
	
	@Override
	protected void findViews() {
		codeInput = (EditText) findViewById(R.id.et_code_regist_input);
		submitButton = (ImageView) findViewById(R.id.tv_regist_submit);
		backButton = (ImageView) findViewById(R.id.iv_regist_code_back);
	}

	@Override
	protected void onViewClick(View v) {
		switch (v.getId()) {
		case R.id.iv_regist_code_back:
			backButton.setBackgroundResource(R.drawable.csc_delete_selected);
			finish();
			break;
		case R.id.tv_regist_submit:
			String code = codeInput.getText().toString().trim();
			if (code != null && !code.equals("")) {
				// Overwrites the code captured during loadData, which is whatever the field held
				// at that time; after trimming, "  1234 " is sent as "1234".
				params.put("code", code);
				requestData(verifyRequest, callback);
			}else{
				Toast.makeText(this, "请输入验证码", 2).show();
			}
			break;
		}
	}

	@Override
	protected void initContentView() {
		setContentView(R.layout.regist_code_layout);
		loginPrefs = getSharedPreferences("login", Context.MODE_PRIVATE);
	}

	@Override
	protected void loadData() {
		// Null when no earlier screen stored a ptstr under the "login" preferences.
		String ptstr  = loginPrefs.getString("ptstr", null);
		Intent intent = getIntent();
		String version = intent.getStringExtra("version");
		String mobile = intent.getStringExtra("mobile");
		String code = codeInput.getText().toString();
		//注册请求初始化
		params = new HashMap<String, String>();
		verifyRequest = new RequestVo();
		verifyRequest.context = context;
		verifyRequest.requestUrl = R.string.MOBILE_REGIST_VERIFY;
		verifyRequest.requestDataMap = params;
		
		params.put("version", version);
		params.put("ptstr", ptstr);
		params.put("mobile", mobile);
		params.put("code", code);
	
		// Only the verify request gets a parser; sendRequest is given none.
		verifyRequest.jsonParser = new RegistCodeParser();
		
		//重新发送请求初始化
		sendRequest = new RequestVo();
		sendRequest.context = context;
		sendRequest.requestUrl = R.string.MOBILE_REGIST;
		// A separate map keeps the "code" entry out of the resend request, and bid is fixed to "1"
		// here.
		HashMap<String, String> reSendParams = new HashMap<String, String>();
		sendRequest.requestDataMap = reSendParams;
		reSendParams.put("version", version);
		reSendParams.put("ptstr", ptstr);
		reSendParams.put("mobile", mobile);
		reSendParams.put("bid", "1");
	}

	@Override
	protected void bindListeners() {
		submitButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	@Override
	protected void initAdapters() {
	}

}
