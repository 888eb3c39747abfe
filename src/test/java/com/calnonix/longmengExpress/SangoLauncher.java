/*
 * It asserts nothing, so it passes unless sango's start-up throws; the printed log is what it is
 * for.
 */
package com.calnonix.longmengExpress;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start (README): runs sango in Robolectric as a phone would, with the log on standard output. Its
 * name keeps it out of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
public class SangoLauncher {

	@Test
	public void start() {
		// Set before the activity is built so that what onCreate logs is printed too.
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(sango.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
