/*
 * Declares the user account operations: password and mobile changes, profile edits and the member
 * info lookup. Each reports its outcome asynchronously through a callback instead of a return
 * value.
 */
package com.talrinex.data.user;

import com.talrinex.data.DataSourceCallbacks;

import java.util.Map;

import retrofit2.http.FieldMap;

public interface UserDataSource {

    void changePassword(String oldPass, String newPass, String sign, DataSourceCallbacks.Callback callback);

    void changeMobile(String mobile, String sms, String sign, DataSourceCallbacks.Callback callback);

    void edit(String nickname, String logo, Integer gender, String place, DataSourceCallbacks.Callback callback);

    /**
     * Unlike the other operations, this one takes its request fields as a map and answers through
     * a LoginDataCallback.
     */
    void memberInfo(@FieldMap Map<String, Object> params, DataSourceCallbacks.LoginDataCallback callback);
}
