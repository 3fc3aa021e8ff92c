/*
 * Forwards each user operation unchanged to a wrapped UserDataSource, so calls and callbacks pass
 * straight through. Callers stay on the interface, while the concrete source is fixed when the
 * shared instance is first made.
 */
package com.talrinex.data.user;

import com.talrinex.data.DataSourceCallbacks;

import java.util.Map;
import java.util.Objects;

public class UserRepository implements UserDataSource {

    public static UserRepository INSTANCE;
    public final UserDataSource mDataSource;

    /**
     * A null source fails immediately with NullPointerException, rather than at the first
     * forwarded call.
     */
    public UserRepository(UserDataSource dataSource) {
        mDataSource = Objects.requireNonNull(dataSource);
    }

    /**
     * Only the first call's source is kept. For example, passing a different source on a second
     * call still returns a repository that forwards to the first source.
     */
    public static UserRepository getInstance(UserDataSource dataSource) {
        if (INSTANCE == null) {
            INSTANCE = new UserRepository(dataSource);
        }
        return INSTANCE;
    }

    @Override
    public void changePassword(String oldPassWord, String newPassWord, String sign, DataSourceCallbacks.Callback callback) {
        mDataSource.changePassword(oldPassWord, newPassWord, sign, callback);
    }

    @Override
    public void changeMobile(String mobile, String sms, String sign, DataSourceCallbacks.Callback callback) {
        mDataSource.changeMobile(mobile, sms, sign, callback);
    }

    @Override
    public void edit(String nickname, String logo, Integer gender, String place, DataSourceCallbacks.Callback callback) {
        mDataSource.edit(nickname, logo, gender, place, callback);
    }

    @Override
    public void memberInfo(Map<String, Object> params, DataSourceCallbacks.LoginDataCallback callback) {
        // Hands over the same params map object it received; this method makes no copy.
        mDataSource.memberInfo(params, callback);
    }
}
