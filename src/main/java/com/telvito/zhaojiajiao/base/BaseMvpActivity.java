/*
 * Activity base that pairs the screen with a presenter and repeats the plain activity base's
 * status-bar, back-press, location-permission and image-picker behaviour. onCreate styles the
 * status bar, runs preSetup, installs getLayoutId's layout, creates the loading dialog, and
 * creates and attaches the presenter. It then binds views in initView and only after that starts
 * the presenter through beginPresenter, so the presenter's first calls find bound views. The
 * presenter is detached in onDestroy, and the BaseView callbacks map onto the loading dialog and
 * toasts.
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
import com.luck.picture.lib.entity.LocalMedia;
import com.telvito.zhaojiajiao.R;

import app.location.LocationHelper;
import app.member.MemberManager;
import app.mvp.BaseView;
import app.mvp.Presenter;
import app.picture.PictureImageEngine;
import common.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMvpActivity<V extends BaseView, P extends Presenter<V>> extends AppCompatActivity implements BaseView {

    private static final int DOUBLE_CLICK_EXIT_PERIOD = 2000;

    /**
     * Null when createPresenter returns null; each use inside this class checks for that.
     */
    public P presenter;
    public LoadingDialog loadingDialog;

    public boolean doubleBackToExit;
    /**
     * Elapsed-realtime of the last back press that only showed the exit hint; zero before the
     * first one.
     */
    public long lastBackPressTime;

    public abstract int getLayoutId();

    public abstract P createPresenter();

    public void initView() {
        ButterKnife.bind(this);
    }

    public void preSetup() {

    }

    /**
     * Returns this activity typed with its presenter generics, which an anonymous inner class can
     * call to reach the outer instance.
     */
    public BaseMvpActivity<V, P> getSelf() {
        return this;
    }

    public int getStatusBarColor() {
        return R.color.white;
    }

    public boolean isLightStatusBar() {
        return true;
    }

    public boolean isTransparentStatusBar() {
        return false;
    }

    public void setDoubleBackToExit(boolean doubleBackToExit) {
        this.doubleBackToExit = doubleBackToExit;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupStatusBar();
        preSetup();
        // The framework method is called directly, so any subclass override of setContentView is
        // bypassed for the base layout.
        super.setContentView(getLayoutId());
        loadingDialog = new LoadingDialog(this);
        presenter = createPresenter();
        if (presenter != null) {
            // The unchecked cast relies on the subclass implementing V, the view type its
            // presenter expects.
            presenter.attachView((V) this);
        }
        initView();
        // Runs after initView so that fields are already bound when the presenter starts.
        beginPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads member info on every resume, including a return from another activity.
        MemberManager.getInstance().loadMemberInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Detached before the framework teardown; a null presenter is skipped.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * Overridable hook, so a subclass can delay or skip starting the presenter.
     */
    public void beginPresenter() {
        startPresenter();
    }

    private void setupStatusBar() {
        // Below API 23 the theme's status bar is left unchanged.
        if(Build.VERSION.SDK_INT >= 23){
            if(isTransparentStatusBar()){
                StatusBarUtil.transparencyBar(this);
            } else {
                StatusBarUtil.setStatusBarColor(this, getStatusBarColor());
            }
            if(isLightStatusBar()){
                StatusBarUtil.setLightStatusBar(this, true, isTransparentStatusBar());
            }
        }
    }

    private void startPresenter() {
        if (presenter != null) {
            presenter.start();
        }
    }

    /**
     * 修改状态栏
     * @param color 颜色资源或颜色id
     * @param isFullScreen 是否全屏
     */
    public void setStatusBar(int color, boolean isFullScreen){
        // Same steps as setupStatusBar but with the caller's color and full-screen flag; the color
        // has no effect while isTransparentStatusBar returns true.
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

    @Override
    public void setLoadingVisible(boolean visible) {
        // Showing makes the dialog cancelable and hiding clears that flag, so it is cancelable
        // exactly while shown through this method.
        loadingDialog.setCancelable(visible);
        if (visible) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showError(String error) {
        Tt.show(this,error);
    }

    @Override
    public void showWarning(String warning) {
        Tt.showLong(this,warning);
    }

    @Override
    public void showLoading() {
        setLoadingVisible(true);
    }

    @Override
    public void hideLoading() {
        // Dismisses without touching the cancelable flag, unlike setLoadingVisible(false).
        loadingDialog.dismiss();
    }

    public P getPresenter() {
        return presenter;
    }

    public String getClassName() {
        return getClass().getSimpleName();
    }

    public void navigateTo(Context context, Class<?> to) {
        context.startActivity(new Intent(context, to));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // 2 is the code used by requestLocationPermission; only the first grant result, for the
        // first requested permission, decides the outcome.
        if (requestCode == 2) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                LocationHelper.getInstance().getCityName();
            } else {
                Toast.makeText(this, "未同意获取定位权限,请前往应用设置进行设置",Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 动态获取定位权限
     */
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

        // Both permissions are already granted, so the city lookup starts immediately.
        if (permissionList.size() == 0) {//有权限

            LocationHelper.getInstance().getCityName();
        } else {
            String[] permission = permissionList.toArray(new String[permissionList.size()]);
            // The answer comes back later in onRequestPermissionsResult under code 2.
            requestPermissions(permission, 2);
            Log.d("*************","没有定位权限");
        }
    }

    @Override
    public void onBackPressed() {
        if(doubleBackToExit){
            long currTime = SystemClock.elapsedRealtime();
            // Worked case: with 5000 stored, a press at 6800 differs by 1800, not above 2000, so
            // the framework handles it; a press at 7200 instead differs by 2200, shows the hint
            // again and stores 7200.
            if(currTime - lastBackPressTime > DOUBLE_CLICK_EXIT_PERIOD){
                lastBackPressTime = currTime;
                // The exit hint is sent through showError, so it appears as the same short toast
                // used for errors.
                showError(getString(R.string.tip_one_more_press_to_exit));
                return;
            }
        }
        super.onBackPressed();
    }

    /**
     * 打开图片选择器
     * @param maxSelectNum 可选择图片的数量
     * @param isCrop 是否剪切
     * @param widthPixels 剪切框宽度
     * @param heightPixels 剪切框高度
     * @param chooseMode 图片选择模式 PictureMimeType.ofAll() PictureMimeType.ofImage() PictureMimeType.ofVideo()
     */
    public void openPictureSelector(int maxSelectNum, boolean isCrop, int aspectRatioX, int aspectRatioY, int widthPixels, int heightPixels, int chooseMode) {
        // chooseMode picks the media type shown; maxSelectNum above 1 gives multi-select,
        // otherwise single; compressed output goes to the cache dir, and the pick returns through
        // onActivityResult as CHOOSE_REQUEST.
        PictureSelector.create(BaseMvpActivity.this)
                .openGallery(chooseMode)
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
     * Picks each item's path in the order compressed, then cropped, then original, and only logs
     * it; a subclass overrides this to use the selection.
     */
    public void onPictureSelected(List<LocalMedia> selectList){
        for (LocalMedia media : selectList) {
            String path = media.getPath();
            if (media.isCompressed()) {
                Ll.i(getClassName(), "onPictureSelected() -> isCompressed");
                path = media.getCompressPath();
            } else {
                if (media.isCut()) {
                    Ll.i(getClassName(), "onPictureSelected() -> isCut");
                    path = media.getCutPath();
                }
            }
            Ll.i(getClassName(), "onPictureSelected() -> select: " + path);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick is dropped, and other request codes reach only the framework's
        // handling.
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
