/*
 * Shows one teacher's profile page, identified by the "id" extra that initView stores in teacherId
 * and that getId exposes through the view contract. Loaded data comes in through showTeacherInfo,
 * which fills the header, tag chips, photo banner and recommended courses, then builds a two-tab
 * pager whose first page reads loginTeacherInfo. The collect button asks the presenter to toggle,
 * and the outcome returns through showFollowState. Calling a logged-in teacher goes through
 * CallDialog: its confirm step checks CALL_PHONE and dials at once, or waits for
 * onRequestPermissionsResult to dial after the user answers.
 */
package com.telvito.zhaojiajiao.teacher;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.talrinex.common.util.CommonUtils;
import com.talrinex.common.util.ScreenUtils;
import com.talrinex.common.widget.tab.TabLayout;
import com.talrinex.data.model.LoginTeacherInfo;
import com.talrinex.data.model.TeacherInfoModel;
import com.telvito.zhaojiajiao.AppImpl;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.adapter.TeacherRecommendAdapter;
import com.telvito.zhaojiajiao.alilogin.LoginByMobileActivity;
import com.telvito.zhaojiajiao.base.BaseToolbarMvpActivity;
import com.telvito.zhaojiajiao.login.LoginActivity;
import com.telvito.zhaojiajiao.push.list.CourseListActivity;
import com.telvito.zhaojiajiao.weight.CallDialog;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import app.teacher.info.TeacherInfoContract;
import app.teacher.info.TeacherProfilePresenter;

import java.util.Arrays;
import java.util.List;

public class TeacherInfoActivity extends BaseToolbarMvpActivity<TeacherInfoContract.TeacherInfoView, TeacherInfoContract.TeacherInfoPresenter> implements TeacherInfoContract.TeacherInfoView {
    @BindView(R.id.banner)
    public Banner banner;

    @BindView(R.id.tvCourseTitle)
    public TextView tvCourseTitle;

    @BindView(R.id.ivGold)
    public ImageView ivGold;

    @BindView(R.id.tvDistance)
    public TextView tvDistance;

    @BindView(R.id.rankage)
    public TextView rankage;

    @BindView(R.id.llTag)
    public LinearLayout llTag;

    @BindView(R.id.tvMore)
    public TextView tvMore;

    public TeacherRecommendAdapter recommendAdapter;

    @BindView(R.id.tuijianRy)
    public RecyclerView tuijianRy;

    @BindView(R.id.tab)
    public TabLayout tab;

    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    /**
     * Sets both the page count and the tab labels; the order matters because getItem maps index 0
     * to the profile page and every other index to the comment page.
     */
    public String[] tabTitles = {"教师简介", "评价"};

    /**
     * Starts empty and is replaced in initView; getStringExtra returns null when the intent
     * carries no "id" extra, so it may also end up null.
     */
    public String teacherId = "";

    @BindView(R.id.tvCollect)
    public TextView tvCollect;

    /**
     * Tags the CALL_PHONE request so that onRequestPermissionsResult can recognise the answer.
     */
    public static final int CALL_PERMISSION_REQUEST_CODE = 10111;

    /**
     * Holds the most recently loaded info, which is read when the first pager page is created and
     * by both dial paths; it is cleared in onDestroy.
     */
    public LoginTeacherInfo loginTeacherInfo;
    public XPopup.Builder dialogBuilder;
    public PopupAnimation[] animTypes;
    /**
     * Created once in initView and reused as the content of every call popup.
     */
    public CallDialog callDialog = null;

    @Override
    public TeacherInfoContract.TeacherInfoPresenter createPresenter() {
        return new TeacherProfilePresenter();
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.activity_teacher_info1;
    }

    @Override
    public String getToolbarTitle() {
        return "老师主页";
    }

    @Override
    public String getLoginUserId() {
        return null;
    }

    /**
     * Returns true only when the permission is already held. Otherwise it starts the system prompt
     * and returns false, and the user's answer arrives later in onRequestPermissionsResult under
     * requestCode.
     */
    public boolean requestPermission(String permission, int requestCode) {
        int permissionState = ContextCompat.checkSelfPermission(this, permission);
        if (permissionState != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            return false;
        }
        return true;
    }


    @Override
    public void setLoading(boolean isLoading) {
    }


    @Override
    public void showTeacherInfo(LoginTeacherInfo info) {
        this.bindTeacherInfo(info);
    }

