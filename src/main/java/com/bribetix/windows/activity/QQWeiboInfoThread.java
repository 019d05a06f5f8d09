/*
 * Works off the UI thread: takes the serialized "oauth" client from the intent, stores it on
 * QQWeiboActivity, passes it to tAPI.a with "json", and parses the "data" object of the returned
 * string. The seven fields go in a list to the activity's handler. Any exception sends an empty
 * message instead, which the handler turns into an alert.
 */
package com.bribetix.windows.activity;

import android.content.Intent;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

final class QQWeiboInfoThread extends Thread {
	QQWeiboInfoThread(QQWeiboActivity activity, Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}

	public final void run() {
		this.activity.oauthClient = ((com.tencent.weibo.f.a) this.intent
				.getExtras().getSerializable("oauth"));
		com.tencent.weibo.a.c tAPI = new com.tencent.weibo.a.c("2.a");
		try {
			String info = tAPI
					.a(this.activity.oauthClient,
							"json");
			JSONObject obj = new JSONObject(info);
			// Every getString throws if its key is absent, so one missing field sends the empty
			// message of a failure instead.
			String dataRes = obj.getString("data");
			JSONObject json = new JSONObject(dataRes);
			String nickRes = json.getString("nick");
			String yearRes = json.getString("birth_year");
			String monthRes = json.getString("birth_month");
			String dayRes = json.getString("birth_day");
			String log = json.getString("head");
			String sexRes = json.getString("sex");
			String openid = json.getString("openid");
			// The order here must match the indices 0 to 6 that QQWeiboInfoHandler reads.
			List<String> list = new ArrayList<String>();
			list.add(nickRes);
			list.add(log);
			list.add(sexRes);
			list.add(yearRes);
			list.add(monthRes);
			list.add(dayRes);
			list.add(openid);
			Message msg = this.activity.handler.obtainMessage();
			msg.obj = list;
			this.activity.handler.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
			this.activity.handler.sendEmptyMessage(0);
		}
		// Runs after either outcome, since the catch takes every Exception.
		tAPI.a();
	}

	private final QQWeiboActivity activity;
	private final Intent intent;
}
