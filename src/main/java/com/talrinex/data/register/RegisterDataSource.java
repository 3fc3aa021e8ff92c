/*
 * Contract for registering with a mobile number, code and password, and for binding a phone
 * number, which also takes a token, type, expiry and signature; results go to a Callback.
 */
package com.talrinex.data.register;

import com.talrinex.data.DataSourceCallbacks;

/**
 * 注册与绑定手机号
 */
public interface RegisterDataSource {

    void register(String mobile, String code, String password, String addr, DataSourceCallbacks.Callback callback);

    void bindPhone(String mobile, String code, String password, String token, String type,
                   long expires, String addr, String sign, DataSourceCallbacks.Callback callback);
}
