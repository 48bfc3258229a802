/*
 * Builds a WeChat Pay unified-order request for an APP-type payment, signs it as XML with the API
 * key, posts it over a URLConnection, and returns the parsed XML reply as a sorted map. The sorted
 * map keeps parameters in key order for signing. createSign is a thin wrapper over the SDK's
 * signature routine.
 */
package com.QuaroRia.Garden;

import com.github.wxpay.sdk.WXPayUtil;

import java.net.InetAddress;
import java.net.URL;
import java.net.URLConnection;
import java.util.Scanner;
import java.util.SortedMap;
import java.util.TreeMap;

public class PayCommonUtil {
	public static final String APPID = "your_appid";
	public static final String MCH_ID = "your_mch_id";
	public static final String API_KEY = "your_api_key";
	
	public static SortedMap<String, String> weixinPrePay(String outTradeNo, int totalFee, String body, InetAddress ip)
	{
		try {
			SortedMap<String, String> params = new TreeMap<String, String>();
			params.put("appid", APPID);
			params.put("mch_id", MCH_ID);
			params.put("nonce_str", WXPayUtil.generateNonceStr());
			params.put("body", body);
			params.put("out_trade_no", outTradeNo);
			params.put("total_fee", totalFee + "");
			params.put("spbill_create_ip", ip.getHostAddress());
			params.put("notify_url", "http://example.com/notify");
			params.put("trade_type", "APP");
			// The endpoint can be overridden through the wxpay.url system property; otherwise the
			// unified-order URL is used.
			URLConnection conn = new URL(System.getProperty("wxpay.url", "https://api.mch.weixin.qq.com/pay/unifiedorder")).openConnection();
			conn.setDoOutput(true);
			conn.getOutputStream().write(WXPayUtil.generateSignedXml(params, API_KEY).getBytes("UTF-8"));
			// The \A delimiter makes Scanner return the whole response body as one token before it
			// is parsed from XML.
			return new TreeMap<String, String>(WXPayUtil.xmlToMap(new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A").next()));
		} catch (Exception e) {
			e.printStackTrace();
			// Every failure, network or parsing, yields null after printing the stack trace, so
			// callers must check for null.
			return null;
		}
	}
	
	public static String createSign(String characterEncoding, SortedMap<String, String> params, String key) throws Exception
	{
		return WXPayUtil.generateSignature(params, key);
	}
}
