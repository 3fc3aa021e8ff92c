/*
 * Hosts the main screen, a bottom bar of five tabs where each tab puts a fragment into the
 * R.id.empty_view container. preSetup starts the OCR token setup. initView registers for events,
 * asks for location permission, builds the fragment list and pager adapter, and shows the home
 * fragment. onDestroy unregisters from events. tabClick handles tab changes: it ignores a repeat
 * tap, resets every tab to its normal look, highlights the chosen tab and replaces the container
 * content. On each resume with a logged-in user, member and teacher info are fetched and cached as
 * JSON in preferences.
 */
package com.telvito.zhaojiajiao;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.talrinex.common.util.GsonUtils;
import com.talrinex.common.util.Ll;
import com.talrinex.common.util.MD5;
import com.talrinex.data.Constants;
import com.talrinex.data.common.preference.PreferencesRepository;
import com.telvito.zhaojiajiao.base.BaseActivity;
import com.telvito.zhaojiajiao.dynamic.DynamicFragment;
import com.telvito.zhaojiajiao.home.HomeFragment;
import com.telvito.zhaojiajiao.my.MyFragment;
import com.telvito.zhaojiajiao.question.paper.PapersFragment;
import com.telvito.zhaojiajiao.study.StudyFragment;

import app.core.UseCaseScheduler;
import app.core.UseCase.UseCaseCallback;
import app.user.MemberInfoUseCase;
import app.core.usecase.MyTeacherInfoTask;
import app.event.bus.EventBusHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity {
    /**
     * Log tag used by tabClick.
     */
    public static final String TAG = MainActivity.class.getSimpleName();

    @BindView(R.id.tv_home)
    public TextView mTvHome;
    @BindView(R.id.tv_order)
    public TextView mTvOrder;
    @BindView(R.id.mine)
    public TextView mtvMy;
    @BindView(R.id.tv_shiti)
    public TextView tvShiti;
    @BindView(R.id.tv_dynamic)
    public TextView tvDynamic;

    /**
     * Built in initView over the fragments list below.
     */
    public FragmentPagerAdapter pagerAdapter;
    /**
     * The tab last chosen; tabClick compares it by id to skip repeat taps.
     */
    public View currentTabView;
    public List<Fragment> fragments;

    @Override
    public void preSetup() {
        super.preSetup();
        // Starts OCR access-token setup with AppImpl's key pair; both callbacks are empty, so
        // neither outcome is acted on here.
        OCR.getInstance(this).initAccessTokenWithAkSk(new OnResultListener() {
            @Override
            public void onResult(Object result) {
            }

            @Override
            public void onError(OCRError error) {
            }
        }, getApplicationContext(), AppImpl.ACCESS_KEY, AppImpl.SECRET_KEY);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @RequiresApi(api = 23)
    @Override
    public void initView() {
        super.initView();
        // Paired with the unregister call in onDestroy.
        EventBusHelper.register(this);
        requestLocationPermission();

        fragments = new ArrayList<>(4);
        // The order is home, papers, dynamic, study, my, the same order as the cases in tabClick.
        fragments.add(new HomeFragment());
        fragments.add(new PapersFragment());
        fragments.add(new DynamicFragment());
        fragments.add(new StudyFragment());
        fragments.add(new MyFragment());

        pagerAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);

        //默认显示首页
        getSupportFragmentManager().
                beginTransaction().
                replace(R.id.empty_view, new HomeFragment())
                .commitAllowingStateLoss();

        // On a first start, the home group is only recorded as current, because the home fragment
        // was just committed. Otherwise currentTabView is nulled during the call so tabClick's
        // same-tab check cannot return early, and then it is restored.
        if (null == currentTabView) {
            currentTabView = findViewById(R.id.conversation_btn_group);
        } else {
            View currentTab = currentTabView;
            currentTabView = null;
            tabClick(currentTab);
            currentTabView = currentTab;
        }
    }

    /**
     * Pages over the given list; a null list gives a count of zero and null items.
     */
    public class FragmentAdapter extends FragmentPagerAdapter {
        public List<Fragment> fragments;

        public FragmentAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
            super(fragmentManager);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments == null ? null : fragments.get(position);
        }
    }

    @Override
    public void onBackPressed() {
        // finish() ends the activity at once instead of running the default back handling of
        // super.onBackPressed.
        finish();
    }

    @Override
    public void onDestroy() {
        // Cleared before super so the destroyed activity holds no tab view.
        currentTabView = null;
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume so analytics sees each visible session.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

        // Refreshes the cached profiles on every resume, not just the first one.
        if (AppImpl.getInstance().isLoggedIn()) {
            fetchTeacherInfo();
            fetchMemberInfo();
        }
    }

    /**
     * Sends sign (an MD5 digest of a fixed string) and uid through UseCaseScheduler. On success,
     * the response data is stored as JSON under PREFERENCE_LOGIN_DATA. On error, the stored value
     * is left as it was.
     */
    private void fetchMemberInfo() {
        Map<String, Object> params = new HashMap<>();
        String sign = MD5.getMessageDigest("www.vendor.example/app/member/memberInfo");
        params.put("sign", sign);
        params.put("uid", AppImpl.getInstance().getLoginUserId());
        UseCaseScheduler.getInstance().execute(new MemberInfoUseCase(), new MemberInfoUseCase.MemberInfoRequest(params), new UseCaseCallback<MemberInfoUseCase.MemberInfoResponse>() {
            @Override
            public void onSuccess(MemberInfoUseCase.MemberInfoResponse response) {
                String json = GsonUtils.fromObject(response.getData());
                PreferencesRepository.getDefaultInstance().setString(Constants.PREFERENCE_LOGIN_DATA, json);
            }

            @Override
            public void onError(int errCode, String msg) {
            }
        });
    }

    /**
     * Same flow as fetchMemberInfo, but the teacher info is stored under PREFERENCE_TEACHER_INFO.
     */
    private void fetchTeacherInfo() {
        Map<String, Object> params = new HashMap<>();
        String sign = MD5.getMessageDigest("www.vendor.example/app/tutor/myTeacherInfo");
        params.put("sign", sign);
        params.put("uid", AppImpl.getInstance().getLoginUserId());
        MyTeacherInfoTask task = new MyTeacherInfoTask();
        UseCaseScheduler.getInstance().execute(task, new MyTeacherInfoTask.RequestValues(params), new UseCaseCallback<MyTeacherInfoTask.ResponseValues>() {
            @Override
            public void onSuccess(MyTeacherInfoTask.ResponseValues response) {
                String json = GsonUtils.fromObject(response.getTeacherInfo());
                PreferencesRepository.getDefaultInstance().setString(Constants.PREFERENCE_TEACHER_INFO, json);
            }

            @Override
            public void onError(int errCode, String msg) {
            }
        });
    }

    /**
     * Puts all five tabs back to the normal color and icon; tabClick calls it first, so only the
     * chosen tab ends up highlighted.
     */
    private void resetTabColors() {
        mTvHome.setTextColor(getResources().getColor(R.color.tab_text_normal_color));
        mTvHome.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.menu_home_normal), null, null);

        tvShiti.setTextColor(getResources().getColor(R.color.tab_text_normal_color));
        tvShiti.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.menu_shiti_normal), null, null);

        tvDynamic.setTextColor(getResources().getColor(R.color.tab_text_normal_color));
        tvDynamic.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.menu_dynamic_normal), null, null);

        mTvOrder.setTextColor(getResources().getColor(R.color.tab_text_normal_color));
        mTvOrder.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.menu_order_normal), null, null);

        mtvMy.setTextColor(getResources().getColor(R.color.tab_text_normal_color));
        mtvMy.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.menu_my_normal), null, null);
    }


    /**
     * 菜单选择 Fragment布局显示
     *
     * @param v 被点击的菜单
     */
    public void tabClick(View v) {
        Ll.i(TAG, "tabClick last: " + currentTabView + " current: " + v);
        //判断当前选择的是不是之前选择的
        if (null != currentTabView && currentTabView.getId() == v.getId()) {
            return;
        }
        // Set before the switch, so an id that matches no case still becomes current: every tab
        // stays normal, the fragment stays null and the warning branch runs.
        currentTabView = v;
        resetTabColors();
        // Each case makes a new instance through newInstance, so every real tab change puts a
        // fresh fragment into the container.
        Fragment fragment = null;
        switch (v.getId()) {
            case R.id.conversation_btn_group:
                fragment = HomeFragment.newInstance();

                mTvHome.setTextColor(getResources().getColor(R.color.tab_text_selected_color));
                mTvHome.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.menu_home_pressed), null, null);
                break;
            case R.id.shiti_btn_group:
                fragment = PapersFragment.newInstance();
                tvShiti.setTextColor(getResources().getColor(R.color.tab_text_selected_color));
                tvShiti.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.menu_shiti_pressed), null, null);
                break;
            case R.id.dynamic_btn_group:
                fragment = DynamicFragment.newInstance();
                tvDynamic.setTextColor(getResources().getColor(R.color.tab_text_selected_color));
                tvDynamic.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.menu_dynamic_pressed), null, null);
                break;
            case R.id.order_btn_group:
                fragment = StudyFragment.newInstance();
                mTvOrder.setTextColor(getResources().getColor(R.color.tab_text_selected_color));
                mTvOrder.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.menu_order_pressed), null, null);
                break;
            case R.id.myself_btn_group:
                fragment = MyFragment.newInstance();
                mtvMy.setTextColor(getResources().getColor(R.color.tab_text_selected_color));
                mtvMy.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.menu_my_pressed), null, null);
                break;
        }
        //Fragment切换
        if (fragment != null && !fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.empty_view, fragment)
                    .commitAllowingStateLoss();
            getFragmentManager().executePendingTransactions();
        } else {
            Ll.w(TAG, "fragment added!");
        }
    }

}
