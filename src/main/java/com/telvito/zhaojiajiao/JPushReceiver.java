/*
 * Dispatches JPush broadcasts by action string. Registration, custom-message,
 * notification-received, click and connection events only read their extras for Ll.i. A
 * notification being opened is the one case that navigates: its extra JSON picks between
 * CommentListActivity and MainActivity, using AppImpl's newest live activity as the starting
 * context.
 */
package com.telvito.zhaojiajiao;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.talrinex.common.util.Ll;
import com.telvito.zhaojiajiao.dynamic.dynamicdetail.CommentListActivity;

import org.json.JSONObject;

/**
 * JPush 消息广播接收器
 */
public class JPushReceiver extends BroadcastReceiver {

    public static final String TAG = JPushReceiver.class.getSimpleName();

    /**
     * The action strings below are matched exactly in onReceive's switch, so each must equal the
     * value JPush broadcasts.
     */
    public static final String ACTION_REGISTRATION = "cn.jpush.android.intent.REGISTRATION";                   //注册 ID 广播
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";           //自定义消息广播
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED"; //通知栏消息广播
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";     //用户点击通知广播
    public static final String ACTION_NOTIFICATION_CLICK = "cn.jpush.android.intent.NOTIFICATION_CLICK_ACTION";
    public static final String ACTION_CONNECTION = "cn.jpush.android.intent.CONNECTION";                       //与 JPush 服务连接状态广播

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Bundle bundle = intent.getExtras();
        Ll.i(TAG, "bundle: " + bundle);

        // String switch; an action matching none of the constants falls to default.
        switch (action) {
            case ACTION_REGISTRATION:
                if (bundle != null) {
                    //向 JPush Server 注册所得到的注册 ID
                    String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
                    Ll.i(TAG, "REGISTRATION -> 向 JPush Server 注册所得到的注册 ID: " + regId);
                }
                break;
            case ACTION_MESSAGE_RECEIVED:
                if (bundle != null) {
                    String msgId = bundle.getString(JPushInterface.EXTRA_MSG_ID);
                    String title = bundle.getString(JPushInterface.EXTRA_TITLE);
                    String msg = bundle.getString(JPushInterface.EXTRA_MESSAGE);
                    String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
                    Ll.i(TAG, "MESSAGE_RECEIVED -> 收到了自定义消息 msgId: " + msgId + " title: " + title + " msg: " + msg + " extra: " + extra);

                }
                break;
            case ACTION_NOTIFICATION_RECEIVED:
                if (bundle != null) {
                    String msgId = bundle.getString(JPushInterface.EXTRA_MSG_ID);
                    // getInt gives 0 when the notification ID extra is absent.
                    int notificationId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
                    String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
                    String content = bundle.getString(JPushInterface.EXTRA_ALERT);
                    String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
                    Ll.i(TAG, "NOTIFICATION_RECEIVED -> 收到了通知 msgId: " + msgId + " notificationId: " + notificationId + " title: " + title + " content: " + content + " extra: " + extra);
                }
                break;
            case ACTION_NOTIFICATION_OPENED:
                if (bundle != null) {
                    String msgId = bundle.getString(JPushInterface.EXTRA_MSG_ID);
                    int notificationId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
                    String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
                    String content = bundle.getString(JPushInterface.EXTRA_ALERT);
                    String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
                    Ll.i(TAG, "NOTIFICATION_OPENED -> 用户点击了通知 msgId: " + msgId + " notificationId: " + notificationId + " title: " + title + " content: " + content + " extra: " + extra);
                    String msgType;
                    String id;
                    // A null or non-JSON extra makes the constructor throw, and the catch returns
                    // without opening any screen. optString returns "" for missing keys, so
                    // msgType and id are never null after this block.
                    try {
                        JSONObject json = new JSONObject(extra);
                        msgType = json.optString("msgType");
                        id = json.optString("id");
                    }catch (Exception e){
                        Log.i(TAG, "Unexpected: extras is not a valid json", e);
                        return;
                    }
                    // Any msgType other than "1", including a missing one, opens comments. For
                    // example, {"msgType":"2","id":"7"} calls CommentListActivity.launch(top,
                    // "7"), where top may be null if no activity is live.
                    if(!"1".equals(msgType)){
                        CommentListActivity.launch(AppImpl.getInstance().getTopActivity(), id);
                    }else{
                        // msgType "1" opens MainActivity from the newest live activity when one
                        // exists.
                        Activity activity = AppImpl.getInstance().getTopActivity();
                        if(activity != null){
                            Ll.i(TAG, "得到栈顶Activity: " + activity);
                            Intent i = new Intent(activity, MainActivity.class);
                            activity.startActivity(i);
                        }else{
                            Ll.i(TAG, "栈中无Activity");
                            // With no activity available, the start goes through the Application
                            // context, which is why FLAG_ACTIVITY_NEW_TASK is added.
                            Intent i = new Intent(AppImpl.getInstance(), MainActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            AppImpl.getInstance().startActivity(i);
                        }
                    }

                }
                break;
            case ACTION_NOTIFICATION_CLICK:
                // The bundle is not read for custom button clicks.
                Ll.i(TAG, "NOTIFICATION_CLICK_ACTION -> 用户点击了通知栏中自定义的按钮。");
                break;
            case ACTION_CONNECTION:
                if (bundle != null) {
                    // Defaults to false when the connection extra is missing.
                    boolean connected = bundle.getBoolean(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
                    Ll.i(TAG, "CONNECTION -> JPush 服务的连接状态发生变化。 connected: " + connected);
                }
                break;
            default:
                // Actions this receiver does not handle end here.
                Ll.i(TAG, "未处理的JPushAction");
                break;
        }
    }

}
