/*
 * Runs an in-app purchase in stages: payForProduct checks init state, network and input, logs the
 * user in through MuzhiwanWrapper when needed, asks IAPWrapper for a server order id, then builds
 * an Order and hands it to the SDK's doPay. Each stage reports its outcome through
 * IAPWrapper.onPayResult with a numeric code, 0 meaning success. mOrderId carries the server order
 * id from the request stage to the payment stage. Two volatile flags, shared by SDK callbacks and
 * short timer threads, pair a success with a nearby failure callback.
 */
package com.elravik.framework;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.elravik.Util.SdkHttpListener;
import com.muzhiwan.sdk.login.MzwApiCallback;
import com.muzhiwan.sdk.login.MzwApiFactory;
import com.muzhiwan.sdk.pay.domain.Order;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

public class IAPOnlineMuzhiwan implements InterfaceIAP {
	private static final String LOG_TAG = "IAPOnlineMuzhiwan";
	/**
	 * Added to every order request under the key order_type before it goes to
	 * IAPWrapper.getPayOrderId.
	 */
	private static final String ORDER_TYPE = "68";

	private Activity mActivity = null;
	/**
	 * Keeps this instance so the anonymous callbacks below can name the plugin when they report to
	 * IAPWrapper.onPayResult.
	 */
	private IAPOnlineMuzhiwan mIAPOnlineMuzhiwan = null;
	private boolean mDebug = false;
	/**
	 * Set from the server reply in getPayOrderId before payOnline runs; payOnline copies it into
	 * the Order's extern field, and getOrderId returns it.
	 */
	private String mOrderId;
	/**
	 * Written from SDK callbacks and from timer threads, hence volatile; payOnline explains how
	 * this flag and waitingSuccess work together.
	 */
	private volatile boolean alreadySuccess = false;
	private volatile boolean waitingSuccess = false;

	public IAPOnlineMuzhiwan(Context context) {
		mActivity = (Activity) context;
		mIAPOnlineMuzhiwan = this;

		// Starts SDK init during construction; if MuzhiwanWrapper has already run init, for
		// example from the user plugin, initSDK returns early and no init result is reported here.
		configDeveloperInfo(Wrapper.getDeveloperInfo());
	}

