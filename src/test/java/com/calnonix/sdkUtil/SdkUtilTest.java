/*
 * End-to-end tests of SdkUtil's login, logout and pay flows through the plug-in classes and
 * MzwApiFactory. Each test reads either the Lua callback log or the onPayResult lines that
 * IAPWrapper logs.
 */
package com.calnonix.sdkUtil;

import static com.calnonix.longmengExpress.Harness.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.calnonix.longmengExpress.sango;
import com.elravik.framework.MuzhiwanWrapper;
import com.muzhiwan.sdk.login.MzwApiFactory;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SdkUtilTest {

	/**
	 * Only price, count and role name vary; AnySDKIAP.payForProduct drops a null role name, so
	 * getOrderInfo then finds Role_Name missing.
	 */
	private static void pay(String price, String count, String roleName) {
		SdkUtil.pay(price, "gem60", "60 gems", "s1", count, "r1", roleName, "12", "101 gold", "");
		idle();
	}

	@Test
	public void loginEndsInLoginSuccessWithTheUid() throws Exception {
		start();
		SdkUtil.setSdkHandl(7);
		login();
		String uid = MuzhiwanWrapper.getUserID();
		assertFalse(uid.isEmpty());
		assertTrue(lua().contains("doluaCallBack(7, 登陆成功, " + uid + ")"));
	}

	@Test
	public void logoutEndsInLogoutSuccess() {
		start();
		SdkUtil.setSdkHandl(8);
		SdkUtil.loginOut();
		idle();
		assertTrue(lua().contains("doluaCallBack(8, 登出, logout success)"));
	}

	@Test
	public void paidOrderEndsInPaySuccessWithItsOrderId() {
		start();
		SdkUtil.setSdkHandl(9);
		MzwApiFactory.getInstance().setPaid(true);
		// MzwApiFactory is a singleton that outlives the test, so finally puts billing back to
		// unpaid for later tests.
		try {
			pay("0.5", "2", "hero");
		} finally {
			MzwApiFactory.getInstance().setPaid(false);
		}
		// Reads extern and money from the Order that doPay logs; for price 0.5 and count 2 the
		// test expects money 2, and the same extern follows success$ in the callback.
		Matcher order = Pattern.compile("extern=([^,]+), money=(\\d+)").matcher(log("MzwApiFactory"));
		assertTrue(order.find());
		assertEquals("2", order.group(2));
		assertTrue(lua().contains("doluaCallBack(9, 支付成功, success$" + order.group(1) + ")"));
	}

	@Test
	public void failedPaymentsGoToThePayListenerOnly() throws Exception {
		sango activity = start();
		SdkUtil.setSdkHandl(9);
		// The failed order check is reported with code 4 before any Order reaches MzwApiFactory.
		pay("6", "1", null);
		assertTrue(log("IAPWrapper").contains("onPayResult(29, 4, something is null)"));
		assertFalse(log("MzwApiFactory").contains("Order"));

		pay("6", "1", "hero");
		Thread.sleep(800); // a failure is reported 500 ms after the SDK's answer
		assertTrue(log("IAPWrapper").contains("onPayResult(29, 1, fail)"));

		// A count of 1.5 fails to parse as a whole number and is reported with code 1 and the
		// exception.
		pay("6", "1.5", "hero");
		assertTrue(log("IAPWrapper").contains("onPayResult(29, 1, payOnline faild java.lang.NumberFormatException"));

		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		pay("6", "1", "hero");
		assertTrue(log("IAPWrapper").contains("onPayResult(29, 1, Network not available!)"));
		assertFalse(lua().contains("支付成功"));
	}
}
