/*
 * Reads the seven profile strings that QQWeiboInfoThread posts and builds the user-info JSON with
 * JsonUtils.toJson. It stores that JSON on the activity as token. It then opens TiaoZhuanActivity
 * with the JSON, the "QW" type, the openid and the phone passed through, and closes
 * QQWeiboActivity.
 */
package com.bribetix.windows.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.bribetix.windows.R;
import com.bribetix.windows.util.DialogUtils;
import com.bribetix.windows.util.JsonUtils;

import java.util.List;

/**
 * Runs on the activity's looper and turns the profile list from QQWeiboInfoThread into the
 * hand-off to TiaoZhuanActivity, or its empty message into an alert.
 */
final class QQWeiboInfoHandler extends Handler {
	QQWeiboInfoHandler(QQWeiboActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	public final void handleMessage(Message msg) {
		// The list order is fixed by QQWeiboInfoThread: nick, head, sex, year, month, day, openid;
		// a shorter list would throw on get.
		if ((msg.obj != null) && (msg.obj instanceof List)) {
			this.activity.scopes = ((List<String>) msg.obj);
			String nickRes = (String) this.activity.scopes.get(0);
			// The head address gets "/100" appended before it goes into the JSON.
			String userhead = new StringBuffer().append((String) this.activity.scopes.get(1)).append("/100").toString();
			String sexRes = (String) this.activity.scopes.get(2);
			String yearRes = (String) this.activity.scopes.get(3);
			String monthRes = (String) this.activity.scopes.get(4);
			String dayRes = (String) this.activity.scopes.get(5);
			String openid = (String) this.activity.scopes.get(6);
			// Birth is joined as year-month-day with no padding: 1990, 5 and 3 give "1990-5-3".
			String birthRes = new StringBuffer().append(yearRes).append(
					"-").append(monthRes).append("-").append(
					dayRes).toString();
			System.out.println(birthRes);
			// A null or empty sex keeps the field's previous value, which is 0 on a fresh handler.
			if ((sexRes != null) && (!"".equals(sexRes))) {
				this.sex = Integer.parseInt(sexRes);
			}
			this.activity.token = JsonUtils.toJson(nickRes, userhead,
					this.sex, birthRes);
			System.out.println(this.activity.token);
			Intent intent = this.activity.getIntent();
			String phone = intent.getStringExtra("phone");
			Intent tiaoIntent = new Intent(this.activity,
					TiaoZhuanActivity.class);
			tiaoIntent.putExtra("uinfo", this.activity.token);
			tiaoIntent.putExtra("utype", "QW");
			tiaoIntent.putExtra("uid", openid);
			tiaoIntent.putExtra("phone", phone);
			this.activity.startActivity(tiaoIntent);
			this.activity.finish();
		} else {
			// The profile could not be had: the same alert as a failed request.
			DialogUtils.showAlert(this.activity, this.activity.getString(R.string.net_error));
		}
	}

	private final QQWeiboActivity activity;
	private int sex;
}
