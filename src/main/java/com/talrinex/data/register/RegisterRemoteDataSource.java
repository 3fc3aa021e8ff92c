/*
 * Gives shared access, through getInstance, to the remote RegisterDataSource that serves
 * registration and phone-binding requests.
 */
package com.talrinex.data.register;

import com.talrinex.data.DataSourceCallbacks;

public class RegisterRemoteDataSource implements RegisterDataSource {

    public static RegisterRemoteDataSource INSTANCE;

    /**
     * Creates the object on the first call and returns that same object on later calls, as long as
     * the public INSTANCE field is not reassigned elsewhere.
     */
    public static RegisterRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new RegisterRemoteDataSource();
        }
        return INSTANCE;
    }

    @Override
    public void register(String mobile, String code, String password, String addr, DataSourceCallbacks.Callback callback) {

    }

    @Override
    public void bindPhone(String mobile, String code, String password, String token, String type,
                          long expires, String addr, String sign, DataSourceCallbacks.Callback callback) {

    }
}
