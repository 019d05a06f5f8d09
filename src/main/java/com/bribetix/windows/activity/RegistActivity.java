/*
 * Collects a mobile number, checks it against an 11-digit pattern, and sends it with the version,
 * ptstr and bid extras to the registration endpoint so that a verification code goes out. loadData
 * builds the shared params map and the RequestVo once. A click on next then fills in the URL, the
 * parser and the "mobile" entry, and passes the request to requestData with RegistResultListener.
 * loadData has to run before any click reaches the next button, or request and params are still
 * null.
 */
package com.bribetix.windows.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.bribetix.windows.R;
import com.bribetix.windows.domain.RequestVo;
import com.bribetix.windows.parser.SendCodeParser;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

//TODO:手机注册
public class RegistActivity extends BaseActivity implements OnClickListener{
	EditText mobileInput;
	String mobile;
	private FrameLayout submitButton;
	private ImageView backButton;
	private RequestVo request;
	private HashMap<String,String> params;
	private ResultCallback callback = new RegistResultListener(this);
	
	@Override
	protected void findViews() {
		mobileInput = (EditText) findViewById(R.id.et_regist_input);
		mobileInput.addTextChangedListener(new PhoneNumberWatcher(this));
		submitButton = (FrameLayout) findViewById(R.id.fl_regist_next);
		backButton = (ImageView) findViewById(R.id.iv_regist_back);
	}

	@Override
	protected void onViewClick(View v) {
		
		switch (v.getId()) {
		case R.id.iv_regist_back:
			backButton.setBackgroundResource(R.drawable.csc_delete_selected);
			finish();
			break;
		case R.id.fl_regist_next:
			mobile = mobileInput.getText().toString();
			System.out.println(mobile);
			if (mobile == null || mobile.equals("")) {
				Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
			}else{
				//校验手机号码格式是否正确
				String expression = "^((13[0-9])|(14[0-9])|(15[^4\\D])|(17[0-9])|(18[0-9]))\\d{8}$";
				CharSequence inputStr = mobile;
				// Accepts 13x, 14x, 17x, 18x and 15x except 154, followed by eight more digits.
				// "13812345678" matches, while "15412345678" and " 13812345678" do not, because
				// matches() needs the whole string to fit.
				Pattern pattern = Pattern.compile(expression);
				Matcher matcher = pattern.matcher(inputStr);
				if (matcher.matches()) {
					//发送验证码请求; RegistResultListener opens the code screen once it is sent
					request.requestUrl = R.string.MOBILE_REGIST;
					// The same map is reused on every click, so a second submit only replaces the
					// "mobile" entry.
					request.requestDataMap = params;
					params.put("mobile", mobile);
					request.jsonParser = new SendCodeParser();
					requestData(request, callback);
				}else{
					Toast.makeText(this, "请正确输入手机号码", Toast.LENGTH_SHORT).show();
				}
			}
			break;
		}
	}

	@Override
	protected void initContentView() {
		setContentView(R.layout.regist_layout);
	}

	@Override
	protected void loadData() {
		Intent intent = getIntent();
		String version = intent.getStringExtra("version");
		String ptstr = intent.getStringExtra("ptstr");
		// Falls back to 1 when the starting intent gives no bid, and is sent as text, e.g. "1".
		int bid = intent.getIntExtra("bid", 1);
		
		params = new HashMap<String, String>();

		request = new RequestVo();
		request.context = context;
		
		params.put("version", version);
		params.put("ptstr", ptstr);
		params.put("bid", new StringBuilder().append(bid).toString());	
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
