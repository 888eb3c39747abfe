/*
 * Offers the SDK's login and logout as a user plugin and reports each outcome to
 * UserWrapper.onActionResult with a numeric code. Construction starts SDK init through
 * MuzhiwanWrapper. Login and logout first check MuzhiwanWrapper.isInited, whose static state is
 * shared with the pay plugin.
 */
package com.elravik.framework;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.muzhiwan.sdk.login.MzwApiCallback;
import com.muzhiwan.sdk.login.MzwApiFactory;

import java.lang.reflect.Method;
import java.util.Hashtable;

public class UserMuzhiwan implements InterfaceUser {
	private static final String LOG_TAG = "UserMuzhiwan";

	/**
	 * mUser and mActivity are static, so they point at the most recently constructed instance and
	 * its Activity.
	 */
	private static UserMuzhiwan mUser = null;

	/**
	 * Static, so setDebugMode on any instance changes logging for all of them.
	 */
	private static boolean mDebug = false;
    private static Activity mActivity = null;

	public UserMuzhiwan(Context context) {
		mActivity = (Activity) context;
		mUser = this;
        configDeveloperInfo(Wrapper.getDeveloperInfo());
	}

	@Override
	public String getPluginId() {
        return MuzhiwanWrapper.getPluginId();
	}

	@Override
	public String getPluginVersion() {
        return MuzhiwanWrapper.getPluginVersion();
	}

	@Override
	public String getSDKVersion() {
		return MuzhiwanWrapper.getSDKVersion();
	}

	/*
	 * 获取UserID
	 */
	@Override
	public String getUserID() {
		Log.e(LOG_TAG, MuzhiwanWrapper.getUserID());
        return MuzhiwanWrapper.getUserID();
	}

	/*
	 * 是否登录
	 */
	@Override
	public boolean isLogined() {
		return MuzhiwanWrapper.isLogined();
	}

	@Override
	public boolean isSupportFunction(String funcName) {
		LogD("isSupportFunction(" + funcName + ") invoked!");
		boolean bRet = false;
		// getMethods lists public methods, including inherited ones, so "login" and also
		// "toString" return true; the name match is exact and case-sensitive.
		Method[] methodPool = UserMuzhiwan.class.getMethods();
		for (int i = 0; i < methodPool.length; i++) {
			if (methodPool[i].getName().equals(funcName)) {
				bRet = true;
				break;
			}
		}
		return bRet;
	}

	@Override
	public void login() {
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				if (!MuzhiwanWrapper.isInited()) {
					UserWrapper.onActionResult(mUser,
							5,
							"inited failed  please restart and try again");
				} else {
					// Passes this plugin's debug flag to MuzhiwanWrapper so that its
					// token-exchange logging follows it.
					MuzhiwanWrapper.setDebug(mDebug);
					MuzhiwanWrapper.userLogin(mActivity, new ILoginCallback() {
						@Override
						public void onSuccessed(int code, String msg) {
							// Success reports 2 with the server's ext string; any login failure
							// reports 5.
							UserWrapper.onActionResult(mUser,
									2, msg);
						}

						@Override
						public void onFailed(int code, String msg) {
							UserWrapper.onActionResult(mUser,
									5, msg);
						}
					});
				}
			}
		});
	}

    /**
     * 账号的注销操作
     */
    public void logout() {
        LogD("logout()");
        PluginWrapper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (!MuzhiwanWrapper.isInited()) {
                    UserWrapper.onActionResult(mUser, 1, "inited fialed!");
                } else {
                    // The login flag is cleared and 7 reported right after doLogout is called,
                    // without waiting for a result from the SDK; the stored uid is left unchanged.
                    MzwApiFactory.getInstance().doLogout(mActivity);
					MuzhiwanWrapper.setIsLogined(false);
					UserWrapper.onActionResult(mUser, 7, "logout success");
                }
            }
        });
    }

	@Override
	public void setDebugMode(boolean debug) {
        mDebug = debug;
	}

	private void configDeveloperInfo(final Hashtable<String, String> cpInfo) {
		LogD("initDeveloperInfo invoked " + cpInfo.toString());
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				try {
                    // SDK result 1 reports 0 and anything else reports 1; if MuzhiwanWrapper has
                    // already run init, nothing is reported.
                    MuzhiwanWrapper.initSDK(mActivity, cpInfo, new MzwApiCallback() {
                        @Override
                        public void onResult(int ret, Object obj) {
                            if(ret == 1) {
                                UserWrapper.onActionResult(mUser, 0, "");
                            } else {
                                UserWrapper.onActionResult(mUser, 1, "");
                            }
                        }
                    });

				} catch (Exception e) {
					// An exception thrown during init is only logged, and no action result is
					// sent.
					LogE("Developer info is wrong!", e);
				}
			}
		});
	}

	private void LogE(String msg, Exception e) {
		Log.e(LOG_TAG, msg, e);
		e.printStackTrace();
	}

	private static void LogD(String msg) {
		if (mDebug) {
			Log.d(LOG_TAG, msg);
		}
	}
}
