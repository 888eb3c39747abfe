/*
 * Helpers the tests share: they start sango, run what the main looper holds, and read
 * Robolectric's captured log as text to search with contains.
 */
package com.calnonix.longmengExpress;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calnonix.sdkUtil.SdkUtil;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** Starts sango as a phone would, runs what was posted and reads the log. */
public final class Harness {

	public static sango start() {
		sango activity = Robolectric.buildActivity(sango.class).setup().get();
		idle();
		return activity;
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lua's login call, then what sango's login poller posts. */
	public static void login() throws InterruptedException {
		SdkUtil.login();
		// Waits at most 100 × 20 ms, about 2 s, for SdkUtil.msg to return to 0; on timeout it
		// idles anyway and does not fail.
		for (int i = 0; i < 100 && SdkUtil.msg != 0; i++) {
			Thread.sleep(20);
		}
		idle();
	}

	/** The messages logged under the tag, one a line. */
	public static String log(String tag) {
		StringBuilder sb = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			sb.append(item.msg).append('\n');
		}
		return sb.toString();
	}

	/** The Lua callbacks, as the engine's stand-in logs them. */
	public static String lua() {
		return log("JniClass");
	}
}
