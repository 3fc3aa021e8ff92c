/*
 * Passes registration and phone-binding calls, with all their arguments and the callback,
 * unchanged to a wrapped RegisterDataSource. Callers depend only on the interface, and the backing
 * source is chosen once, when the shared instance is first built.
 */
package com.talrinex.data.register;

import com.talrinex.data.DataSourceCallbacks;

import java.util.Objects;

public class RegisterRepository implements RegisterDataSource {

    public static RegisterRepository INSTANCE;
    public final RegisterDataSource mDataSource;

    /**
     * A null source fails here with NullPointerException, so the forwarding methods never
     * dereference null.
     */
    public RegisterRepository(RegisterDataSource dataSource) {
        mDataSource = Objects.requireNonNull(dataSource);
    }

    /**
     * Only the first call's argument is used; later calls return the existing repository and
     * ignore the source they pass.
     */
    public static RegisterRepository getInstance(RegisterDataSource dataSource) {
        if (INSTANCE == null) {
            INSTANCE = new RegisterRepository(dataSource);
        }
        return INSTANCE;
    }

    @Override
    public void register(String mobile, String code, String password, String addr, DataSourceCallbacks.Callback callback) {
        mDataSource.register(mobile, code, password, addr, callback);
    }

    @Override
    public void bindPhone(String mobile, String code, String password, String token, String type,
                          long expires, String addr, String sign, DataSourceCallbacks.Callback callback) {
        mDataSource.bindPhone(mobile, code, password, token, type, expires, addr, sign, callback);
    }
}
