// Stand-in for the engine's native library (libcocos2dlua) and the Lua side behind it: a Robolectric
// shadow of JniClass that writes each Lua callback to the log under the tag "JniClass".
package org.cocos2dx.lib;

import android.util.Log;

import com.calnonix.sdkUtil.JniClass;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(JniClass.class)
public class ShadowJniClass {

	@Implementation
	protected static void doluaCallBack(int handler, String state, String msg) {
		Log.i("JniClass", "doluaCallBack(" + handler + ", " + state + ", " + msg + ")");
	}
}
