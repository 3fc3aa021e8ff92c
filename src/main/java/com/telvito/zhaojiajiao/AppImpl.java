/*
 * Sets up the app process and tracks its live activities. onCreate publishes the static instance
 * and then configures analytics, default pull-to-refresh views, maps, JPush notification styling,
 * crash capture and phone-number auth. The Activity lifecycle callbacks keep activityStack ordered
 * from newest to oldest creation, and getTopActivity and isTopActivity read index 0; JPushReceiver
 * relies on this to find a context to launch screens from. The login helpers each re-read and
 * re-parse cached JSON from the default PreferencesRepository on every call, so results always
 * reflect the latest stored value.
 */
package com.telvito.zhaojiajiao;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.talrinex.common.Config;
import com.talrinex.common.util.GsonUtils;
import com.talrinex.common.util.Ll;
import com.talrinex.data.Constants;
import com.talrinex.data.common.preference.PreferencesRepository;
import com.talrinex.data.http.data.LoginData;
import com.talrinex.data.model.LoginTeacherInfo;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.umeng.commonsdk.UMConfigure;
import app.crash.CrashHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Application 实现类
 */
public class AppImpl extends MultiDexApplication implements Application.ActivityLifecycleCallbacks {

    public static final String TAG = AppImpl.class.getSimpleName();
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";    //微信 AppId
    public static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";  //微信 AppSecret
    public static final String WXPAY_BROADCAST_ACTION = "com.telvito.zhaojiajiao.WXPAY_BROAD";//微信支付广播Action

    /**
     * Assigned only in onCreate, so getInstance() returns null for anything that runs before the
     * Application has been created.
     */
    public static AppImpl instance;

    public static String ACCESS_ID = "YOUR_ACCESS_ID";
    public static String ACCESS_KEY = "YOUR_ACCESS_KEY";
    public static String SECRET_KEY = "YOUR_SECRET_KEY";

    /**
     * Index 0 is the most recently created activity that has not yet been destroyed. Entries are
     * inserted by onActivityCreated and removed by onActivityDestroyed, so any stale reference
     * disappears only when its onDestroy callback runs.
     */
    public List<Activity> activityStack = new ArrayList<>();   //当前Activity堆栈

    /**
     * 获取Application实例
     */
    public static AppImpl getInstance() {
        return instance;
    }

