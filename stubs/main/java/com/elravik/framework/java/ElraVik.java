// Stand-in for the plug-in framework's ElraVik: creates the user and pay plug-ins that the manifest's
// meta-data names.
package com.elravik.framework.java;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.elravik.framework.InterfaceIAP;
import com.elravik.framework.InterfaceUser;
import com.elravik.framework.PluginWrapper;
import com.elravik.framework.Wrapper;

import java.util.LinkedHashMap;
import java.util.Map;

public class ElraVik {

	private static final String LOG_TAG = "ElraVik";
	private static final ElraVik sInstance = new ElraVik();

	InterfaceUser mUser;
	/** The pay plug-ins by their ids. */
	final Map<String, InterfaceIAP> mIAPs = new LinkedHashMap<String, InterfaceIAP>();

	public static ElraVik getInstance() {
		return sInstance;
	}

	public void initPluginSystem(Activity activity, String appKey, String appSecret, String privateKey,
			String loginServer) {
		PluginWrapper.init(activity);
		Map<String, String> info = Wrapper.getDeveloperInfo();
		mUser = (InterfaceUser) create(info.get("ElraVikUserPlugin"), activity);
		InterfaceIAP iap = (InterfaceIAP) create(info.get("ElraVikIAPPlugin"), activity);
		mIAPs.clear();
		if (iap != null) {
			mIAPs.put(iap.getPluginId(), iap);
		}
	}

	public void release() {
		mUser = null;
		mIAPs.clear();
	}

	private static Object create(String className, Context context) {
		try {
			return Class.forName(className).getConstructor(Context.class).newInstance(context);
		} catch (Exception e) {
			Log.e(LOG_TAG, "cannot create plug-in " + className, e);
			return null;
		}
	}
}
