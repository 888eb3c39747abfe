/*
 * Receives the reply the WeChat SDK delivers to this activity, logs it and closes the activity.
 * onCreate builds the IWXAPI object and passes the launching intent to handleIntent, which calls
 * back onReq or onResp on this same instance.
 */
package com.calnonix.longmengExpress.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{
	private IWXAPI api;
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
    	api = WXAPIFactory.createWXAPI(this,"YOUR_WX_APP_ID", false);
        // handleIntent needs the API object from the line above, so these two steps must stay in
        // this order.
        api.handleIntent(getIntent(), this);
    	super.onCreate(savedInstanceState);
    }
    
	@Override
	public void onReq(BaseReq req) {
		Log.i("onResp", "onResp \u5fae\u4fe1 \u53d1\u9001");
	}

	@Override
	public void onResp(BaseResp resp) {
		
		Log.i("onResp", "onResp \u5fae\u4fe1 " + resp.errCode);
		// Both known codes are matched but take no action; any other code skips the switch.
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:

			break;
		}
		// Runs for every errCode, so the activity always closes after a reply.
		finish();
	}	
}