    private void bindTeacherInfo(LoginTeacherInfo info) {
        // A null load is ignored, so the screen keeps whatever it showed before.
        if (info == null) return;
        this.loginTeacherInfo = info;

        // The label follows the loaded collect flag; when teacherInfo is missing it falls back to
        // the uncollected text.
        if (info.getTeacherInfo() != null && info.getTeacherInfo().isColl()) {
            tvCollect.setText("已收藏");
        } else {
            tvCollect.setText("收藏");
        }

        // The pager is built after loginTeacherInfo is assigned, because getItem(0) passes that
        // field to the profile fragment.
        setupViewPager();
        banner.addBannerLifecycleObserver(this);

        TeacherInfoModel teacherInfo = info.getTeacherInfo();
        if (teacherInfo != null) {

            setBannerImages(teacherInfo.getPersonStyleList());

            tvCourseTitle.setText(teacherInfo.getName());
            // Example: a teach age of "5" and a lecture count of "120" give "教龄5年 | 授课120节". A
            // lecture count alone gives " | 授课120节" with the separator first, and when both are
            // empty the line is left blank.
            String lectureNumber = "";
            if (!TextUtils.isEmpty(teacherInfo.getLectureNumber())) {
                lectureNumber = " | 授课" + teacherInfo.getLectureNumber() + "节";
            }
            String age = "";
            if (!TextUtils.isEmpty(teacherInfo.getTeachAge())) {
                age = "教龄" + teacherInfo.getTeachAge() + "年";
            }
            rankage.setText(age + lectureNumber);
            // Gold teachers get the gold badge, and everyone else gets the recommendation badge.
            if (teacherInfo.isGold()) {
                ivGold.setImageResource(R.mipmap.jinpai);
            } else {
                ivGold.setImageResource(R.mipmap.tuijian);
            }
            // Chips are built only when the tag string contains a comma. For example, "数学,英语"
            // yields two chips, while a single tag with no comma adds none here.
            if (info.getTeacherInfo() != null && !TextUtils.isEmpty(info.getTeacherInfo().getTeachTags()) && info.getTeacherInfo().getTeachTags().contains(",")) {

                List<String> list = Arrays.asList(info.getTeacherInfo().getTeachTags().split(","));
                for (int i = 0; i < list.size(); i++) {
                    TextView textView = new TextView(this);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    textView.setLayoutParams(layoutParams);
                    textView.setText(list.get(i));
                    // Sets 6dp horizontal and 3dp vertical padding, converted to pixels by
                    // ScreenUtils.
                    textView.setPadding(ScreenUtils.dp2px(6), ScreenUtils.dp2px(3), ScreenUtils.dp2px(6), ScreenUtils.dp2px(3));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                    textView.setTextColor(getResources().getColor(R.color.color_396BFF));
                    textView.setBackground(getResources().getDrawable(R.drawable.tag_bg_blue));

                    // The params set just above are read back and given a right margin of 10,
                    // which setMargins takes as raw pixels, so the chips are spaced apart in the
                    // row.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
                    params.setMargins(0, 0, 10, 0);
                    textView.setLayoutParams(params);

                    llTag.addView(textView);
                }
            }
        }

        // The recommended-course block and its header are shown only for a non-empty course list,
        // and a fresh adapter is set on every load.
        if (info.getCoursePublishList() != null && info.getCoursePublishList().size() > 0) {
            llMore.setVisibility(View.VISIBLE);
            tuijianRy.setVisibility(View.VISIBLE);
            recommendAdapter = new TeacherRecommendAdapter(info.getCoursePublishList(), false);
            tuijianRy.setAdapter(recommendAdapter);
        } else {
            llMore.setVisibility(View.GONE);
            tuijianRy.setVisibility(View.GONE);

        }
    }

