/*
 * Lets a teacher edit a titled text with images and submit it inside the teacher model. On start
 * it fills the form from the teacher info JSON kept in preferences. Picked images are uploaded one
 * after another, and each returned URL is added to the grid through showMessage. The right-hand
 * toolbar button does nothing until either text field is edited. After that it checks for images,
 * title and content, copies them into the model and sends the model as JSON through MemberManager,
 * closing the screen on success.
 */
package com.telvito.zhaojiajiao.my.userinfo.experience;

import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import app.util.ListJoinUtils;
import app.member.MemberCallback;
import app.member.MemberManager;
import app.practice.contract.ExamPracticePresenter;
import app.practice.contract.PracticeContract;
import app.practice.contract.alt.AltPracticeContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExperienceActivity extends BaseToolbarMvpActivity<PracticeContract.PracticeView, PracticeContract.PracticePresenter> implements AltPracticeContract.AltPracticeView , TextWatcher {

    @BindView(R.id.rv_images)
    public RecyclerView rvImgs;

    @BindView(R.id.edt_title)
    public EditText edtTitle;

    @BindView(R.id.edt_content)
    public EditText edtContent;

    @BindView(R.id.inputNum)
    public TextView inputNum;

    /**
     * Its data list ends with one empty string after each showMessage call; the add-image count
     * subtracts that blank entry.
     */
    public GloryImgAdapter imgAdapter;
    public int maxImageCount = 9;
    public TeacherInfoModel teacherInfo;
    public List<String> imageUrls;
    public List<String> localImagePaths;
    /**
     * Position in localImagePaths of the upload in flight; reset to 0 each time the picker opens.
     */
    public int uploadIndex;


    @Override
    public PracticeContract.PracticePresenter createPresenter() {
        return new ExamPracticePresenter();
    }

    /**
     * Images go up one at a time: each success bumps uploadIndex and starts the next path, so URLs
     * arrive in selection order. An error hides the loader and stops the chain, leaving later
     * images unsent.
     */
    public void uploadImage(String filePath) {
        if (uploadIndex == localImagePaths.size()) {
            // 上传完成
            hideLoading();
            return;
        }
        UploadUseCase uploadUseCase = new UploadUseCase();
        UseCaseScheduler.getInstance().execute(uploadUseCase, new UploadUseCase.UploadRequest("image", filePath), new UseCase.UseCaseCallback<UploadUseCase.UploadResponse>() {
            @Override
            public void onSuccess(UploadUseCase.UploadResponse response) {
                uploadIndex++;
                // With three paths, successes move uploadIndex to 1 and then 2, each starting the
                // next upload; at 3 the test fails and no further call is made.
                if (uploadIndex <= (localImagePaths.size() - 1)) {
                    uploadImage(localImagePaths.get(uploadIndex));
                }
                showMessage(response.getResult());
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                hideLoading();
                showError(errorMessage);
            }
        });
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.activity_experience;
    }

    @Override
    public String getToolbarTitle() {
        return "教学心得";
    }

    @Override
    public void setLoading(boolean isLoading) {

    }


    @Override
    public void onPictureSelected(List<LocalMedia> list) {
        super.onPictureSelected(list);
        for (int i = 0; i < list.size(); i++) {
            // From Android Q on, the selector's Q-specific path is uploaded instead of getPath.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                localImagePaths.add(list.get(i).getAndroidQToPath());
            } else {
                localImagePaths.add(list.get(i).getPath());
            }
        }
        //上传第一张
        uploadImage(localImagePaths.get(0));
    }

    @Override
    public void showMessage(String result) {
        // imageUrls can be null here because initView replaces it with the model's image list,
        // which may be absent.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
        }
        imageUrls.add(result);
        // Strips the blank entry left by the last call before a new one goes at the end; for
        // example, [a, ""] plus b becomes [a, "", b], then [a, b], then [a, b, ""].
        for (int i = 0; i < imageUrls.size(); i++) {
            if ("".equals(imageUrls.get(i))) {
                imageUrls.remove(i);
            }
        }
        imageUrls.add("");
        imgAdapter.setData(imageUrls);
        imgAdapter.notifyDataSetChanged();
    }

    @Override
    public String getTopicId() {
        return edtTitle.getText().toString().trim();
    }

    /**
     * Joins imageUrls as it stands, including any trailing blank entry; an absent or empty list
     * gives an empty string.
     */
    @Override
    public String getAnswer() {
        if (imageUrls != null && imageUrls.size() > 0) {
            return ListJoinUtils.join(imageUrls);
        }
        return "";
    }

    @Override
    public void initView() {
        super.initView();

        imageUrls = new ArrayList<>();
        this.localImagePaths = new ArrayList<>();

        imgAdapter = new GloryImgAdapter(this, new ArrayList<String>(), rvImgs);
        imgAdapter.onItemRemoved(maxImageCount);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rvImgs.setLayoutManager(gridLayoutManager);
        rvImgs.setAdapter(imgAdapter);
        imgAdapter.setOnAddListener(() -> {
            // Entries past the one blank entry count as images, so with four uploads the data
            // holds five items and the picker allows 9 - 4 = 5 more.
            int selectMax = maxImageCount - (imgAdapter.getData().size() - 1);
            uploadIndex = 0;
            // Clearing the paths and the index here means each picker session uploads only its own
            // selection.
            this.localImagePaths.clear();
            openPictureSelector(selectMax, false, 0, 0, 460, 460, PictureMimeType.ofAll());
        });


        String teacherStr = PreferencesRepository.getDefaultInstance().getString("PREFERENCE_TEACHER_INFO", "");
        if (!TextUtils.isEmpty(teacherStr)) {
            LoginTeacherInfo info = GsonUtils.toObject(teacherStr, LoginTeacherInfo.class);
            // Stored JSON that does not parse, or holds no teacher info, leaves an empty model, so
            // the fields stay blank.
            if (info == null || info.getTeacherInfo() == null) {
                teacherInfo = new TeacherInfoModel();
            } else {
                teacherInfo = info.getTeacherInfo();
                edtTitle.setText(teacherInfo.getTipsTitle());
                edtContent.setText(teacherInfo.getTipsContent());

                // The stored image list replaces the empty list made above and is appended to the
                // adapter's data without a trailing blank.
                imageUrls = teacherInfo.getTipsImgList();
                if (imageUrls != null && imageUrls.size() > 0) {
                    List<String> strings = imgAdapter.getData();
                    strings.addAll(imageUrls);
                    imgAdapter.notifyDataSetChanged();
                }

                if (!TextUtils.isEmpty(teacherInfo.getTipsContent())) {
                    inputNum.setText(teacherInfo.getTipsContent().length() + "");
                }
            }
        } else {
            teacherInfo = new TeacherInfoModel();
        }

        // Submit stays inert until afterTextChanged sees text in either field.
        setSaveEnabled(false);
        getRightView().setVisibility(View.VISIBLE);
        getRightView().setText("提交");

        edtContent.addTextChangedListener(this);
        edtTitle.addTextChangedListener(this);

        getRightView().setOnClickListener(v -> {

            if (!isSaveEnabled()) {
                return;
            }
            String title = edtTitle.getText().toString().trim();
            String content = edtContent.getText().toString().trim();

            // Checks run in the order images, title, content; the first to fail shows its error
            // and stops the submit.
            if (imgAdapter.getData() != null && imgAdapter.getData().size() > 0) {
                getPresenter().commit();
            } else {
                showError("请选择图片再上传");
                return;
            }
            if (TextUtils.isEmpty(title)) {
                showError("请输入标题");
                return;
            }

            if (TextUtils.isEmpty(content)) {
                showError("内容不能为空");
                return;
            }
            // The edited values are written into teacherInfo only after all checks pass, so a
            // rejected submit leaves the model untouched.
            teacherInfo.setTipsTitle(title);
            teacherInfo.setTipsContent(content);
            teacherInfo.setTipsImg(getAnswer());

            submitExperience(GsonUtils.fromObject(teacherInfo));
        });
    }


    /**
     * Sends the model JSON with the logged-in user id. Either callback hides the loader shown
     * here, and only success closes the screen.
     */
    private void submitExperience(String teacherInfoStr) {
        showLoading();
        Map<String, Object> param = new HashMap<>();
        param.put("teacherInfoStr",teacherInfoStr);
        param.put("uid",AppImpl.getInstance().getLoginUserId());
        MemberManager.getInstance().addHonorAndLoadMember(param, "TYPE_PERSONAL", new MemberCallback() {
            @Override
            public void onFailure() {
                ExperienceActivity.this.hideLoading();
            }

            @Override
            public void onSuccess() {
                ExperienceActivity.this.hideLoading();
                finish();
            }
        });
    }
    @Override
    public void onSaved() {
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both fields share this watcher, so the counter shows the length of whichever field
        // changed last; for example, typing abc in the title shows 3. Emptying a field neither
        // disables submit nor resets the counter.
        if (!TextUtils.isEmpty(s.toString())) {
            setSaveEnabled(true);
            inputNum.setText(s.toString().length() + "");
        }
    }
}
