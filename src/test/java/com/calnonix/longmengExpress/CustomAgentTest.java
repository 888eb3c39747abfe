/*
 * Robolectric tests of CustomAgent's static calls: meta-data lookup, TalkingData pay and account
 * records, exception reports and the WeChat share. Each test starts sango with Harness.start, then
 * searches the log captured under a tag, with lua() holding the doluaCallBack lines; setSdkHandl
 * fixes the first number those callbacks carry.
 */
package com.calnonix.longmengExpress;

import static com.calnonix.longmengExpress.Harness.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;

import com.calnonix.sdkUtil.SdkUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CustomAgentTest {

	/**
	 * Registers a package named com.tencent.mm with the shadow package manager, which is all that
	 * WXAPIFactory's isWXAppInstalled looks for.
	 */
	private static void installWeChat(sango activity) {
		PackageInfo weChat = new PackageInfo();
		weChat.packageName = "com.tencent.mm";
		shadowOf(activity.getPackageManager()).installPackage(weChat);
	}

	@Test
	public void getMetaDataCallsLuaBackOnlyWithACode() {
		start();
		assertEquals("mzw", CustomAgent.getMetaData("pl", 4));
		// Code 0 still answers mzw, but the exact match on the whole Lua log shows that it adds no
		// callback.
		assertEquals("mzw", CustomAgent.getMetaData("pl", 0));
		assertEquals("doluaCallBack(4, 参数pl, mzw)\n", lua());
	}

	@Test
	public void talkingDataPayRequestsThenCompletesTheCharge() {
		start();
		CustomAgent.setTalkingDataPay("o1", "gem60", "6", "60");
		assertTrue(log("TDGAVirtualCurrency").contains("charge request o1: gem60, 6.0 CNY for 60.0"));
		assertTrue(log("TDGAVirtualCurrency").contains("charge success o1"));
		// A price that does not parse throws out of setTalkingDataPay before any request for o2 is
		// logged, as the next line checks.
		assertThrows(NumberFormatException.class, () -> CustomAgent.setTalkingDataPay("o2", "gem60", "six", "60"));
		assertFalse(log("TDGAVirtualCurrency").contains("o2"));
	}

	@Test
	public void talkingDataUserSetsTheAccount() {
		start();
		CustomAgent.setTalkingDataUser("a1", "12", "s1", "hero");
		assertTrue(log("TDGAAccount").contains("account a1: level 12, server s1, name hero"));
	}

	@Test
	public void uploadExceptionReportsTheDescription() {
		start();
		CustomAgent.uploadException("lua error at line 3");
		String report = log("TestinAgent");
		assertTrue(report.contains("mzw): lua error at line 3"));
		assertTrue(report.contains("at com.calnonix.longmengExpress.CustomAgent.uploadException"));
	}

	@Test
	public void shareWXSendsThePageToWeChat() throws Exception {
		sango activity = start();
		SdkUtil.setSdkHandl(5);
		installWeChat(activity);
		// shareWX reads the screenshot from the files directory under this exact name, so an 8 by
		// 8 JPEG is written there first.
		try (FileOutputStream out = new FileOutputStream(new File(activity.getFilesDir(), "screenshot.JPG"))) {
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		CustomAgent.shareWX();
		// The toast and the Lua callback are posted to the main looper and appear only after idle.
		idle();
		Intent sent = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.tencent.mm", sent.getPackage());
		assertEquals("http://www.9game.cn/longmengbiaoju/", sent.getStringExtra("webpageUrl"));
		assertEquals("微信分享成功", ShadowToast.getTextOfLatestToast());
		assertTrue(lua().contains("doluaCallBack(5, 微信分享成功, 微信分享成功)"));
	}

	@Test
	public void shareWXFailsWithoutWeChatOrScreenshot() throws Exception {
		sango activity = start();
		SdkUtil.setSdkHandl(5);
		CustomAgent.shareWX();
		idle();
		assertEquals("微信没安装", ShadowToast.getTextOfLatestToast());
		assertTrue(lua().contains("doluaCallBack(5, 微信没安装, 微信没安装)"));

		installWeChat(activity);
		// With WeChat present but no screenshot file, the FileNotFoundException reaches the caller
		// and nothing is sent to WeChat.
		assertThrows(FileNotFoundException.class, CustomAgent::shareWX);
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
