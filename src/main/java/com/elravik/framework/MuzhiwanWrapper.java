/*
 * Holds the static SDK state shared by the pay and user plugins: whether init has run, whether a
 * user is logged in, the logged-in uid and a debug switch. initSDK must run before login or pay.
 * It starts the SDK with a screen orientation and registers an activity callback whose onDestroy
 * resets the flags and destroys the SDK. userLogin takes the SDK's login token and exchanges it
 * through UserWrapper.getAccessToken. From the reply it stores the uid and marks the user logged
 * in before it notifies the caller's ILoginCallback.
 */
package com.elravik.framework;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.elravik.Util.SdkHttpListener;
import com.muzhiwan.sdk.login.MzwApiCallback;
import com.muzhiwan.sdk.login.MzwApiFactory;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

public class MuzhiwanWrapper {

    private static final String LOG_TAG = "MuzhiwanWrapper";
    private static final String SDK_VERSION = "2.1.1";
    /**
     * Evaluates to "2.1.1_2.1.1".
     */
    private static final String PLUGIN_VERSION = SDK_VERSION + "_" + SDK_VERSION;
    /// Plugin ID
    private static final String PLUGIN_ID = "29";
    private static final String CHANNEL = "mzw";

    /**
     * Set by the first initSDK call that gets past the guard; kept so that onDestroy can pass it
     * to the SDK's destroy.
     */
    private static Context mContext;
    /**
     * Stays empty until a getAccessToken reply succeeds; it is not cleared by onDestroy or when
     * the login flag is reset.
     */
    private static String sUid = "";
    private static boolean sIsLogined = false;
    private static boolean sIsInited = false;
    private static boolean mDebug = false;

    /**
     * Wrapper初始化
     * @param ctx         上下文信息
     * @param curInfo        开发者信息，包括屏幕方向
     * @param callback    初始化后的回调函数，返回是否已经初始化好
     */
    public static void initSDK(Context ctx,
                               Hashtable<String, String> curInfo, final MzwApiCallback callback) {
        // A repeat call returns without invoking its callback, so only the first caller gets the
        // init result until onDestroy resets the flag.
        if (sIsInited)
            return;

        // Activity的引用
        mContext = ctx;

        //解析页面相关参数
        final String orientationInfo = curInfo.get("MuzhiwanOrientation");
        // Without the MuzhiwanOrientation key the callback gets 0, which callers treat as failure,
        // and sIsInited stays false, so a later call can try again.
        if (null == orientationInfo) {
            Log.e("initSDK", "getDeveloperInfo error!");
            Log.d(LOG_TAG, "initParams： " + curInfo.toString());
            callback.onResult(0, null);
        } else {
            // 根据需求选择是横屏还是竖屏
            int orientation = 0;  // 竖屏
            // Only the exact string "landscape" selects 1; any other value, including "Landscape",
            // gives portrait 0.
            if (orientationInfo.equals("landscape")) {
                orientation = 1;  // 横屏
            }
            // Set before the SDK answers, so a later call returns early even if this init's
            // callback reports failure.
            sIsInited = true;
            // ctx must be an Activity, or the cast throws ClassCastException.
            MzwApiFactory.getInstance().init((Activity) ctx, orientation, callback);
            setActivityCallback(); // 设置Activity的回调函数
        }
    }

