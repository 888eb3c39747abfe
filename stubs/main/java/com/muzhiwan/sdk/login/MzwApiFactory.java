// Stand-in for the Muzhiwan channel SDK's MzwApiFactory: one guest account in process, no network.
// Its billing answers unpaid unless a test's own call to setPaid says otherwise.
package com.muzhiwan.sdk.login;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.muzhiwan.sdk.pay.domain.Order;

import java.util.UUID;

public class MzwApiFactory {

	private static final String LOG_TAG = "MzwApiFactory";
	private static final MzwApiFactory sInstance = new MzwApiFactory();

	private boolean mInited = false;
	private int mOrientation;
	private String mAccountId;
	private String mToken;
	private boolean mPaid = false;

	public static MzwApiFactory getInstance() {
		return sInstance;
	}

	public void init(Activity activity, int orientation, MzwApiCallback callback) {
		mOrientation = orientation;
		mInited = true;
		Log.i(LOG_TAG, "init, orientation " + mOrientation);
		callback.onResult(1, null);
	}

	/** Signs in the guest account and answers a fresh token that carries its id. */
	public void doLogin(Activity activity, MzwApiCallback callback) {
		if (!mInited) {
			callback.onResult(0, "sdk not inited");
			return;
		}
		if (mAccountId == null) {
			mAccountId = "guest" + Math.abs(UUID.randomUUID().getLeastSignificantBits() % 1000000);
		}
		mToken = mAccountId + ":" + UUID.randomUUID();
		Log.i(LOG_TAG, "login " + mAccountId);
		callback.onResult(1, mToken);
	}

	public void doLogout(Activity activity) {
		Log.i(LOG_TAG, "logout " + mAccountId + (mToken == null ? " (not logged in)" : ""));
		mToken = null;
	}

	public void destroy(Context context) {
		mInited = false;
		mToken = null;
		Log.i(LOG_TAG, "destroy");
	}

	public void doPay(Activity activity, Order order, MzwApiCallback callback) {
		Log.i(LOG_TAG, "pay " + order + (mPaid ? ": paid" : ": not paid"));
		if (mPaid) {
			callback.onResult(1, order);
		} else {
			callback.onResult(0, "pay not completed");
		}
	}

	/** For tests only: whether billing answers paid. */
	public void setPaid(boolean paid) {
		mPaid = paid;
	}
}
