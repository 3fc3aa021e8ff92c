/*
 * Receives JPush results for alias, tag-check, mobile-number and tag operations and acts on none
 * of them. Each callback only passes the message's toString() to Ll.i, prefixed with the
 * callback's name.
 */
package com.telvito.zhaojiajiao;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.talrinex.common.util.Ll;

/**
 * JPush API接口操作结果回调监听器
 */
public class JPushATPReceiver extends JPushMessageReceiver {

    public static final String TAG = JPushATPReceiver.class.getSimpleName();

    /**
     * Alias 操作结果回调
     *
     * @param context   上下文
     * @param jPushMessage 结果数据
     */
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        // jPushMessage is dereferenced without a check.
        Ll.i(TAG, "onAliasOperatorResult -> " + jPushMessage.toString());
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        Ll.i(TAG, "onCheckTagOperatorResult -> " + jPushMessage.toString());
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        Ll.i(TAG, "onMobileNumberOperatorResult -> " + jPushMessage.toString());
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        Ll.i(TAG, "onTagOperatorResult -> " + jPushMessage.toString());
    }

}