	@Override
	public void payForProduct(
			final Hashtable<String, String> productInfo) {
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				// The checks run in this order, so an uninitialised SDK reports 6 even when there
				// is also no network or productInfo is null.
				if (!MuzhiwanWrapper.isInited()) {
					payResult(6, "inited fialed!");
				} else if (!Wrapper.networkReachable(mActivity)) {
					payResult(1, "Network not available!");
				} else if (productInfo == null) {
					LogD("ProductInfo error!");
					payResult(1, "ProductInfo error!");
				} else {
					// A logged-out user goes through login first; on success the same productInfo
					// continues to getPayOrderId.
					if (!MuzhiwanWrapper.isLogined()) {
						userLogin(productInfo);
					} else {
						getPayOrderId(productInfo);
					}
				}
			}
		});
	}

	@Override
	public void setDebugMode(boolean debug) {
		mDebug = debug;
	}

	@Override
	public String getSDKVersion() {
		return MuzhiwanWrapper.getSDKVersion();
	}

	@Override
	public String getPluginVersion() {
		return MuzhiwanWrapper.getPluginVersion();
	}

	@Override
	public String getPluginId() {
		return MuzhiwanWrapper.getPluginId();
	}

	@Override
	public String getOrderId() {
		return mOrderId;
	}

	private void configDeveloperInfo(
			final Hashtable<String, String> cpInfo) {
		LogD("initDeveloperInfo invoked " + cpInfo.toString());
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				MuzhiwanWrapper.initSDK(mActivity, cpInfo,
						new MzwApiCallback() {

							@Override
							public void onResult(int ret, Object obj) {
								// SDK result 1 means init succeeded and is reported as 5; any
								// other value becomes 6.
								if (ret == 1) {
									payResult(5, "");
								} else {
									payResult(6, "");
								}
							}
						});
			}
		});
	}

	private void LogE(String msg, Exception e) {
		Log.e(LOG_TAG, msg, e);
		e.printStackTrace();
	}

	private void LogD(String msg) {
		if (mDebug) {
			Log.d(LOG_TAG, msg);
		}
	}

	private void payResult(int ret, String msg) {
		IAPWrapper.onPayResult(mIAPOnlineMuzhiwan, ret, msg);
		LogD("result : " + ret + " msg : " + msg);
	}

	private void userLogin(final Hashtable<String, String> info) {
		MuzhiwanWrapper.userLogin(mActivity, new ILoginCallback() {
			@Override
			public void onSuccessed(int code, String msg) {
				getPayOrderId(info);
			}

			@Override
			public void onFailed(int code, String msg) {
				// A login failure passes the SDK or server message straight through with code 1,
				// without the debug log line that payResult adds.
				IAPWrapper.onPayResult(mIAPOnlineMuzhiwan, 1, msg);
			}
		});
	}

	private void getPayOrderId(final Hashtable<String, String> info){

        try {

            // Combines the product data with the user id that MuzhiwanWrapper stored after login;
            // a null result stops the flow with code 4.
            final Hashtable<String, String> orderInfo = IAPWrapper.getOrderInfo(info, MuzhiwanWrapper.getUserID());
            if (orderInfo == null) {
                payResult(4, "something is null");
                return;
            }
            orderInfo.put("order_type", ORDER_TYPE);

            LogD("orderInfo:" + orderInfo.toString());

            IAPWrapper.getPayOrderId(mActivity, orderInfo, new SdkHttpListener() {
                public void onResponse(String strVal) {
                    LogD("onResponse:" + strVal);

                    try {
                        JSONObject jsonObject = new JSONObject(strVal);
                        // Only a reply whose status is "ok" and whose data object holds order_id
                        // goes on to payment; a missing key throws JSONException and is reported
                        // as failure 1.
                        if (jsonObject.getString("status").equals("ok")) {
                            JSONObject jsonData = jsonObject.getJSONObject("data");
                            mOrderId = jsonData.getString("order_id");
                            // payOnline is posted through runOnMainThread rather than called from
                            // the HTTP callback; any exception it throws, such as from a bad
                            // price, becomes failure 1.
                            PluginWrapper.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        payOnline(info);
                                    } catch (Exception e) {
                                        LogE("Error during payment", e);
                                        payResult(1, "payOnline faild " + e.toString());
                                    }
                                }
                            });

                        } else {
                            payResult(1, "getPayOrderId faild");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        payResult(1, "getPayOrderId faild" + e.toString());
                    }
                }

                public void onError() {
                    payResult(1, "getPayOrderId->onError");
                }
            });

        } catch (Exception e) {
            // Catches anything thrown while the order request is built or sent.
            LogE("Error during payment", e);
            payResult(1, "getPayOrderId faild " + e.toString());
        }
    }

	private void payOnline(final Hashtable<String, String> payInfo) {
		// Both values must be numeric strings. A missing or non-numeric one throws here or at
		// parseInt, and the caller reports it as failure 1.
		String productPrice = payInfo.get("Product_Price");
		String productCount = payInfo.get("Product_Count");

		// 此处目前没有类似 小于1元的价格 请谅解
		float pricef = Float.parseFloat(productPrice);
		// Prices below 1 are raised to 1; for example, "0.5" becomes 1.0.
		if (pricef < 1.0f) {
			pricef = 1.0f;
		}

		int countInt = Integer.parseInt(productCount);
		// The fractional part is dropped before multiplying: price "2.5" with count "3" gives 2 *
		// 3 = 6, and "0.5" with count "2" gives 1 * 2 = 2.
		int totalPrice = ((int) pricef) * countInt;

		final Order order = new Order();
		order.setProductdesc(payInfo.get("Product_Name"));// 商品描述
		order.setProductid(payInfo.get("Product_Id"));// CP提供的商品ID
		order.setProductname(payInfo.get("Product_Name"));// CP提供的商品名称
		order.setExtern(mOrderId);// 订单号
		order.setMoney(totalPrice);
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				MzwApiFactory.getInstance().doPay(mActivity, order,
						new MzwApiCallback() {
							@Override
							public void onResult(int ret, Object obj) {
								LogD("code:" + ret + "  data:" + obj);
								// Success and failure callbacks are paired by timing. A success
								// sets alreadySuccess, cancels any pending failure and reports 0,
								// and changeFlag clears the flag 500 ms later. A non-1 result
								// inside that window is dropped. Otherwise it sets waitingSuccess,
								// and a thread reports failure 1 after 500 ms unless a success has
								// cleared the flag first.
								if (ret == 1) {
									alreadySuccess = true;
									waitingSuccess = false;
									payResult(0, "success");
									changeFlag();
								} else{
									 if(!alreadySuccess){
										waitingSuccess = true;
										new Thread(new Runnable() {
											@Override
											public void run() {
												try {
													Thread.sleep(500);
													// Reports failure only if no success arrived during
													// the wait.
													if (waitingSuccess) {
														waitingSuccess=false;
														payResult(1, "fail");
													}
												} catch (InterruptedException e) {
													e.printStackTrace();
												}
											}
										}).start();
									 }
								}
							}
						});
			}
		});
	}
	/**
	 * Keeps alreadySuccess set for 500 ms after a success, so non-1 callbacks in that window are
	 * ignored; after that, failures are reported again.
	 */
	private void changeFlag(){
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(500);
					alreadySuccess=false;
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
}
