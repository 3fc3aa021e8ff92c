/*
 * A singleton wrapper over SmsAuthRemoteDataSource; its four methods pass mobile, code and
 * callback straight to the matching data-source method.
 */
package com.talrinex.data.common.sms.auth;

import com.talrinex.data.DataSourceCallbacks;

import java.util.Objects;

/**
 * Forwards each call unchanged to the wrapped data source.
 */
public class SmsAuthRepository {

    public static SmsAuthRepository INSTANCE;
    public final SmsAuthRemoteDataSource mDataSource;

    public SmsAuthRepository(SmsAuthRemoteDataSource dataSource) {
        // A null data source throws NullPointerException here, so every forwarded call has a
        // target.
        mDataSource = Objects.requireNonNull(dataSource);
    }

    public static SmsAuthRepository getInstance(SmsAuthRemoteDataSource dataSource) {
        // Only the first call's data source is kept; later calls return the existing instance and
        // ignore their argument.
        if (INSTANCE == null) {
            INSTANCE = new SmsAuthRepository(dataSource);
        }
        return INSTANCE;
    }

    public void smsRegisterAuth(String mobile, String code, DataSourceCallbacks.StringCallback callback) {
        mDataSource.smsRegisterAuth(mobile, code, callback);
    }

    public void smsBindPhoneAuth(String mobile, String code, DataSourceCallbacks.StringCallback callback) {
        mDataSource.smsBindPhoneAuth(mobile, code, callback);
    }

    public void smsModifyPasswordAuth(String mobile, String code, DataSourceCallbacks.StringCallback callback) {
        mDataSource.smsModifyPasswordAuth(mobile, code, callback);
    }

    public void smsCurrentMobileAuth(String mobile, String code, DataSourceCallbacks.StringCallback callback) {
        mDataSource.smsCurrentMobileAuth(mobile, code, callback);
    }
}
