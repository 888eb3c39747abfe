// Stand-in for the plug-in framework's AnySDKIAP: the game's side of the pay plug-ins.
package com.elravik.framework.java;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

public class AnySDKIAP {

	private static final AnySDKIAP sInstance = new AnySDKIAP();

	private ElraVikListener mListener;

	public static AnySDKIAP getInstance() {
		return sInstance;
	}

	public void setListener(ElraVikListener listener) {
		mListener = listener;
	}

	public ElraVikListener getListener() {
		return mListener;
	}

	public ArrayList<String> getPluginId() {
		return new ArrayList<String>(ElraVik.getInstance().mIAPs.keySet());
	}

	/** Null values are left out, as a Hashtable takes none. */
	public void payForProduct(String pluginId, Map<String, String> info) {
		Hashtable<String, String> productInfo = new Hashtable<String, String>();
		for (Map.Entry<String, String> entry : info.entrySet()) {
			if (entry.getValue() != null) {
				productInfo.put(entry.getKey(), entry.getValue());
			}
		}
		ElraVik.getInstance().mIAPs.get(pluginId).payForProduct(productInfo);
	}

	public String getOrderId(String pluginId) {
		return ElraVik.getInstance().mIAPs.get(pluginId).getOrderId();
	}
}
