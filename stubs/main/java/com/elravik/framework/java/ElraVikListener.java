// Stand-in for the plug-in framework's ElraVikListener: a result code and message for the game.
package com.elravik.framework.java;

public interface ElraVikListener {

	void onCallBack(int resultCode, String result);
}
