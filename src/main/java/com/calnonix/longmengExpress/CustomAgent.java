/*
 * Static helpers that the Lua game layer calls for platform services. They read manifest
 * meta-data, exit the process, report payments and account details to TalkingData, share a webpage
 * card with a screenshot thumbnail through WeChat, and upload exception reports to Testin. Every
 * helper reaches the Android context through the static sango.instance, so it must run after
 * sango.onCreate has set that field. Results return to Lua through JniClass.doluaCallBack.
 */
package com.calnonix.longmengExpress;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.SurfaceView;
import android.widget.Toast;

import com.calnonix.sdkUtil.JniClass;
import com.calnonix.sdkUtil.SdkUtil;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.tencent.mm.sdk.platformtools.BackwardSupportUtil;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.testin.agent.TestinAgent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

//自定义Java代码
public class CustomAgent extends SurfaceView{

	public CustomAgent(Context mContext) {
		super(mContext);
	}
	
	/**
	 * Reads the application-level meta-data bundle from the manifest and returns the string stored
	 * under key, or null if there is none. A positive code also sends the value to Lua under that
	 * callback id, labelled 参数 plus the key; Java callers pass 0 to skip this.
	 */
	public static String getMetaData(String key,int code) {
		//读取应用的meta-data值,code大于0时回调lua
			ApplicationInfo appInfo = null;
			try {
				appInfo = sango.instance.getPackageManager()
				        .getApplicationInfo(sango.instance.getPackageName(), PackageManager.GET_META_DATA);
			} catch (PackageManager.NameNotFoundException e) {
	            e.printStackTrace();
	        }
			String value =  appInfo.metaData.getString(key);
			if (code > 0){
			JniClass.doluaCallBack(code, "参数"+key, value);
			}
			return  value;
	}
	
	/**退出游戏*/
	public static void  restartApplication(){
		System.exit(0);
	}

	
	public static void setTalkingDataPay(String orderId,String itemId,String curcyAmount,String iapAmount){
		// Both amounts arrive as strings, so non-numeric text throws NumberFormatException before
		// anything is recorded; the currency is fixed to CNY.
		TDGAVirtualCurrency.onChargeRequest(orderId, itemId, Double.valueOf(curcyAmount), "CNY", Double.valueOf(iapAmount), "anysdk支付");
		// Success is reported right after the request with the same order id, so each call is
		// logged as a completed charge.
		TDGAVirtualCurrency.onChargeSuccess(orderId);
		Log.i("setTalkingDataPay", "setTalkingDataPay 执行了");
	}
	
	public static void setTalkingDataUser(String accountId,String level,String gameServer,String accountName){
		TDGAAccount account =  TDGAAccount.setAccount(accountId);
		// The account is already set before this line, so a level that is not a decimal integer
		// throws here and leaves the rest unset.
		account.setLevel(Integer.parseInt(level));
		account.setGameServer(gameServer);
		account.setAccountName(accountName);
	}
	
	public static void shareWX() throws FileNotFoundException{
		String wxappidStr = CustomAgent.getMetaData("wxappid",0);
		Log.i("微信", "微信appid"+wxappidStr);
		final IWXAPI api = WXAPIFactory.createWXAPI(sango.instance, wxappidStr);
    	api.registerApp(wxappidStr);
    	if (api.isWXAppInstalled()) {
			  final WXWebpageObject webpage = new WXWebpageObject();
		        webpage.webpageUrl = "http://www.9game.cn/longmengbiaoju/";
		        WXMediaMessage message = new WXMediaMessage(webpage);
		        message.title = "武林镖局不得不玩的游戏";
		        message.description = "武林镖局不得不玩的游戏";
		        File file = new File(sango.instance.getFilesDir()+"/screenshot.JPG");
		        // If screenshot.JPG is missing, this throws FileNotFoundException out of the
		        // method before any request is sent.
		        InputStream is = new FileInputStream(file);
		        Bitmap bmp = BackwardSupportUtil.BitmapFactory.decodeStream(is);
		        try {
		        	is.close();
		        } catch (IOException e) {
		        	e.printStackTrace();
		        }
		        message.setThumbImage(bmp);

		        SendMessageToWX.Req req = new SendMessageToWX.Req();
		  
		       
		        req.transaction = String.valueOf(System.currentTimeMillis());
		        req.message = message;
		        req.scene = 1;
		        // Each outcome is posted to the main looper so the Toast and the Lua callback run
		        // on the UI thread; the same text is passed as both callback arguments.
		        if(api.sendReq(req)){
		        	new Handler(Looper.getMainLooper())
					.post(new Runnable() {
						public void run() {
							Log.i("微信", "发送微信成功");
							  Toast.makeText(sango.instance, "微信分享成功", 5)
					          .show();
					        JniClass.doluaCallBack(SdkUtil.lua_CallBack, "微信分享成功","微信分享成功");
						}

					});
		        }else{
		        	new Handler(Looper.getMainLooper())
					.post(new Runnable() {
						public void run() {
							Toast.makeText(sango.instance, "微信分享失败", 5)
							.show();
							JniClass.doluaCallBack(SdkUtil.lua_CallBack, "微信分享失败","微信分享失败");
							Log.i("微信", "发送微信失败");
						}

					});
		        	
		        }
		
		        
		        
    	} else {
			// No request is built when WeChat is absent; Lua only gets the 微信没安装 callback.
			new Handler(Looper.getMainLooper())
			.post(new Runnable() {
				public void run() {
					Toast.makeText(sango.instance, "微信没安装", 5)
					.show();
					JniClass.doluaCallBack(SdkUtil.lua_CallBack, "微信没安装", "微信没安装");
					Log.i("微信", "没安装微信");
				}

			});
		}
	}
	
	public static void uploadException(String description){
		Log.i("CustomAgent", "CustomAgent 执行了"+description);
		 // A new Throwable is created here, so the uploaded stack trace points at this call site.
		 Throwable t = new Throwable();
		TestinAgent.uploadException(sango.instance, description, t);
	}
}
