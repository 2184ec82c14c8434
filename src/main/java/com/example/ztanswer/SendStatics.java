/*
 * Builds the signed fields of a statistics request and posts them over HTTP. GetSendUrl and
 * sendpost both sign the same fixed op, hardid and productid values with an MD5 of the query
 * string followed by a signing secret. GetSendUrl returns the result as a query string, while
 * sendpost sends it as a UTF-8 form to serverURL or to the ztanswer.stats.url property. The
 * request, parameters, response and result text are static fields that each sendpost call
 * overwrites. SendInfo only reads the device UUID and logs it with its MD5.
 */
package com.example.ztanswer;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class SendStatics {
	private static final String TAG = "SendStatics";
	// The system property ztanswer.stats.url, where set, takes its place in sendpost.
	private static String serverURL = "http://stats.example/collect/server.php" ;
	private static DeviceUuidFactory deviceUuidFactory;
	private static HttpPost httpRequest = null;
	private static List<NameValuePair> params = null;
	private static HttpResponse httpResponse;
	private static String strResult = "";
	private static String strUuid ;
	public static boolean SendInfo(){
		deviceUuidFactory= new DeviceUuidFactory();
		strUuid = deviceUuidFactory.getDeviceUuid().toString();
		Log.d(TAG,"UUID :"+strUuid);
		Log.d(TAG,"UUID MD5:"+MD5.getMD5(strUuid));
		return true;
		
	}
	public static String GetSendUrl(){
		String strOP = "1";
		String strHardId = "2";
		String strProductid = "2";
 
		// With the fixed values this is op=1&hardid=2&productid=2.
		String strSendUrl = "op=" + strOP + "&hardid=" + strHardId + "&productid=" + strProductid ;
		
		// The checksum is the MD5 of the query string followed by the signing secret
		String strTemp = strSendUrl + "YOUR_SIGN_SECRET";
		
		String strMd5  = MD5.getMD5(strTemp);
		// Only here is the checksum lowercased; sendpost sends the MD5 text as returned.
		strSendUrl = strSendUrl + "&checksum=" +strMd5.toLowerCase();
		
		Log.d(TAG,"GetSendUrl:"+strSendUrl);
		return strSendUrl;
	}
	
	public static void sendpost(){
		String strOP = "1";
		String strHardId = "2";
		String strProductid = "2";

		//新建HttpPost对象
		httpRequest = new HttpPost(System.getProperty("ztanswer.stats.url", serverURL));

		params = new ArrayList<NameValuePair>();

		params.add(new BasicNameValuePair("op", strOP));
		params.add(new BasicNameValuePair("hardid", strHardId));
		params.add(new BasicNameValuePair("productid", strProductid));


		// This is the same text GetSendUrl hashes, built in one step.
		String strSendUrl = "op=" + strOP + "&hardid=" + strHardId + "&productid=" + strProductid + "YOUR_SIGN_SECRET";
		
		String strMd5  = MD5.getMD5(strSendUrl);
		params.add(new BasicNameValuePair("checksum", strMd5));
		DefaultHttpClient httpClient = new DefaultHttpClient();
		try
		{
			//设置请求参数编码
			HttpEntity entity = new UrlEncodedFormEntity(params, "UTF-8");
			httpRequest.setEntity(entity);
			Log.d(TAG,"sendpost:"+entity.toString());
			//获得HttpClient对象并发起请求
			httpResponse = httpClient.execute(httpRequest);
			//处理服务器响应
			if (httpResponse.getStatusLine().getStatusCode() == 200){
				// The body is read and kept in strResult only for status 200; other codes are just
				// logged.
				strResult = EntityUtils.toString(httpResponse.getEntity()) ;//取出响应字符串
				Log.d(TAG,"result -> "+strResult);
			}		
			else{
				Log.d(TAG,"error -> "+httpResponse.getStatusLine().toString());
			}
		}
		catch (Exception e)
		{
			Log.d(TAG,"excep"+ e);
		}
		finally
		{
			// Shutting the client down releases its connection, whether or not the body was read
			httpClient.getConnectionManager().shutdown();
		}
	}

	/**
	 * This is an instance field, so running it needs a SendStatics object; it calls the blocking
	 * sendpost, so it can be handed to a background thread.
	 */
	Runnable downloadRun = new Runnable(){
		@Override
		public void run() {
			sendpost();
		}
	};
}
