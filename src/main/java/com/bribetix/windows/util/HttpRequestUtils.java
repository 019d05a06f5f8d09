package com.bribetix.windows.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bribetix.windows.R;
import com.bribetix.windows.domain.RequestVo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;

public class HttpRequestUtils {

	/**
	 * Seven fixed headers. Only "os" has a value here; the others are empty strings.
	 */
	public static BasicHeader[] defaultHeaders = new BasicHeader[7];
	static {
		defaultHeaders[0] = new BasicHeader("manufacturer", "");
		defaultHeaders[1] = new BasicHeader("uuid", "");
		defaultHeaders[2] = new BasicHeader("os", "android");
		defaultHeaders[3] = new BasicHeader("osv", "");
		defaultHeaders[4] = new BasicHeader("version", "");
		defaultHeaders[5] = new BasicHeader("pushtoken", "");
		defaultHeaders[6] = new BasicHeader("modle", "");
	}

	/**
	 * 封装的HTTP请求方法，实际发送Post请求由该方法来实现
	 * 
	 * @return
	 */
	public static Object post(RequestVo vo) {
			/* 请求实例 */
			DefaultHttpClient httpClient = new DefaultHttpClient();
			// The full URL is the base R.string.url followed by the request's own path resource.
			String urlPath = vo.context.getString(R.string.url);
			urlPath += vo.context.getString(vo.requestUrl);
			Log.e("URL:", urlPath);
			/* 设置HTTP Post的URL地址 */
			HttpPost httpPost = new HttpPost(
					urlPath);
			/* 设置请求最大时限 */
			HttpParams params = new BasicHttpParams();
			// Connecting may take up to 8 seconds and each socket read up to 5.
			HttpConnectionParams.setConnectionTimeout(params, 8000);
			HttpConnectionParams.setSoTimeout(params, 5 * 1000);
			httpPost.setParams(params);
		try {
			/* 发送参数数据 */
			if (vo.requestDataMap != null) {
				// Every map entry becomes a UTF-8 form field. With a null map the POST has no
				// body.
				/* 添加参数 */
				ArrayList<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
				for (Map.Entry<String, String> entry : vo.requestDataMap
						.entrySet()) {
					nameValuePairs.add(new BasicNameValuePair(entry.getKey(),
							entry.getValue()));
				}
				/* 发送实体 */
				UrlEncodedFormEntity myentity = new UrlEncodedFormEntity(
						nameValuePairs, HTTP.UTF_8);
				httpPost.setEntity(myentity);
			}
			/* 发送请求 */
			HttpResponse httpResponse = httpClient.execute(httpPost);

			/* 若状态值为200，则读取返回的信息 */
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				/* 读取返回的字符串 */
				String response = EntityUtils.toString(
						httpResponse.getEntity(), HTTP.UTF_8);
				Log.e(HttpRequestUtils.class.getSimpleName(), response);
				try {
					// Only a 200 response reaches the parser. Any other status, a JSON error or a
					// network error ends in null. A request sent without a parser gets the raw text.
					return vo.jsonParser == null ? response : vo.jsonParser.parseJSON(response);
				} catch (JSONException e) {
					Log.e(HttpRequestUtils.class.getSimpleName(),
							e.getLocalizedMessage(), e);
				}
			}
		} catch (ClientProtocolException e) {
			Log.e(HttpRequestUtils.class.getSimpleName(),
					e.getLocalizedMessage(), e);
		} catch (IOException e) {
			Log.e(HttpRequestUtils.class.getSimpleName(),
					e.getLocalizedMessage(), e);
		} finally {
			// Each call has its own client: its connections close with the call.
			httpClient.getConnectionManager().shutdown();
		}
		// The same null is returned for a non-200 status, a parse failure and an I/O failure, so
		// callers cannot tell them apart.
		return null;
	}

	/**
	 * 检测网络是否可用
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, or one that is not available, a short toast is shown on the main
		// thread (the request thread has no Looper) and false is returned.
		NetworkInfo info = cm.getActiveNetworkInfo();
		if (info != null && info.isAvailable()) {
			return true;
		} else {
			new Handler(Looper.getMainLooper()).post(new NoNetworkToast(context));
			return false;
		}
	}
}
