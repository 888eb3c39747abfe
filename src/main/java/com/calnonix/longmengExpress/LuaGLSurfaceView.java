/*
 * A GL surface view that sango installs as the game's rendering surface. It adds one change: a
 * back key press that reaches it kills the process.
 */
package com.calnonix.longmengExpress;

import android.content.Context;
import android.view.KeyEvent;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

class LuaGLSurfaceView extends Cocos2dxGLSurfaceView {

	//-------------------------------------------------------------------------

	public LuaGLSurfaceView(Context context) {
		super(context);
	}

	//-------------------------------------------------------------------------

	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pKeyEvent) {
		if (pKeyCode == KeyEvent.KEYCODE_BACK) {
			android.os.Process.killProcess(android.os.Process.myPid());
		}
		return super.onKeyDown(pKeyCode, pKeyEvent);
	}
	
	//-------------------------------------------------------------------------

}
