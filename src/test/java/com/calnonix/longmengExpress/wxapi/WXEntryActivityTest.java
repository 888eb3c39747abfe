/*
 * Starts WXEntryActivity with an Intent shaped the way WXAPIFactory's handleIntent reads a reply,
 * then checks that the activity logs the code and finishes.
 */
package com.calnonix.longmengExpress.wxapi;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.calnonix.longmengExpress.Harness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

	@Test
	public void weChatsReplyIsLoggedAndTheScreenCloses() {
		// -2 is BaseResp.ErrCode.ERR_USER_CANCEL, a cancelled share.
		Intent reply = new Intent().putExtra("errCode", -2).putExtra("transaction", "1");
		WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, reply).setup().get();
		assertTrue(Harness.log("onResp").contains("onResp 微信 -2"));
		assertTrue(activity.isFinishing());
	}
}