    /**
     * 退出APP
     */
    public void exitApp() {
        // Finish requests go out before the process is killed, so each activity is asked to close
        // ahead of System.exit.
        finishAllActivities();      //结束所有Acticvity
        System.exit(0);             //关闭进程
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivities() {
        // finish() returns before onDestroy runs, so the list is not shrunk by onActivityDestroyed
        // while this loop walks it.
        for (Activity activity : activityStack) {
            activity.finish();
        }
    }

    /**
     * 获取当前登录用户缓存
     */
    public LoginData getLoginData() {
        // A missing key yields the empty default, which maps to null; any other stored text is
        // deserialised into LoginData.
        String loginDataJson = PreferencesRepository.getDefaultInstance().getString(Constants.PREFERENCE_LOGIN_DATA, "");

        return !"".equals(loginDataJson) ? GsonUtils.toObject(loginDataJson, LoginData.class) : null;
    }

    public String getPushRegistrationId() {
        // The raw JPush registration ID gets an "A:" prefix, e.g. "abc123" becomes "A:abc123".
        return "A:"+JPushInterface.getRegistrationID(getApplicationContext());
    }

    public LoginTeacherInfo getLoginTeacherInfo() {
        String teacherInfo = PreferencesRepository.getDefaultInstance().getString(Constants.PREFERENCE_TEACHER_INFO, "");

        return !"".equals(teacherInfo) ? GsonUtils.toObject(teacherInfo, LoginTeacherInfo.class) : null;
    }

    /**
     * Only creation and destruction are tracked, so this is the newest live activity, not
     * necessarily the one currently resumed; null when none exist.
     */
    public Activity getTopActivity() {
        return activityStack.size() > 0 ? activityStack.get(0) : null;
    }

    /**
     * 获取当前用户Id
     */
    public String getLoginUserId() {
        // Calls getLoginData twice, which reads and parses the cached JSON twice; gives "" when no
        // login is cached.
        return getLoginData() != null ? getLoginData().getId() : "";
    }

    /**
     * 判断老师信息是否完善
     */
    public boolean isTeacherInfoComplete() {
        // Complete only when the cached info exists, teacherInfo is non-null, and the education,
        // case, course-publish and honor lists are all non-null and non-empty. An empty honorList
        // alone makes it false. Each getLoginTeacherInfo call re-parses preferences.
        return getLoginTeacherInfo() != null
                && getLoginTeacherInfo().getEducationList() != null
                && getLoginTeacherInfo().getEducationList().size() > 0
                && getLoginTeacherInfo().getTeacherInfo() != null
                && getLoginTeacherInfo().getCaseList() != null
                && getLoginTeacherInfo().getCaseList().size() > 0
                && getLoginTeacherInfo().getCoursePublishList() != null
                && getLoginTeacherInfo().getCoursePublishList().size() > 0
                && getLoginTeacherInfo().getHonorList() != null
                && getLoginTeacherInfo().getHonorList().size() > 0
                ;
    }

    /**
     * 判断Activity是否处在最顶层
     */
    public boolean isTopActivity(Activity activity) {
        // Compares by reference against index 0, so an equal but different instance does not count
        // as top.
        return activityStack != null && activityStack.size() != 0 && activity != null && activity == activityStack.get(0);
    }

    /**
     * 是否同意用户协议
     */
    public boolean isPrivacyAccepted() {
        // Returns true unconditionally.
        return true;
    }

    /**
     * 当前登录用户是否已勾选
     */
    public boolean isLoginChecked() {
        // Same lookup as getLoginData, but true only when cached data exists and its isCheck flag
        // is set.
        String loginDataJson = PreferencesRepository.getDefaultInstance().getString(Constants.PREFERENCE_LOGIN_DATA, "");
        LoginData loginData = !"".equals(loginDataJson) ? GsonUtils.toObject(loginDataJson, LoginData.class) : null;
        return loginData != null && loginData.isCheck();
    }

    /**
     * 判断是否已登录
     */
    public boolean isLoggedIn() {
        // Checks the raw string without parsing it. An empty value means logged out, and the
        // literal text "null" is treated the same way. Any other content, even malformed JSON,
        // counts as logged in.
        String loginDataJson = PreferencesRepository.getDefaultInstance().getString(Constants.PREFERENCE_LOGIN_DATA, "");
        if ("null".equals(loginDataJson)) {
            return false;
        }
        return !"".equals(loginDataJson);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Installed right after super.onCreate and before any SDK setup below.
        MultiDex.install(this);

        // Published before the initialisers so later code calling getInstance() sees this object
        // rather than null.
        instance = this;
        Config.setApplicationContext(this);
        Config.initConfig();        //初始化配置

        UMConfigure.init(this, 1, null);
        UMConfigure.setLogEnabled(true);

        //注册Activity生命周期监听
        registerActivityLifecycleCallbacks(this);

        //设置默认刷新头
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            // Supplies the header for every SmartRefreshLayout that does not set its own.
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });

        //设置默认加载尾
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new ClassicsFooter(context);
            }
        });

        //百度地图初始化
        SDKInitializer.initialize(this);

        //初始化JPush
        JPushInterface.init(this);
        // Builder registered below under ID 1, so only pushes that select builder 1 get this icon
        // and these flags and defaults.
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this);
        builder.statusBarDrawable = R.mipmap.ic_launcher;
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;  //设置为点击后自动消失并闪灯
        builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;  //设置为铃声、震动、呼吸灯闪烁都要
        JPushInterface.setPushNotificationBuilder(1, builder);

        //开启Crash捕获
        CrashHandler.install((t, e) -> new Handler(Looper.getMainLooper()).post(() -> {
            // Runs on the main looper via the posted Runnable; any Throwable from logging is
            // swallowed so reporting a caught crash cannot throw again.
            try {
                Log.e("AndroidRuntime", "--->CockroachException:" + t + "<---", e);
            } catch (Throwable e1) {
            }
        }));

        // Both token callbacks are empty, so auth token results are not acted on here.
        PhoneNumberAuthHelper phoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {

            }

            @Override
            public void onTokenFailed(String s) {

            }
        });
        phoneNumberAuthHelper.setAuthSDKInfo("YOUR_AUTH_SDK_INFO");
        // Disables the auth SDK's own logging after the SDK info is set.
        phoneNumberAuthHelper.getReporter().setLoggerEnable(false);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // New activities are inserted at index 0, so the list stays ordered newest-first.
        Ll.i(TAG, "Activity生命周期: " + activity.getClass().getSimpleName() + " Created");
        //添加当前Activity到堆栈，放在栈顶
        activityStack.add(0, activity);
        Ll.i(TAG, "当前Activity栈: " + activityStack);
    }

    /**
     * Start, resume, pause, stop and save-state callbacks are empty; only create and destroy
     * affect activityStack.
     */
    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // remove(Object) is a no-op if the activity is not in the list, for example one created
        // before these callbacks were registered.
        Ll.i(TAG, "Activity生命周期: " + activity.getClass().getSimpleName() + " Destroyed");
        //从堆栈中移除将要被销毁的Activity
        activityStack.remove(activity);
        Ll.i(TAG, "当前Activity栈: " + activityStack);
    }

}
