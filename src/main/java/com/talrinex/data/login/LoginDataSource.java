/*
 * Contract for login operations that report results through callbacks instead of return values:
 * requesting and validating a code, SMS login, social login and logout. LoginRemoteDataSource does
 * the network work and LoginRepository forwards to whichever implementation it is given.
 */
package com.talrinex.data.login;

import com.talrinex.data.DataSourceCallbacks;

import java.util.Map;

public interface LoginDataSource {

    void getCode(Map<String, Object> params, DataSourceCallbacks.StringCallback callback);

    void loginSms(Map<String, Object> params, DataSourceCallbacks.LoginDataCallback callback);

    void loginSocial(int sign, String accessToken, String code,
                     DataSourceCallbacks.LoginDataCallback callback);

    void validCode(Map<String, Object> params, DataSourceCallbacks.StringCallback callback);

    void logout(DataSourceCallbacks.Callback callback);

}
