// Stand-in for the plug-in framework's IAPWrapper: pay results to the game, and the order server, in process.
package com.elravik.framework;

import android.content.Context;
import android.util.Log;

import com.elravik.Util.SdkHttpListener;
import com.elravik.framework.java.AnySDKIAP;
import com.elravik.framework.java.ElraVikListener;

import java.util.Hashtable;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class IAPWrapper {

	private static final String LOG_TAG = "IAPWrapper";
	/** The values that SdkUtil.pay puts. */
	private static final String[] ORDER_KEYS = { "Product_Price", "Product_Id", "Product_Name", "Server_Id",
			"Product_Count", "Role_Id", "Role_Name", "Role_Grade", "Role_Balance" };

	public static void onPayResult(InterfaceIAP plugin, int code, String msg) {
		Log.i(LOG_TAG, "onPayResult(" + plugin.getPluginId() + ", " + code + ", " + msg + ")");
		ElraVikListener listener = AnySDKIAP.getInstance().getListener();
		if (listener != null) {
			listener.onCallBack(code, msg);
		}
	}

	/** A copy of the product info with the uid, or null when a value is missing or empty. */
	public static Hashtable<String, String> getOrderInfo(Hashtable<String, String> productInfo, String uid) {
		if (uid == null || uid.length() == 0) {
			return null;
		}
		for (String key : ORDER_KEYS) {
			String value = productInfo.get(key);
			if (value == null || value.length() == 0) {
				return null;
			}
		}
		Hashtable<String, String> orderInfo = new Hashtable<String, String>(productInfo);
		orderInfo.put("uid", uid);
		return orderInfo;
	}

	/** The order server: a new order id for each order. */
	public static void getPayOrderId(Context context, Hashtable<String, String> orderInfo, SdkHttpListener listener) {
		try {
			JSONObject data = new JSONObject().put("order_id", UUID.randomUUID().toString());
			listener.onResponse(new JSONObject().put("status", "ok").put("data", data).toString());
		} catch (JSONException e) {
			listener.onError();
		}
	}
}
