/*
 * Forwards every LoginDataSource call unchanged to the data source supplied when the single shared
 * instance is first created, so results and error codes, such as -1 and -2 from
 * LoginRemoteDataSource, reach callers exactly as that source reports them.
 */
package com.talrinex.data.login;

import com.talrinex.data.DataSourceCallbacks;

import java.util.Map;
import java.util.Objects;

public class LoginRepository implements LoginDataSource {
    public static LoginRepository INSTANCE;
    /**
     * Set once in the constructor and never null afterwards.
     */
    public final LoginDataSource mDataSource;

    public LoginRepository(LoginDataSource remoteDataSource) {
        // A null source fails here with NullPointerException instead of at the first login call.
        mDataSource = Objects.requireNonNull(remoteDataSource);
    }

    /**
     * The argument matters only on the first call; once INSTANCE exists, a different source passed
     * later is ignored and the existing repository is returned.
     */
    public static LoginRepository getInstance(LoginDataSource remoteDataSource) {
        if (INSTANCE == null) {
            INSTANCE = new LoginRepository(remoteDataSource);
        }
        return INSTANCE;
    }

    @Override
    public void getCode(Map<String, Object> params, DataSourceCallbacks.StringCallback callback) {
        // The caller's callback is handed straight through, so it is invoked by mDataSource
        // itself.
        mDataSource.getCode(params, callback);
    }

    @Override
    public void loginSms(Map<String, Object> params, DataSourceCallbacks.LoginDataCallback callback) {
        mDataSource.loginSms(params, callback);
    }

    @Override
    public void loginSocial(int sign, String accessToken, String code, DataSourceCallbacks.LoginDataCallback callback) {
        mDataSource.loginSocial(sign, accessToken, code, callback);
    }

    @Override
    public void validCode(Map<String, Object> params, DataSourceCallbacks.StringCallback callback) {
        mDataSource.validCode(params, callback);
    }

    @Override
    public void logout(DataSourceCallbacks.Callback callback) {
        mDataSource.logout(callback);
    }
}