    /**
     * 通过PluginWrapper设置系统回调，这里只处理了onDestroy的事件
     */
    protected static void setActivityCallback() {
        PluginWrapper.setActivityCallback(new IActivityCallback() {

            @Override
            public void onStop() {
            }

            @Override
            public void onResume() {
            }

            @Override
            public void onRestart() {
            }

            // 最终销毁调用SDK销毁函数和SDK参数
            @Override
            public void onDestroy() {
                // Resetting both flags lets the next initSDK run in full and forces a new login
                // before the next payment.
                PluginWrapper.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        //注意这个是框架Wrapper的销毁，主要是恢复参数
                        MuzhiwanWrapper.setIsInited(false);
                        MuzhiwanWrapper.setIsLogined(false);
                        //注意这里是SDK的销毁函数调用
                        MzwApiFactory.getInstance().destroy(mContext);
                    }
                });
            }

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
            }

            @Override
            public void onNewIntent(Intent intent) {
            }

            @Override
            public void onPause() {
            }
        });
    }

    /**
     * 登录操作
     * @param act               当前界面的Activity
     * @param listener          登录的监听器
     */
    public static void userLogin(final Activity act, final ILoginCallback listener) {
        MzwApiFactory.getInstance().doLogin(act, new MzwApiCallback() {
            @Override
            public void onResult(int code, Object object) {
                switch (code) {
                    // Only code 1 carries a token; it becomes a {channel, token} table and is
                    // checked with the server on the main thread before the listener hears
                    // anything.
                    case 1:
                        final String token = object.toString();
                        PluginWrapper.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                //按照getInfo的格式构建参数列表
                                Hashtable<String, String> userInfo = getInfo(token);
                                //通过getAccessToken完成登录
                                getAccessToken(act, userInfo, listener);
                            }
                        });
                        break;
                    // Every other code fails with the SDK object's text, or with "login cancel!"
                    // when the SDK passes null.
                    default:
                        if (object != null) {
                            String msg = object.toString();
                            listener.onFailed(code, msg);
                        } else {
                            listener.onFailed(code, "login cancel!");
                        }
                        break;
                }
            }
        });
    }

    /**
     * InitSDK是否已经加载
     */
    public static boolean isInited() {
        return sIsInited;
    }

    /**
     * 设置InitSDK是否已经加载
     * @param inited InitSDK是否已经加载
     */
    public static void setIsInited(boolean inited) {
        sIsInited = inited;
    }

    /**
     * 用户是否已经登录
     */
    public static boolean isLogined() {
        return sIsLogined;
    }

    /**
     * 设置用户是否已经登录
     * @param value 是否已经登录
     */
    public static void setIsLogined(boolean value) {
        sIsLogined = value;
    }

    /**
     * 获取UserID，如果没有返回""
     */
    public static String getUserID() {
        return sUid;
    }

    /**
     * 获取SDK版本
     */
    public static String getSDKVersion() {
        return SDK_VERSION;
    }

    /**
     * 获取插件版本
     */
    public static String getPluginVersion() {
        return PLUGIN_VERSION;
    }

    /**
     * 获取插件ID
     */
    public static String getPluginId() {
        return PLUGIN_ID;
    }

    /**
     * 设置是否调试
     * @param debug 设置是否调试
     */
    public static void setDebug(boolean debug) {
        mDebug = debug;
    }

    /**
     * 通过SDK返回的token获取AccessToken，完成登录
     * @param context  当前界面的上下文
     * @param userInfo 当前人物登录的信息
     * @param listener 监听登录的回调结果
     */
    private static void getAccessToken(final Context context, Hashtable<String, String> userInfo, final ILoginCallback listener) {
        //输出当前的LogCat的User信息，便于程序的调试
        if(mDebug) Log.d(LOG_TAG, "getAccessTokenParams： " + userInfo.toString());
        UserWrapper.getAccessToken(context, userInfo, new SdkHttpListener() {
            @Override
            public void onResponse(String strVal) {
                try {
                    //输出当前的LogCat，便于程序的调试
                    if(mDebug) Log.d(LOG_TAG, "getAccessToken Response： " + strVal);
                    //解析返回值中的“status、ext、common”等信息
                    JSONObject jsonObject = new JSONObject(strVal);
                    // A reply counts as a login only when status is "ok" and a common object is
                    // present; if common is missing, getJSONObject throws and the listener gets
                    // onFailed(0, ...). The uid is read with optString, so an absent uid stores ""
                    // and the user is still marked logged in.
                    if (jsonObject.getString("status").equals("ok")) {
                        String jsonExt = jsonObject.optString("ext");
                        JSONObject common = jsonObject.getJSONObject("common");
                        sUid = common.optString("uid");
                        sIsLogined = true;
                        if (jsonExt == null) {
                            jsonExt = "";
                        }
                        // The listener receives the ext string, not the uid; callers read the uid
                        // through getUserID.
                        listener.onSuccessed(0, jsonExt);
                    } else {
                        listener.onFailed(0, "status fail");
                    }
                } catch (JSONException e) {
                    listener.onFailed(0, e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onError() {
                // Network errors, a status other than "ok" and bad JSON all reach onFailed with
                // code 0.
                listener.onFailed(0, "onError");
            }
        });
    }
    /// 通过Token构造一个新的Hashtable，包括Token的信息
    private static Hashtable<String, String> getInfo(String token) {
        Hashtable<String, String> data = new Hashtable<String, String>();
        // Always sets channel to CHANNEL ("mzw") next to the SDK token.
        data.put("channel", CHANNEL);
        data.put("token", token);
        return data;
    }
}
