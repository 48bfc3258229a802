/*
 * Holds a single static Activity reference shared by other code.
 */
package com.Util.Component;

import android.app.Activity;

public class CallMethod {
	public static Activity unityActivity;
}
