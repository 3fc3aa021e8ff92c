package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;

/**
 * Stand-in for the JPush SDK's operation result receiver (a push service that isn't rebuilt
 * here): no push server answers, so no result is ever delivered to these callbacks.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    /**
     * Empty here, whereas the SDK's receiver routes its broadcasts to the callbacks below.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
