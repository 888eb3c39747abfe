// Stand-in for the WeChat SDK's WXAPIFactory: hands requests to the WeChat app (com.tencent.mm) in an
// Intent, and reads its replies from the Intent that starts WXEntryActivity.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class WXAPIFactory {

	private static final String WX_PACKAGE = "com.tencent.mm";
	private static final String EXTRA_TRANSACTION = "transaction";
	private static final String EXTRA_ERR_CODE = "errCode";

	public static IWXAPI createWXAPI(Context context, String appId) {
		return createWXAPI(context, appId, true);
	}

	/**
	 * checkSignature is ignored here; in the WeChat SDK it decides whether WeChat's signature is
	 * verified.
	 */
	public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {
			private String mAppId;

			@Override
			public boolean registerApp(String id) {
				mAppId = id;
				return id != null;
			}

			@Override
			public boolean isWXAppInstalled() {
				try {
					context.getPackageManager().getPackageInfo(WX_PACKAGE, 0);
					return true;
				} catch (PackageManager.NameNotFoundException e) {
					return false;
				}
			}

			@Override
			public boolean sendReq(BaseReq req) {
				if (!isWXAppInstalled() || mAppId == null || !(req instanceof SendMessageToWX.Req)
						|| ((SendMessageToWX.Req) req).message == null) {
					return false;
				}
				SendMessageToWX.Req send = (SendMessageToWX.Req) req;
				Intent intent = new Intent(Intent.ACTION_SEND).setPackage(WX_PACKAGE)
						.putExtra("appId", mAppId)
						.putExtra(EXTRA_TRANSACTION, send.transaction)
						.putExtra("scene", send.scene)
						.putExtra("title", send.message.title)
						.putExtra("description", send.message.description)
						.putExtra("webpageUrl", send.message.mediaObject.webpageUrl)
						.putExtra("thumbData", send.message.thumbData);
				context.startActivity(intent);
				return true;
			}

			@Override
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				if (intent.hasExtra(EXTRA_ERR_CODE)) {
					BaseResp resp = new BaseResp();
					resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, 0);
					resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
					handler.onResp(resp);
					return true;
				}
				if (intent.hasExtra(EXTRA_TRANSACTION)) {
					BaseReq req = new BaseReq();
					req.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
					handler.onReq(req);
					return true;
				}
				return false;
			}
		};
	}
}
