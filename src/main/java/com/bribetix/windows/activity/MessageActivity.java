/*
 * Requests messages from R.string.url_getmsg and has MessageParser parse the reply.
 * MessageLoadCallback, built with this activity, receives the result. Item clicks and long clicks
 * on the list go to separate listeners. The clear button opens a dialog whose banner and icon
 * views get the cancel and clear listeners. preferences and messageLoader are created in
 * initContentView, and loadData reads preferences.
 */
package com.bribetix.windows.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.bribetix.windows.R;
import com.bribetix.windows.adapter.MessagesAdapter;
import com.bribetix.windows.database.MessageDao;
import com.bribetix.windows.domain.Messages;
import com.bribetix.windows.domain.RequestVo;
import com.bribetix.windows.parser.MessageParser;

import java.util.HashMap;
import java.util.List;

/**
 * 消息中心: loads the messages newer than "tm" into the local store and lists the store.
 */
public class MessageActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * These are the "login" prefs that other screens also read for "ptstr".
	 */
	SharedPreferences preferences;
	MessageDao messageLoader;
	ListView messageList;
	MessagesAdapter messageAdapter;
	LoadingDialog confirmDialog;
	List<Messages> messages, unreadMessages;
	int maxCtime;
	private ImageView backButton, clearButton;

	@Override
	protected final void initContentView() {
		setContentView(R.layout.activity_mes);
		preferences = getSharedPreferences("login", Context.MODE_PRIVATE);
		messageLoader = new MessageDao(this);
	}

	@Override
	protected final void findViews() {
		messageList = (ListView) findViewById(R.id.msg_lv);
		backButton = (ImageView) findViewById(R.id.back);
		clearButton = (ImageView) findViewById(R.id.delAll);
	}

	@Override
	protected final void initAdapters() {
	}

	@Override
	protected final void bindListeners() {
		messageList.setOnItemClickListener(new MessageItemClickListener(this));
		messageList.setOnItemLongClickListener(new MessageItemLongClickListener(this));
		backButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
	}

	@Override
	protected final void loadData() {
		HashMap<String, String> params = new HashMap<String, String>();
		RequestVo request = new RequestVo();
		// context is inherited from BaseActivity.
		request.context = context;
		request.requestUrl = R.string.url_getmsg;
		request.requestDataMap = params;
		// A missing "version" extra puts a null value in the map.
		params.put("version", getIntent().getStringExtra("version"));
		params.put("bid", 58 + "");
		params.put("ptstr", preferences.getString("ptstr", null));
		// "tm" falls back to 0 when no stamp has been saved.
		params.put("tm", preferences.getInt("tm", 0) + "");
		request.jsonParser = new MessageParser();
		requestData(request, new MessageLoadCallback(this));
	}

	@Override
	protected final void onViewClick(View v) {
		switch (v.getId()) {
		case R.id.delAll:
			// 确认后清空通知
			confirmDialog = new LoadingDialog(this);
			confirmDialog.setMessage("是否清空通知");
			confirmDialog.getBannerView().setOnClickListener(new MessageDialogCancelListener(this));
			confirmDialog.getIconView().setOnClickListener(new MessageClearClickListener(this));
			confirmDialog.show();
			break;
		case R.id.back:
			// HomeActivity finished itself when it opened this screen.
			startActivity(new Intent(this, HomeActivity.class));
			finish();
			break;
		}
	}
}
