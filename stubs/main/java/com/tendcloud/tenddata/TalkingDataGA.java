// Stand-in for TalkingData's game analytics SDK (TalkingDataGA): keeps the app id and channel and logs
// each session.
package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class TalkingDataGA {

	private static final String LOG_TAG = "TalkingDataGA";
	private static String sAppId;
	private static String sChannel;

	public static void init(Context context, String appId, String channel) {
		sAppId = appId;
		sChannel = channel;
		Log.i(LOG_TAG, "init, app id " + sAppId + ", channel " + sChannel);
	}

	/**
	 * Unlike the TalkingData SDK, no session data is sent anywhere; only the log records it.
	 */
	public static void onResume(Activity activity) {
		Log.i(LOG_TAG, "session start: " + activity.getLocalClassName() + " (" + sAppId + ", " + sChannel + ")");
	}

	public static void onPause(Activity activity) {
		Log.i(LOG_TAG, "session end: " + activity.getLocalClassName() + " (" + sAppId + ", " + sChannel + ")");
	}
}
