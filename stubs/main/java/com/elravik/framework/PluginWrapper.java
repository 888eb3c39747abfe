// Stand-in for the plug-in framework's PluginWrapper: the plug-ins' activity, main thread and lifecycle.
package com.elravik.framework;

import android.content.Context;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class PluginWrapper {

	private static Context sContext;
	private static GLSurfaceView sGLSurfaceView;
	private static final List<IActivityCallback> sCallbacks = new ArrayList<IActivityCallback>();

	public static void init(Context context) {
		sContext = context;
	}

	public static Context getContext() {
		return sContext;
	}

	public static void setGLSurfaceView(GLSurfaceView view) {
		sGLSurfaceView = view;
	}

	public static void runOnMainThread(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}

	public static void setActivityCallback(IActivityCallback callback) {
		sCallbacks.add(callback);
	}

	public static void onPause() {
		for (IActivityCallback callback : sCallbacks) {
			callback.onPause();
		}
	}

	public static void onResume() {
		for (IActivityCallback callback : sCallbacks) {
			callback.onResume();
		}
	}

	public static void onStop() {
		for (IActivityCallback callback : sCallbacks) {
			callback.onStop();
		}
	}

	public static void onRestart() {
		for (IActivityCallback callback : sCallbacks) {
			callback.onRestart();
		}
	}

	public static void onDestroy() {
		for (IActivityCallback callback : sCallbacks) {
			callback.onDestroy();
		}
	}

	public static void onNewIntent(Intent intent) {
		for (IActivityCallback callback : sCallbacks) {
			callback.onNewIntent(intent);
		}
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		for (IActivityCallback callback : sCallbacks) {
			callback.onActivityResult(requestCode, resultCode, data);
		}
	}
}
