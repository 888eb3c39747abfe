// Stand-in for the plug-in framework's ElraVikParam: an int argument of ElraVikUser.callFunction.
package com.elravik.framework.java;

public class ElraVikParam {

	private final int mIntValue;

	public ElraVikParam(int value) {
		mIntValue = value;
	}

	public int getIntValue() {
		return mIntValue;
	}
}
