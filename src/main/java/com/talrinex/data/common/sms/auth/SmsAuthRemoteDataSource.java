/*
 * Checks an SMS code for one of four purposes. Each public method calls validCode with a fixed
 * type string. validCode packs account, code and type into a map and passes it to
 * LoginRemoteDataSource.validCode along with the caller's callback, unchanged. No request is sent
 * here and no result is handled here.
 */
package com.talrinex.data.common.sms.auth;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.login.LoginRemoteDataSource;

import java.util.HashMap;
import java.util.Map;

/**
 * 短信验证码校验（member/u/validCode），type 为验证码的用途
 */
public class SmsAuthRemoteDataSource {

    /**
     * Public and mutable; getInstance creates it on the first call and returns that same object
     * afterwards.
     */
    public static SmsAuthRemoteDataSource INSTANCE;

    public static SmsAuthRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new SmsAuthRemoteDataSource();
        }
        return INSTANCE;
    }

    // 注册
    public void smsRegisterAuth(String mobile, String code, DataSourceCallbacks.StringCallback callback) {
        validCode(mobile, code, "0", callback);
    }

    // 绑定手机号码
    public void smsBindPhoneAuth(String mobile, String code, DataSourceCallbacks.StringCallback callback) {
        validCode(mobile, code, "1", callback);
    }

    // 修改密码前验证手机号码
    public void smsModifyPasswordAuth(String mobile, String code, DataSourceCallbacks.StringCallback callback) {
        validCode(mobile, code, "2", callback);
    }

    // 验证当前使用的手机号码
    public void smsCurrentMobileAuth(String mobile, String code, DataSourceCallbacks.StringCallback callback) {
        validCode(mobile, code, "3", callback);
    }

    private void validCode(String mobile, String code, String type, DataSourceCallbacks.StringCallback callback) {
        // A new map is built on each call, so no parameters carry over between checks.
        Map<String, Object> params = new HashMap<>();
        params.put("account", mobile);
        params.put("code", code);
        params.put("type", type);
        LoginRemoteDataSource.getInstance().validCode(params, callback);
    }
}
