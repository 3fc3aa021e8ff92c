package cn.jpush.android.api;

/**
 * Stand-in for the JPush SDK's operation result (alias, tag, mobile number); see
 * cn.jpush.android.service.JPushMessageReceiver.
 */
public class JPushMessage {
}