    /**
     * The page count comes from tabTitles: index 0 is the profile, index 1 the remarks.
     */
    private void setupViewPager() {
        // The indicator is 30dp wide, and scrollable mode lets the tabs keep their natural widths.
        tab.setIndicatorWidth(ScreenUtils.dp2px(30));
        tab.setTabMode(TabLayout.MODE_SCROLLABLE);

        // The pager calls getItem whenever it needs a page, so the fragments see loginTeacherInfo
        // and teacherId as they stand at that moment.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @NonNull
            @Override
            public Fragment getItem(int i) {
                Fragment fragment = null;
                if (i == 0) {
                    fragment = TeacherInfoFragment.newInstance(loginTeacherInfo);
                } else {
                    fragment = CommentFragment.newInstance(teacherId);
                }

                return fragment;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int i) {
                return tabTitles[i];
            }
        });

        tab.setupWithViewPager(viewPager);
    }

    /**
     * Stores the id under "id", the key initView reads back.
     */
    public static void launch(Activity activity, String id) {
        Intent intent = new Intent(activity, TeacherInfoActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    /**
     * Both outcomes update the label and show a short message through showError.
     */
    @Override
    public void showFollowState(boolean follow) {
        if (follow) {
            tvCollect.setText("已收藏");
            showError("收藏成功");
        } else {
            showError("取消收藏");
            tvCollect.setText("收藏");
        }
    }

    @Override
    public String getId() {
        return teacherId;
    }
    @BindView(R.id.llMore)
    public View llMore;

    @BindView(R.id.tvCall)
    public View tvCall;
    @Override
    public void initView() {
        super.initView();
        // This must run before the click listeners below, which capture teacherId for the course
        // list.
        if (getIntent() != null) {
            teacherId = getIntent().getStringExtra("id");
        }
        // teacherId is set here, before the base class starts the presenter after initView.
        tvMore.setOnClickListener(v -> {
            // Opens the course list filtered to this teacher's id.
            CourseListActivity.start(getSelf(), teacherId);
        });
        tvCollect.setOnClickListener(v -> {
            // Collecting requires a login; a logged-out user is sent to LoginActivity instead.
            if (AppImpl.getInstance().isLoggedIn()) {
                getPresenter().toggleCollect();
            } else {
                LoginActivity.startLoginActivity(getSelf());

            }
        });

        tvCall.setOnClickListener(v->{
            // Calling also requires a login, but a logged-out user is sent to the mobile-number
            // login screen.
            if (AppImpl.getInstance().isLoggedIn()) {

                requestCallTeacher();
            } else {
                LoginByMobileActivity.startLoginByMobile(getSelf());
            }
        });

     callDialog = new CallDialog(getSelf());
         dialogBuilder = new XPopup.Builder(getSelf());
        animTypes = PopupAnimation.values();
        // CALL_PHONE is requested only after teacher info has loaded, because the dial step reads
        // the phone number from it. A permission already held dials straight away.
        callDialog.setOnConfirmListener(() -> {
            // Until the info and its teacher record have loaded, confirming does nothing.
            if (loginTeacherInfo != null && loginTeacherInfo.getTeacherInfo() != null) {
                // When the permission is missing, this call starts the prompt and dialing moves to
                // onRequestPermissionsResult.
                if (requestPermission(Manifest.permission.CALL_PHONE, TeacherInfoActivity.CALL_PERMISSION_REQUEST_CODE)) {
                    CommonUtils.callPhone(loginTeacherInfo.getTeacherInfo().getTel(), TeacherInfoActivity.this);
                }
            }

        });
    }
    /**
     * The dialog is built with the first entry of animTypes, and callDialog is attached as its
     * content.
     */
    private void requestCallTeacher() {
        // The same builder and CallDialog instance are reused on every tap, and animTypes[0] is
        // the first constant declared in PopupAnimation.
        dialogBuilder
                .popupAnimation(animTypes[0])
                .dismissOnBackPressed(true)
                .hasShadowBg(true)
                .asCustom(callDialog).show();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Other request codes are ignored. A denial shows a toast; any other result dials the
        // loaded teacher's number.
        if (requestCode == CALL_PERMISSION_REQUEST_CODE) {
            if (permissions.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(TeacherInfoActivity.this,"请允许拨号权限后再试",Toast.LENGTH_SHORT).show();
            } else {
                CommonUtils.callPhone(loginTeacherInfo.getTeacherInfo().getTel(), TeacherInfoActivity.this);
            }
        }

    }

    /**
     * The loaded info is kept while the screen is stopped (a call or a permission answer may still
     * need it) and dropped only when the screen is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        loginTeacherInfo =null;
    }

    /**
     * The carousel is used only when there are more than one image. For example, three URLs give a
     * looping banner with a circle indicator, while zero or one image shows the static bannerBg
     * view instead.
     */
    public void setBannerImages(List<String> list) {
        if (list != null && list.size() > 1) {
            bannerBg.setVisibility(View.GONE);
            banner.setVisibility(View.VISIBLE);
            banner.setAdapter(new BannerImageAdapter<String>(list) {
                @Override
                public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                    // Glide loads each URL with the default teacher image as a placeholder and
                    // rounds the corners by 1 pixel, then the image uses MATRIX scaling.
                    Glide.with(holder.itemView.getContext())
                            .load(data)
                            .placeholder(R.mipmap.default_teacher_img)
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(1)))
                            .into(holder.imageView);
                    holder.imageView.setScaleType(ImageView.ScaleType.MATRIX);

                }
            }).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(getSelf())).start();

        } else {
            bannerBg.setVisibility(View.VISIBLE);
            banner.setVisibility(View.GONE);
        }
    }

    @BindView(R.id.bannerBg)
    public View bannerBg;
}
