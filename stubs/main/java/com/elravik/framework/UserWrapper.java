// Stand-in for the plug-in framework's UserWrapper: user results to the game, and the login server's
// token exchange, in process.
package com.elravik.framework;

import android.content.Context;
import android.util.Log;

import com.elravik.Util.SdkHttpListener;
import com.elravik.framework.java.ElraVikListener;
import com.elravik.framework.java.ElraVikUser;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

public class UserWrapper {

	private static final String LOG_TAG = "UserWrapper";

	public static void onActionResult(InterfaceUser plugin, int code, String msg) {
		Log.i(LOG_TAG, "onActionResult(" + plugin.getPluginId() + ", " + code + ", " + msg + ")");
		ElraVikListener listener = ElraVikUser.getInstance().getListener();
		if (listener != null) {
			listener.onCallBack(code, msg);
		}
	}

	/** The login server: the channel's token carries the account id before its first ':'. */
	public static void getAccessToken(Context context, Hashtable<String, String> info, SdkHttpListener listener) {
		String token = info.get("token");
		if (token == null || token.length() == 0) {
			listener.onResponse("{\"status\":\"fail\"}");
			return;
		}
		String uid = token.split(":")[0];
		try {
			JSONObject common = new JSONObject().put("channel", info.get("channel")).put("uid", uid);
			listener.onResponse(new JSONObject().put("status", "ok").put("ext", uid).put("common", common).toString());
		} catch (JSONException e) {
			listener.onError();
		}
	}
}
