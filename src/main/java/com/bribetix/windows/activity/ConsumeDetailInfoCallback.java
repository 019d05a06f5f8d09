/*
 * Shows a member card's totals and its consumption records from a result map. The VIPObject under
 * "vipinfo" fills three text views, and the list under "clist" becomes a ConsumAdapter on
 * consumeList.
 */
package com.bribetix.windows.activity;

import com.bribetix.windows.adapter.ConsumAdapter;
import com.bribetix.windows.domain.VIPObject;

import java.util.List;
import java.util.Map;

final class ConsumeDetailInfoCallback implements ResultCallback {
	private final ConsumeDetailActivity activity;

	ConsumeDetailInfoCallback(ConsumeDetailActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void onResult(Object data) {
		Map<String, Object> dataMap = (Map<String, Object>) data;
		// 获取卡信息包装类
		VIPObject vipObject = (VIPObject) dataMap.get("vipinfo");
		// The balance goes to dateView, the total saved to billView and the total deposit to
		// moneyView.
		activity.dateView.setText(vipObject.getBalance());
		activity.billView.setText(vipObject.getTotal_save());
		activity.moneyView.setText(vipObject.getTotal_deposit());

		// 获取消费记录
		List records = (List) dataMap.get("clist");
		// 处理消费卡记录列表数据
		if (records != null && records.size() > 0) {
			ConsumAdapter adapter = new ConsumAdapter(activity,
					activity.consumeList, records);
			activity.consumeList.setAdapter(adapter);
		}
	}
}
