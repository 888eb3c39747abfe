// Stand-in for the plug-in framework's InterfaceUser: what a user plug-in offers.
package com.elravik.framework;

public interface InterfaceUser {

	String getPluginId();

	String getPluginVersion();

	String getSDKVersion();

	String getUserID();

	boolean isLogined();

	boolean isSupportFunction(String funcName);

	void login();

	void setDebugMode(boolean debug);
}
