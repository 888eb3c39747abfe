// Stand-in for Testin's crash report SDK (TestinAgent): keeps the app key and channel and writes each
// report to the log.
package com.testin.agent;

import android.content.Context;
import android.util.Log;

public class TestinAgent {

	private static final String LOG_TAG = "TestinAgent";
	private static String sAppKey;
	private static String sChannel;

	public static void init(Context context, String appKey, String channel) {
		sAppKey = appKey;
		sChannel = channel;
		Log.i(LOG_TAG, "init, app key " + sAppKey + ", channel " + sChannel);
	}

	/**
	 * Unlike the Testin SDK, nothing is uploaded; the report exists only in the log.
	 */
	public static void uploadException(Context context, String description, Throwable throwable) {
		Log.e(LOG_TAG, "report (" + sAppKey + ", " + sChannel + "): " + description + "\n"
				+ Log.getStackTraceString(throwable));
	}
}
