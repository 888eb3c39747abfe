// Stand-in for the plug-in framework's ElraVikUser: the game's side of the user plug-in.
package com.elravik.framework.java;

import android.util.Log;

import com.elravik.framework.InterfaceUser;

public class ElraVikUser {

	private static final String LOG_TAG = "ElraVikUser";
	private static final ElraVikUser sInstance = new ElraVikUser();

	private ElraVikListener mListener;

	public static ElraVikUser getInstance() {
		return sInstance;
	}

	public void setListener(ElraVikListener listener) {
		mListener = listener;
	}

	public ElraVikListener getListener() {
		return mListener;
	}

	public void login() {
		ElraVik.getInstance().mUser.login();
	}

	public boolean isFunctionSupported(String name) {
		return ElraVik.getInstance().mUser.isSupportFunction(name);
	}

	public void callFunction(String name) {
		callFunction(name, null);
	}

	/** Calls the plug-in's public method of that name, with the param's int when there is one. */
	public void callFunction(String name, ElraVikParam param) {
		InterfaceUser user = ElraVik.getInstance().mUser;
		try {
			if (param == null) {
				user.getClass().getMethod(name).invoke(user);
			} else {
				user.getClass().getMethod(name, int.class).invoke(user, param.getIntValue());
			}
		} catch (NoSuchMethodException e) {
			Log.i(LOG_TAG, name + " is not supported by " + user.getClass().getSimpleName());
		} catch (Exception e) {
			Log.e(LOG_TAG, name + " failed", e);
		}
	}
}
