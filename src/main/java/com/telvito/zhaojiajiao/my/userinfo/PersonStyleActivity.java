/*
 * Lets a teacher pick images, uploads them one after another, and keeps the returned values as the
 * person-style list. initView loads the stored teacher info into styleList and the grid. The add
 * action resets uploadIndex and imagePaths and opens the picker sized to the free slots.
 * onPictureSelected collects local paths and starts uploadImage at index 0; each success starts
 * the next upload and passes its result to showMessage, which appends it and refreshes the grid.
 * The submit button writes getAnswer into teacherInfo and sends it through MemberManager,
 * finishing the activity on success.
 */
package com.telvito.zhaojiajiao.my.userinfo;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrinex.common.util.GsonUtils;
import com.talrinex.data.common.preference.PreferencesRepository;
import com.talrinex.data.model.LoginTeacherInfo;
import com.talrinex.data.model.TeacherInfoModel;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.telvito.zhaojiajiao.AppImpl;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.adapter.GloryImgAdapter;
import com.telvito.zhaojiajiao.base.BaseToolbarMvpActivity;

import app.core.UseCase;
import app.core.UseCaseScheduler;
import app.core.usecase.UploadUseCase;
import app.member.MemberCallback;
import app.member.MemberManager;
import app.practice.contract.ExamPracticePresenter;
import app.practice.contract.PracticeContract;
import app.practice.contract.alt.AltPracticeContract;

