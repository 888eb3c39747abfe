/*
 * Declares the native entry that delivers a state label and message to a Lua function handle.
 */
package com.calnonix.sdkUtil;

public class JniClass {

	/**
	 * 描述:执行lua 回调函数
	 * <br>@param handler   执行 哪个lua 函数 
	 * <br>@param state   详细描述参数。免填
	 * <br>@param msg   详细描述参数。免填
	 */
	 static public native void doluaCallBack(int handler,String state,String msg);
	
	

}
