// Stand-in for the plug-in framework's ILoginCallback: the result of a channel login.
package com.elravik.framework;

public interface ILoginCallback {

	void onSuccessed(int code, String msg);

	void onFailed(int code, String msg);
}