import app.util.ListJoinUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonStyleActivity extends BaseToolbarMvpActivity<PracticeContract.PracticeView, PracticeContract.PracticePresenter>  implements AltPracticeContract.AltPracticeView {
    @BindView(R.id.rv_images)
    public RecyclerView rvImgs;

    public GloryImgAdapter imageAdapter;
    /**
     * Caps the grid at nine images; the add action picks only what fits under this cap.
     */
    public int maxImages = 9;
    /**
     * Index in imagePaths of the upload in flight; the add action resets it to 0 before each pick.
     */
    public int uploadIndex;
    // 上传的本地图片路径
    public List<String> imagePaths;
    //教师信息
    public TeacherInfoModel teacherInfo;
    public List<String> styleList;

    @Override
    public String getTopicId() {
        return "";
    }

    @Override
    public PracticeContract.PracticePresenter createPresenter() {
        return new ExamPracticePresenter();
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.activity_person_style;
    }

    @Override
    public String getToolbarTitle() {
        return "个人风采";
    }

    @Override
    public void setLoading(boolean loading) {

    }

    public void uploadImage(String img) {
        // Stops the chain once the index passes the last path, e.g. at 3 for three paths.
        if (uploadIndex == imagePaths.size()) {
            hideLoading();
            return;
        }
        UseCaseScheduler.getInstance().execute(new UploadUseCase(), new UploadUseCase.UploadRequest("image", img), new UseCase.UseCaseCallback<UploadUseCase.UploadResponse>() {
            @Override
            public void onSuccess(UploadUseCase.UploadResponse response) {
                // The next upload starts only from this success, so uploads run one at a time and
                // results reach showMessage in picking order. With three paths, successes at 0 and
                // 1 start paths 1 and 2, and the third success starts nothing.
                uploadIndex++;
                if (uploadIndex <= imagePaths.size() - 1) {
                    uploadImage(imagePaths.get(uploadIndex));
                }
                showMessage(response.getResult());
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // An error ends the chain, so the remaining paths are not uploaded.
                hideLoading();
                showError(errorMsg);
            }
        });
    }

    @Override
    public void onSaved() {
        finish();
    }

    @Override
    public void onPictureSelected(List<LocalMedia> medias) {
        super.onPictureSelected(medias);
        for (int i = 0; i < medias.size(); i++) {
            // On Android Q and later the path comes from getAndroidQToPath, below that from
            // getPath.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                imagePaths.add(medias.get(i).getAndroidQToPath());
            } else {
                imagePaths.add(medias.get(i).getPath());
            }
        }
        uploadImage(imagePaths.get(0));
    }

    @Override
    public void showMessage(String msg) {
        // Saving becomes possible once an upload result has arrived.
        setSaveEnabled(true);
        if (styleList == null) {
            styleList = new ArrayList<>();
        }
        styleList.add(msg);
        // Empty entries are dropped and one is appended at the end, keeping a blank slot last:
        // ["a",""] plus "b" becomes ["a","","b"], then ["a","b"], then ["a","b",""].
        for (int i = 0; i < styleList.size(); i++) {
            if (("").equals(styleList.get(i))) {
                styleList.remove(i);
            }
        }
        styleList.add("");
        imageAdapter.setData(styleList);
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public String getAnswer() {
        // The trailing empty entry goes into the join as well; a null or empty list gives "".
        if (styleList != null && styleList.size() > 0) {
            return ListJoinUtils.join(styleList);
        }
        return "";
    }

    @Override
    public void initView() {
        super.initView();
        styleList = new ArrayList<>();
        imagePaths = new ArrayList<>();
        imageAdapter = new GloryImgAdapter(this, new ArrayList<>(), rvImgs);
        imageAdapter.onItemRemoved(maxImages);
        rvImgs.setLayoutManager(new GridLayoutManager(this, 3));
        rvImgs.setAdapter(imageAdapter);
        imageAdapter.setOnAddListener(() -> {
            // Assumes one extra blank entry in the adapter data: with four entries, 9 - 3 = 6 more
            // images may be picked.
            int count = maxImages - (imageAdapter.getData().size() - 1);
            uploadIndex = 0;
            imagePaths.clear();
            openPictureSelector(count, false, 0, 0, 460, 460, PictureMimeType.ofAll());
        });
        // The teacher info is stored as JSON under this key; if it is absent or does not parse, a
        // fresh TeacherInfoModel is used, so teacherInfo is never null once initView ends.
        String teacherInfoStr = PreferencesRepository.getDefaultInstance().getString("PREFERENCE_TEACHER_INFO", "");
        if (!TextUtils.isEmpty(teacherInfoStr)) {
            LoginTeacherInfo loginTeacherInfo = GsonUtils.toObject(teacherInfoStr, LoginTeacherInfo.class);
            if (loginTeacherInfo != null && loginTeacherInfo.getTeacherInfo() != null) {
                teacherInfo = loginTeacherInfo.getTeacherInfo();
                // Replaces the empty list created above with the stored one, which may be null;
                // showMessage creates a new list in that case.
                styleList = teacherInfo.getPersonStyleList();
                if (styleList != null && styleList.size() > 0) {
                    imageAdapter.getData().addAll(styleList);
                    imageAdapter.notifyDataSetChanged();
                }
            } else {
                teacherInfo = new TeacherInfoModel();
            }
        } else {
            teacherInfo = new TeacherInfoModel();
        }
        // Stays disabled until showMessage enables it after an upload result.
        setSaveEnabled(false);
        getRightView().setVisibility(View.VISIBLE);
        getRightView().setText("提交");
        //监听右侧提交
        getRightView().setOnClickListener(v -> {
            if (imageAdapter.getData() != null && imageAdapter.getData().size() > 0) {
                getPresenter().commit();
            } else {
                showError("请选择图片再上传");
            }
            // Runs on every tap, whichever branch ran above: the joined answer is written into the
            // teacher info, which is then serialized and submitted.
            teacherInfo.setPersonStyle(getAnswer());
            submitTeacherInfo(GsonUtils.fromObject(teacherInfo));
        });
    }

    /**
     * Sends the JSON with the login user id under the TYPE_PERSONAL type; loading shows until
     * either callback, and only success closes the screen.
     */
    private void submitTeacherInfo(String json) {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("teacherInfoStr", json);
        params.put("uid", AppImpl.getInstance().getLoginUserId());
        MemberManager.getInstance().addHonorAndLoadTeacher(params, "TYPE_PERSONAL", new MemberCallback() {
            @Override
            public void onFailure() {
                hideLoading();
            }

            @Override
            public void onSuccess() {
                hideLoading();
                finish();
            }
        });
    }
}
