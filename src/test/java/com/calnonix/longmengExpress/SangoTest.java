/*
 * Tests of sango's start-up, its back-key dialog and the plug-in teardown, read through the
 * captured log, the Lua callback log and Robolectric's shadows.
 */
package com.calnonix.longmengExpress;

import static com.calnonix.longmengExpress.Harness.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.calnonix.sdkUtil.SdkUtil;
import com.elravik.framework.MuzhiwanWrapper;
import com.elravik.framework.PluginWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class SangoTest {

	@Test
	public void startHandsTheChannelOnAndInitsThePlugins() {
		start();
		assertTrue(log("TestinAgent").contains("channel mzw"));
		assertTrue(log("TalkingDataGA").contains("init, app id YOUR_TALKINGDATA_APP_ID, channel mzw"));
		assertTrue(log("TalkingDataGA").contains("session start: sango"));
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertTrue(MuzhiwanWrapper.isInited());
	}

	@Test
	public void backKeyShowsTheExitDialogAndCancelDismissesIt() {
		sango activity = start();
		// True means the activity consumed the back key itself and shows its dialog instead of
		// finishing.
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("确定要退出吗?", shadowOf(dialog).getMessage());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// The dismissal that the click posts is run by idle before isShowing is checked.
		idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void destroyReachesThePluginsAndLoginThenFails() throws Exception {
		start();
		SdkUtil.setSdkHandl(3);
		// Runs every registered activity callback without destroying the activity, which clears
		// the Muzhiwan wrapper's init and login state.
		PluginWrapper.onDestroy();
		idle();
		assertFalse(MuzhiwanWrapper.isInited());
		assertFalse(MuzhiwanWrapper.isLogined());
		// Login after teardown fails, and the failure arrives as a logout callback on handle 3
		// that carries the init-failed message.
		login();
		assertTrue(lua().contains("doluaCallBack(3, 登出, inited failed  please restart and try again)"));
	}
}
