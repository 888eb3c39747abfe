// Stand-in for TalkingData's TDGAVirtualCurrency: charges, pending from request to success, logged.
package com.tendcloud.tenddata;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike the TalkingData SDK, which reports charges to its analytics service, this stub sends
 * nothing anywhere.
 */
public class TDGAVirtualCurrency {

	private static final String LOG_TAG = "TDGAVirtualCurrency";
	private static final Map<String, String> sPending = new HashMap<String, String>();

	public static void onChargeRequest(String orderId, String iapId, double currencyAmount, String currencyType,
			double virtualCurrencyAmount, String paymentType) {
		String charge = iapId + ", " + currencyAmount + " " + currencyType + " for " + virtualCurrencyAmount
				+ ", " + paymentType;
		sPending.put(orderId, charge);
		Log.i(LOG_TAG, "charge request " + orderId + ": " + charge);
	}

	public static void onChargeSuccess(String orderId) {
		String charge = sPending.remove(orderId);
		if (charge == null) {
			Log.w(LOG_TAG, "charge success for an order never requested: " + orderId);
		} else {
			Log.i(LOG_TAG, "charge success " + orderId + ": " + charge);
		}
	}
}
