/*
 * Stand-in for Umeng's update service, which no registry serves: it only logs the call, checks
 * for no update and uses no network.
 */
package com.umeng.update;

import android.content.Context;
import android.util.Log;

public class UmengUpdateAgent {
	public static void update(Context context) {
		Log.d("UmengUpdateAgent", "update " + context.getClass().getSimpleName());
	}
}
