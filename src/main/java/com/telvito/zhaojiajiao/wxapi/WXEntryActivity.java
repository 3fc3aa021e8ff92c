/*
 * Serves as the WeChat SDK's callback screen. onCreate and onNewIntent pass the incoming intent to
 * the IWXAPI, which calls onReq or onResp on this handler. onResp turns a successful SendAuth
 * reply into a broadcast limited to this package that carries the auth code. Each callback
 * finishes the activity.
 */
package com.telvito.zhaojiajiao.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telvito.zhaojiajiao.login.LoginActivity;

/**
 * WeChat returns here after the login request sent from LoginActivity. A granted auth code is
 * broadcast under LoginActivity.ACTION_WX_LOGIN; the screen closes on every answer.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Broadcast by LoginActivity once the WeChat login has finished.
     */
    public static final String LOGIN_FINISH_ACTION = "com.telvito.zhaojiajiao.LOGIN_FINISH";

    /**
     * Created in onCreate and reused by onNewIntent, which can only arrive after onCreate.
     */
    public IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same app ID that LoginActivity registers.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // An intent that did not come from WeChat has nothing to hand over.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at the newly delivered intent before it is handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests coming from WeChat are not acted on; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // A cancelled or denied login sends nothing; LoginActivity stays as it was.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            Intent intent = new Intent(LoginActivity.ACTION_WX_LOGIN);
            // Limiting the broadcast to this package keeps the auth code away from other apps'
            // receivers.
            intent.setPackage(getPackageName());
            intent.putExtra(LoginActivity.EXTRA_WX_LOGIN_CODE, ((SendAuth.Resp) resp).code);
            sendBroadcast(intent);
        }
        finish();
    }
}
