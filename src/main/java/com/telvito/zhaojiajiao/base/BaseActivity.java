/*
 * Base for plain activities that fixes the startup order and the screen behaviour they share.
 * onCreate styles the status bar, runs the preSetup hook, installs getLayoutId's layout, creates
 * the loading dialog and then calls initView and initData, so subclasses fill in hooks instead of
 * overriding onCreate. Back presses can be made to need a second press within two seconds.
 * Location access is checked and requested under request code 2 and answered in
 * onRequestPermissionsResult. The image picker opened by openPictureSelector hands its results
 * back through onActivityResult to the overridable onPictureSelected.
 */
package com.telvito.zhaojiajiao.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.talrinex.common.util.Ll;
import com.talrinex.common.util.StatusBarUtil;
import com.talrinex.common.util.Tt;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.telvito.zhaojiajiao.R;

import app.location.LocationHelper;
import app.member.MemberManager;
import app.picture.PictureImageEngine;
import common.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * activity基类
 */

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * 双击退出的间隔时间为2秒
     */
    private static final int DOUBLE_CLICK_EXIT_PERIOD = 2000;

    /**
     * Created in onCreate before initView, so showLoading and dismissLoading work from initView
     * onward but not inside preSetup.
     */
    public LoadingDialog loadingDialog;

    /**
    * 是否双击退出键退出
    */
    public boolean doubleBackToExit;

    /**
     * Elapsed-realtime of the last back press that only showed the exit hint; it stays zero until
     * the first such press.
     */
    public long lastBackPressTime;

    /**
     * 布局id
     */
    public abstract int getLayoutId();

    /**
     * 初始化view
     */
    public void initView() {
        // Binds annotated fields against the layout already installed in onCreate; a subclass that
        // overrides this must call it or it must find its own views.
        ButterKnife.bind(this);
    }

    /**
     * 初始化数据
     */
    public void initData() {

    }

    /**
     * 创建之前的一些设置
     */
    public void preSetup() {

    }

    public BaseActivity getActivity() {
        return this;
    }

    /**
     * A color resource id, not a color value; setupStatusBar hands it to StatusBarUtil only when
     * the bar is not transparent.
     */
    public int getStatusBarColor() {
        return R.color.white;
    }

    public boolean isLightStatusBar() {
        return true;
    }

    public boolean isTransparentStatusBar() {
        return false;
    }

    /**
     * Read only in onBackPressed; while it is false, every back press goes straight to the
     * framework.
     */
    public void setDoubleBackToExit(boolean doubleBackToExit) {
        this.doubleBackToExit = doubleBackToExit;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupStatusBar();
        preSetup();
        // Calls the framework version directly, so a subclass override of setContentView (such as
        // one routing content into an inner container) is bypassed here and the base layout
        // becomes the window content.
        super.setContentView(getLayoutId());
        loadingDialog = new LoadingDialog(this);
        initView();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including a return from another activity, so member info is
        // reloaded each time the screen comes back.
        MemberManager.getInstance().loadMemberInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void setupStatusBar() {
        // Below API 23 the status bar is left as the theme sets it.
        if(Build.VERSION.SDK_INT >= 23){
            if(isTransparentStatusBar()){
                StatusBarUtil.transparencyBar(this);
            } else {
                StatusBarUtil.setStatusBarColor(this, getStatusBarColor());
            }
            if(isLightStatusBar()){
                // Passes the transparency flag as the full-screen argument, whereas setStatusBar
                // lets the caller choose that flag.
                StatusBarUtil.setLightStatusBar(this, true, isTransparentStatusBar());
            }
        }
    }

    /**
     * 修改状态栏
     * @param color 颜色资源或颜色id
     * @param isFullScreen 是否全屏
     */
    public void setStatusBar(int color, boolean isFullScreen){
        // Same steps as setupStatusBar but with the caller's color and full-screen flag;
        // transparency is still decided by isTransparentStatusBar, so the color has no effect when
        // that returns true.
        if(Build.VERSION.SDK_INT >= 23){
            if(isTransparentStatusBar()){
                StatusBarUtil.transparencyBar(this);
            } else {
                StatusBarUtil.setStatusBarColor(this, color);
            }
            if(isLightStatusBar()){
                StatusBarUtil.setLightStatusBar(this, true, isFullScreen);
            }
        }
    }

    /**
     * A cancelable dialog can be closed by the user with back; the no-argument form always makes
     * it cancelable.
     */
    public void showLoading(boolean cancelable) {
        loadingDialog.setCancelable(cancelable);
        loadingDialog.show();
    }

    public void showLoading() {
        showLoading(true);
    }

    public void dismissLoading() {
        loadingDialog.dismiss();
    }

    public void showToast(String message) {
        Tt.show(this,message);
    }

    public void showLongToast(String message) {
        Tt.showLong(this,message);
    }

    public String getSimpleClassName() {
        return getClass().getSimpleName();
    }

    /**
     * Starts the target through the given context rather than this activity, with no extras or
     * flags.
     */
    public void navigateTo(Context context, Class<?> to) {
        context.startActivity(new Intent(context, to));
    }

    @Override
    public void onBackPressed() {
        if(doubleBackToExit){
            long currTime = SystemClock.elapsedRealtime();
            // Worked case: a press at 10000 ms with the last at 0 differs by 10000, so the hint
            // shows and 10000 is stored; a press at 11500 differs by 1500, not above 2000, so the
            // framework handles it; a press at 12500 instead would differ by 2500 and show the
            // hint again.
            if(currTime - lastBackPressTime > DOUBLE_CLICK_EXIT_PERIOD){
                lastBackPressTime = currTime;
                showToast(getString(R.string.tip_one_more_press_to_exit));
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

        // 2 is the code passed by requestLocationPermission; any other request code is ignored
        // here.
        if (requestCode == 2) {
            // Only the first result is checked, which belongs to whichever permission came first
            // in the requested array.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                LocationHelper.getInstance().getCityName();
            } else {
                Toast.makeText(this, "未同意获取定位权限,请前往应用设置进行设置",Toast.LENGTH_SHORT).show();
            }
        }
    }

    @RequiresApi(api = 23)
    public void requestLocationPermission() {
        List<String> permissionList = new ArrayList<>();
        int fineLocation = ContextCompat.checkSelfPermission(this,Manifest.permission.ACCESS_FINE_LOCATION);
        if (fineLocation!= PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        int coarseLocation = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (coarseLocation!= PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        // Both permissions are already granted, so the city lookup starts at once with no dialog.
        if (permissionList.size() == 0) {//有权限

            LocationHelper.getInstance().getCityName();
        } else {
            String[] permission = permissionList.toArray(new String[permissionList.size()]);
            // The user's answer arrives later in onRequestPermissionsResult under the same code 2.
            requestPermissions(permission, 2);
            Log.d("*************","没有定位权限");
        }
    }

    /**
     * 打开图片选择器
     */
    public void openPictureSelector(int maxSelectNum, boolean isCrop, int aspectRatioX, int aspectRatioY, int widthPixels, int heightPixels) {
        // maxSelectNum above 1 gives multi-select, so 0 or 1 give single-select; compressed files
        // are written to the app cache dir, and the pick returns through onActivityResult as
        // CHOOSE_REQUEST.
        PictureSelector.create(BaseActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(maxSelectNum > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                .maxSelectNum(maxSelectNum)
                .isPreviewImage(true)
                .isPreviewVideo(true)
                .isGif(false)// 是否显示gif图片 true or false
                .isCamera(true)// 是否显示拍照按钮
                .isEnableCrop(isCrop)
                .cropImageWideHigh(widthPixels, heightPixels)
                .withAspectRatio(aspectRatioX, aspectRatioY)
                .maxVideoSelectNum(1)
                .videoMaxSecond(11)
                .scaleEnabled(true)
                .rotateEnabled(true)
                .isCompress(true)// 是否压缩
                .videoQuality(1)
                .compressQuality(30)//图片压缩后输出质量 0~ 100
                .recordVideoSecond(10)
                .compressSavePath(getCacheDir().getPath())
                .minimumCompressSize(500)
                .theme(R.style.picture_default_style)
                .imageEngine(PictureImageEngine.createEngine())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Picks each item's path in the order compressed file, then cropped file, then original, and
     * only logs it; a subclass overrides this to use the selection.
     */
    public void onPictureSelected(List<LocalMedia> selectList){
        for (LocalMedia media : selectList) {
            String path = media.getPath();
            if (media.isCompressed()) {
                Ll.i(getSimpleClassName(), "onPictureSelected() -> isCompressed");
                path = media.getCompressPath();
            } else {
                if (media.isCut()) {
                    Ll.i(getSimpleClassName(), "onPictureSelected() -> isCut");
                    path = media.getCutPath();
                }
            }
            Ll.i(getSimpleClassName(), "onPictureSelected() -> select: " + path);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick never reaches onPictureSelected.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    onPictureSelected(list);
                    break;
                default:
                    break;
            }
        }
    }
}
