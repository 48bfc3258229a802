/*
 * Robolectric test that stores a built Activity in CallMethod, splits PayActivity's
 * comma-separated order info, checks that the third field starts with "wx", and then passes the
 * first seven fields to WXPay.
 */
package com.QuaroRia.Garden;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.Util.Component.CallMethod;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {
	@Test
	public void paysAsUnityDoes()
	{
		CallMethod.unityActivity = Robolectric.buildActivity(Activity.class).get();
		String[] f = PayActivity.GetWXPayOrderInfo().split(",");
		assertTrue(f[2].startsWith("wx"));
		PayActivity.WXPay(f[0], f[1], f[2], f[3], f[4], f[5], f[6]);
	}
}
