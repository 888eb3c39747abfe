/*
 * Bridges a Lua game to the ElraVik plugin SDK through static methods. Init must run first: it
 * stores the activity and registers two listeners that turn SDK result codes into
 * JniClass.doluaCallBack calls to the handle set by setSdkHandl. The remaining methods start
 * login, logout, payment or exit, or forward Activity lifecycle events to PluginWrapper. The
 * static fields act and isAppForeground carry state between these calls.
 */
package com.calnonix.sdkUtil;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.util.Log;

import com.elravik.framework.PluginWrapper;
import com.elravik.framework.java.ElraVik;
import com.elravik.framework.java.AnySDKIAP;
import com.elravik.framework.java.ElraVikListener;
import com.elravik.framework.java.ElraVikParam;
import com.elravik.framework.java.ElraVikUser;
import com.elravik.framework.java.ToolBarPlaceEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SdkUtil {

	/**
	 * Set only by Init; colseApp and isAppOnForeground dereference it, so they fail with a
	 * NullPointerException if Init has not run.
	 */
	public static Activity act;
	/**
	 * Stays 0 until setSdkHandl is called, and every listener callback passes it to Lua.
	 */
	public static int lua_CallBack = 0;
	/**
	 * Volatile, so a write made by login is visible to a reader on another thread; login only sets
	 * it to 1 and does not start a login.
	 */
	public static volatile int msg = 0;
	/**
	 * Set to false by onPause when the process has left the foreground, and set back to true by
	 * onResume.
	 */
	private static boolean isAppForeground = true;

	/**
	 * 描述:初始化 SDK
	 * 
	 */
	public static void Init(Activity act, GLSurfaceView mGlSurfaceView) {
		SdkUtil.act = act;
		System.out.print("SdkUtil 进行初始化");
		ElraVik.getInstance()
				.initPluginSystem(
						act,
						"YOUR_APP_KEY",
						"YOUR_APP_SECRET",
						"YOUR_PRIVATE_KEY",
						"http://oauth.elravik.com/api/OauthLoginDemo/Login.php");
		PluginWrapper.setGLSurfaceView(mGlSurfaceView);
		// Login success (code 2) also shows the toolbar at the top left. Codes 5, 6, 7, 8, 15 and
		// 16 all reach Lua with the same logout label. Code 12 ends the process, and all other
		// codes are ignored.
		ElraVikUser.getInstance().setListener(new ElraVikListener() {
			@Override
			public void onCallBack(int resultCode, String result) {
				switch (resultCode) {

				case 2:
					ElraVikParam toolbarPlace = new ElraVikParam(ToolBarPlaceEnum.kToolBarTopLeft.getPlace());
					ElraVikUser.getInstance().callFunction("showToolBar", toolbarPlace);
					// Lua receives this exact state string, so the Lua side must match it
					// character for character.
					JniClass.doluaCallBack(lua_CallBack, "登陆成功", result);
					break;

				case 5:
					JniClass.doluaCallBack(lua_CallBack, "登出", result);
					break;

				case 6:
					JniClass.doluaCallBack(lua_CallBack, "登出", result);
					break;

				case 7:
					JniClass.doluaCallBack(lua_CallBack, "登出", result);
					break;

				case 8:
					JniClass.doluaCallBack(lua_CallBack, "登出", result);
					break;

				case 12:
					// 释放 SDK 并退出进程
					onDestroy();
					// Never reached, because onDestroy ends with System.exit(0).
					break;
				case 15:
					JniClass.doluaCallBack(lua_CallBack, "登出", result);
					break;
				case 16:
					JniClass.doluaCallBack(lua_CallBack, "登出", result);
					break;
				default:
					break;
				}
			}
		});
		AnySDKIAP.getInstance().setListener(new ElraVikListener() {
			@Override
			public void onCallBack(int resultCode, String result) {
				switch (resultCode) {
				case 0:
					ArrayList<String> plugins = AnySDKIAP.getInstance()
							.getPluginId();
					// Uses the first plugin id and assumes the list is not empty. The result and
					// order id are joined with "$": a result of "ok" with order "A1" gives
					// "ok$A1".
					String orderId = AnySDKIAP.getInstance().getOrderId(
							plugins.get(0));
					JniClass.doluaCallBack(lua_CallBack, "支付成功", result + "$"
							+ orderId);// 支付成功
					break;
				default:
					break;
				}

			}
		});

	}

	/**
	 * 描述:关闭应用
	 * <br>返回参数：是否已交由插件退出
	 */
	public static boolean colseApp() {
		// Returns true when the plugin handles exit. Returns false when the default dialog is
		// shown, because the user's choice arrives later in a click handler.
		boolean isExit = true;
		// 通过判断插件是否支持exit接口来决定是否弹出默认的提示框
		if (ElraVikUser.getInstance().isFunctionSupported("exit")) {

			ElraVikUser.getInstance().callFunction("exit");
			isExit = true;
		} else {

			// 此时应该由游戏指定退出框
			AlertDialog.Builder builder = new AlertDialog.Builder(act);
			builder.setMessage("确定要退出吗?");
			builder.setTitle("提示");
			builder.setPositiveButton("确认",
					new android.content.DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							act.finish();
							// Exits with status 1 after finishing the activity.
							System.exit(1);
						}
					});
			builder.setNegativeButton("取消",
					new android.content.DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
			builder.create().show();
			isExit = false;
		}
		return isExit;
	}

	/**
	 * 判断应用进程是否处于前台
	 */
	public static boolean isAppOnForeground() {
		ActivityManager activityManager = (ActivityManager) act
				.getSystemService(Context.ACTIVITY_SERVICE);
		String packageName = act.getPackageName();
		List<RunningAppProcessInfo> appProcesses = activityManager
				.getRunningAppProcesses();
		if (appProcesses == null)
			return false;
		for (RunningAppProcessInfo appProcess : appProcesses) {
			// The process counts as foreground only when its name equals the package name and its
			// importance is IMPORTANCE_FOREGROUND.
			if (appProcess.processName.equals(packageName)
					&& appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				return true;
			}
		}
		return false;
	}

	public static void login() {
		msg = 1;
	}

	/**
	 * 描述:登陆
	 */
	public static void loginMain() {
		// The outcome arrives later through the user listener, not as a return value.
		ElraVikUser.getInstance().login();
	}

	/**
	 * 描述: 登出
	 */
	public static void loginOut() {
		// If the plugin does not support logout, nothing happens and Lua gets no callback.
		if (ElraVikUser.getInstance().isFunctionSupported("logout")) {
			ElraVikUser.getInstance().callFunction("logout");
		}
	}

	/**
	 * 描述: 绑定 lua 的回调函数
	 */
	public static void setSdkHandl(int tag) {
		// Later callbacks use whichever handle was set last.
		lua_CallBack = tag;
	}

	/**
	 * 描述: 进入游戏调用此函数提交游戏角色信息 目前暂时没有做
	 * <br>
	 * <br>
	 * 参数 ：roleId String 角色id<br>
	 * roleName String 角色名称<br>
	 * roleLevel String 角色等级<br>
	 * serverId String 服务器id<br>
	 * roleBalance 游戏币详情<br>
	 */
	public static void submitExtendData(String roleId, String roleName,
			String roleLevel, String serverId, String roleBalance) {

	}

	/**
	 * 描述: 发起支付
	 * <br>
	 * <br>
	 * 参数： :<br>
	 * Product_Price 商品价格<br>
	 * Product_Id 商品id<br>
	 * Product_Name 商品名字<br>
	 * Server_Id 服务器id<br>
	 * Product_Count 购买个数<br>
	 * Role_Id 角色id<br>
	 * Role_Name 角色名字<br>
	 * Role_Grade 角色等级<br>
	 * Role_Balance 游戏币详情 ：比如101个元宝 <br>
	 * ext 自定义拓展字段，未使用<br>
	 */
	public static void pay(String Product_Price, String Product_Id,
			String Product_Name, String Server_Id, String Product_Count,
			String Role_Id, String Role_Name, String Role_Grade,
			String Role_Balance, String ext) {
		// HashMap accepts null values, so null arguments are passed through as they are. ext is
		// not added to the map.
		Map<String, String> cpInfo = new HashMap<String, String>();
		cpInfo.put("Product_Price", Product_Price);// 商品价格
		cpInfo.put("Product_Id", Product_Id);// 商品ID
		cpInfo.put("Product_Name", Product_Name);// 商品名称
		cpInfo.put("Server_Id", Server_Id);// 区服ID
		cpInfo.put("Product_Count", Product_Count);// 商品数量
		cpInfo.put("Role_Id", Role_Id);// 角色Id
		cpInfo.put("Role_Name", Role_Name);// 角色名称
		cpInfo.put("Role_Grade", Role_Grade);// 角色等级
		cpInfo.put("Role_Balance", Role_Balance);// 游戏币详情
		// 只有一个支付插件时才发起支付
		ArrayList<String> plugins = AnySDKIAP.getInstance().getPluginId();
		// With zero plugins, or more than one, no payment starts and Lua receives no callback.
		if (plugins.size() == 1) {
			AnySDKIAP.getInstance().payForProduct(plugins.get(0), cpInfo);
		}
	}

	/**
	 * 将 Activity 结果转交给插件
	 * 
	 * @param requestCode
	 * @param resultCode
	 * @param intent
	 */
	public static void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		PluginWrapper.onActivityResult(requestCode, resultCode, intent);
	}

	public static void onDestroy() {
		Log.i("onDestroy", "sdkUtil onDestroy 执行了");
		// Releases the user plugin first, then the framework, then the wrappers. The process then
		// exits, so code after a call to this method never runs.
		ElraVikUser.getInstance().callFunction("destroy");

		ElraVik.getInstance().release(); // SDK 释放资源
		PluginWrapper.onDestroy();
		System.exit(0);
	}

	public static void onNewIntent(Intent intent) {
		PluginWrapper.onNewIntent(intent);
	}

	public static void onPause() {
		PluginWrapper.onPause();

		// Leaving the app inside its own screens keeps the process in the foreground, so the flag
		// is not cleared.
		if (!isAppOnForeground()) { // 记录应用已进入后台
			isAppForeground = false;
		}
	}

	public static void onRestart() {
		PluginWrapper.onRestart();
	}

	public static void onResume() {
		PluginWrapper.onResume();

		if (!isAppForeground) { // 从后台返回时调用插件的 pause
			// Calls the plugin's pause once on each return from the background, because the flag
			// is reset on the next line.
			ElraVikUser.getInstance().callFunction("pause");
			isAppForeground = true;
		}
	}

	public static void onStop() {
		// Only forwards the event and does not change isAppForeground.
		PluginWrapper.onStop();

	}
}
