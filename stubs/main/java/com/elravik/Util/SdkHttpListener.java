// Stand-in for the plug-in framework's SdkHttpListener: the answer of its login and order servers.
package com.elravik.Util;

public interface SdkHttpListener {

	void onResponse(String strVal);

	void onError();
}
