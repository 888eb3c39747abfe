/*
 * The main activity that boots the Lua-driven cocos2d-x game. It loads the native cocos2dlua
 * library and publishes itself and the GL view through static fields. It starts crash and
 * analytics reporting with the channel name from meta-data, and keeps the screen on with a wake
 * lock. Lifecycle callbacks are forwarded to SdkUtil. A background thread polls SdkUtil.msg and
 * hands login requests to mHandler, so SdkUtil.loginMain runs on the main thread.
 */
package com.calnonix.longmengExpress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.KeyEvent;

import com.calnonix.sdkUtil.SdkUtil;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tendcloud.tenddata.TalkingDataGA;
import com.testin.agent.TestinAgent;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class sango extends Cocos2dxActivity {
	
	    //-------------------------------------------------------------------------
	    // 类成员变量
	    //-------------------------------------------------------------------------
	    public static Cocos2dxGLSurfaceView gl;
	    /**
	     * CustomAgent reads the context through this field, so it must be set before any of its
	     * helpers run.
	     */
	    public static sango instance;
	    public static int msg = 0;
	    IWXAPI api;


	    static {
	        System.loadLibrary("cocos2dlua");
	    }
	    
	    public static native void closeApp();
	    
	    //-------------------------------------------------------------------------
	    // Activity函数
	    //-------------------------------------------------------------------------
	    private Handler mHandler = new Handler() {
		          @Override
		          public void handleMessage(Message msg) {
		            // This handler is created during construction on the main thread, so messages
		            // sent from the polling thread are handled there. Only what == 1 does
		            // anything.
		            switch (msg.what) {
		            case 1: // login
		            	 SdkUtil.loginMain();
		            	 break;
		            default:
		              break;
		            }
		          }
		        };
	    
	    PowerManager.WakeLock mWakeLock;
	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        // This assignment must come before getMetaData below, which reads instance.
	        instance = this;
	        gl = Cocos2dxGLSurfaceView.getInstance();
	        String pl = CustomAgent.getMetaData("pl",0);
	        System.out.println("渠道 名称为："+pl);
			TestinAgent.init(this,"YOUR_TESTIN_APP_KEY",pl);
			//初始化talkingData
			TalkingDataGA.init(this, "YOUR_TALKINGDATA_APP_ID", pl);
			
	     // 屏幕常亮
	        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
	        // onPause releases the lock and sets it to null. onResume builds a new one only when
	        // the field is null, so each acquire is matched by one release.
	        mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "XYTEST");
	        mWakeLock.acquire();
	        // The null check keeps a repeated onCreate on the same object from starting a second
	        // poller.
	        if(mThread == null){
	        	mThread = new Thread(runnable);
	        	mThread.start();	        
	        }
	        SdkUtil.Init(instance,Cocos2dxGLSurfaceView.getInstance());
	    }

	    
	    
	    //-------------------------------------------------------------------------
	    
	    @Override
	    protected void onDestroy() {
	    	SdkUtil.onDestroy();
	        super.onDestroy();
	        // After onPause the field is already null, so this releases only when the activity is
	        // destroyed without pausing first.
	        if (mWakeLock != null) {
	            mWakeLock.release();
	        }
	    }
	    

	    //-------------------------------------------------------------------------

	    @Override
	    protected void onPause() {
	        super.onPause();
	        SdkUtil.onPause();
	        TalkingDataGA.onPause(this);
	        if (mWakeLock != null) {
	            mWakeLock.release();
	            mWakeLock = null;
	        }
	    }
	    
	    
	    //-------------------------------------------------------------------------

	    @Override
	    protected void onRestart() {
	        super.onRestart();
	        SdkUtil.onRestart();   
	    }
	    

	    @Override
	    protected void onResume() {
	        super.onResume();
	        SdkUtil.onResume();
	        TalkingDataGA.onResume(this);
	        if (mWakeLock == null) {
	            PowerManager pm = (PowerManager)getSystemService(Context.POWER_SERVICE);
	            mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "XYTEST");
	            mWakeLock.acquire();
	        }
	    }

	    @Override
	    protected void onStop() {
	        super.onStop();
	        SdkUtil.onStop();
	    }
	    
	    
	   
	    @Override
	    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	        super.onActivityResult(requestCode, resultCode, data);
	        SdkUtil.onActivityResult(requestCode, resultCode, data);
	    }
	    
	    @Override
	    protected void onNewIntent(Intent intent) {
	        super.onNewIntent(intent);
	        SdkUtil.onNewIntent(intent);
	    }


	    //-------------------------------------------------------------------------
	    // 返回键交给SdkUtil处理退出
	    @Override
	    public boolean dispatchKeyEvent(KeyEvent event) {
	    	boolean res = false;
	        // Only the press of the back key is consumed and passed to SdkUtil.colseApp. Its
	        // release and all other keys take the normal dispatch path.
	        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
	        	SdkUtil.colseApp();
	        	res = true;
	        } else {
	        	res = super.dispatchKeyEvent(event);
	        }
	        return res;
	    }
	    
	    
	    
	    //-------------------------------------------------------------------------
	    // 创建GlSurfaceView配置
	    
	    public Cocos2dxGLSurfaceView onCreateGLSurfaceView() {
	        return new LuaGLSurfaceView(this);
	    }
	    
	    private Thread mThread;
	  
	    // 轮询SdkUtil.msg,收到登录请求时转到主线程执行
	    Runnable runnable = new Runnable() {
	       public void run() {
	        	while (true){

	        		// After forwarding, the shared flag is reset to 0, so one request triggers one
	        		// login.
	        		if(SdkUtil.msg == 1){
	        			mHandler.obtainMessage(1,null).sendToTarget();
	        			 SdkUtil.msg = 0;
	        		}
	       		
	           	   try {
					// A 30 ms sleep means a request waits at most about one interval, at the cost
					// of waking about 33 times a second.
					Thread.sleep(30);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
	           } 
	      } 
	   };
	 
	   
	   private long exitTime = 0;
	 
}
