// Stand-in for the Muzhiwan channel SDK's MzwApiCallback: a result code and its data.
package com.muzhiwan.sdk.login;

public interface MzwApiCallback {

	void onResult(int code, Object object);
}
