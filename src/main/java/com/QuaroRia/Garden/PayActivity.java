/*
 * Gets a prepay order from PayCommonUtil.weixinPrePay, signs the client-side payment fields again
 * with the API key, and returns them as one comma-joined string. WXPay takes seven values in that
 * same order and sends them as a PayReq through a WeChat API bound to CallMethod.unityActivity.
 */
package com.QuaroRia.Garden;

import android.app.Activity;
import android.util.Log;

import com.Util.Component.CallMethod;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.SortedMap;
import java.util.TreeMap;

public class PayActivity extends Activity {
	
	public static String GetWXPayOrderInfo()
	{
		// If the local host lookup fails, the null address is still passed on to weixinPrePay.
		InetAddress localInetAddress=null;
		try {
			 localInetAddress = InetAddress.getLocalHost();
		} catch (UnknownHostException e1) {
			e1.printStackTrace();
		} 
		SortedMap<String, String> wxinfo=PayCommonUtil.weixinPrePay(System.currentTimeMillis()+"", 1,  "示例", localInetAddress);
		
		try {
            // A null wxinfo throws here and is caught below, so the method returns null.
            Log.e("get server pay params:",wxinfo.toString());
            String timeStamp =System.currentTimeMillis()+ "";
            //再次签名
            SortedMap<String, String> finalpackage = new TreeMap<String, String>();
            
            finalpackage.put("appid", wxinfo.get("appid"));
            finalpackage.put("partnerid", wxinfo.get("mch_id"));
            finalpackage.put("prepayid", wxinfo.get("prepay_id"));
            finalpackage.put("package", "Sign=WXPay");
            finalpackage.put("noncestr", wxinfo.get("nonce_str"));
            // The timestamp is in milliseconds.
            finalpackage.put("timestamp",timeStamp);
            
            String paySign = PayCommonUtil.createSign("UTF-8", finalpackage,PayCommonUtil.API_KEY);
            // Field order is appid, mch_id, prepay_id, nonce_str, timestamp, package, sign,
            // matching the WXPay parameters.
            return wxinfo.get("appid")+","+wxinfo.get("mch_id")+","+wxinfo.get("prepay_id")+","+wxinfo.get("nonce_str")
            		+","+timeStamp+","+"Sign=WXPay"+","+paySign;
        } catch (Exception e) {
            Log.e("PAY_GET", "异常："+e.getMessage());
            return null;
        }
	}
	
	 private static IWXAPI api;
	 public static void WXPay(String appid,String partnerid,String prepayid,String nonceStr,String timeStamp,String packagestr,String sign)
		{
		 // A new API object replaces the static field on every call.
		 api = WXAPIFactory.createWXAPI(CallMethod.unityActivity,PayCommonUtil.APPID);
		 PayReq request = new PayReq();
         request.appId = appid;
                request.partnerId = partnerid;
                request.prepayId= prepayid;
                request.nonceStr= nonceStr;
                request.timeStamp=timeStamp;
                request.packageValue = packagestr;
                request.sign= sign;
                api.sendReq(request);
		}
}
