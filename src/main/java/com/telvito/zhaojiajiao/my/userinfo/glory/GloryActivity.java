/*
 * Lets a teacher create or edit one honor entry made of a text description, a date and a set of
 * images, then submits it as JSON. initView wires up the image grid, the date picker and the
 * submit action, and reads an existing entry from the launch intent. Picked images are uploaded
 * one at a time through uploadImage. Each successful upload feeds showMessage, which adds the
 * returned URL to imageUrls. On submit, getAnswer joins those URLs into the entry's image field,
 * and submitHonor sends the entry with the user id, closing the screen on success.
 */
package com.telvito.zhaojiajiao.my.userinfo.glory;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrinex.common.util.GsonUtils;
import com.talrinex.common.util.TimeUtils;
import com.talrinex.data.model.LoginTeacherInfo;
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
import app.practice.contract.alt.AltExamPresenter;
import app.practice.contract.alt.AltPracticeContract;
import app.util.ListJoinUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 奖励荣耀
 */
public class GloryActivity extends BaseToolbarMvpActivity<AltPracticeContract.AltPracticeView, AltPracticeContract.AltPracticePresenter> implements AltPracticeContract.AltPracticeView {
    @BindView(R.id.rv_images)
    public RecyclerView rvImgs;

    /**
     * Upper bound for the grid; the add handler subtracts the images already shown to get how many
     * more the picker may return.
     */
    public int maxImageCount = 9;

    public GloryImgAdapter imgAdapter;
    /**
     * Uploaded image URLs shown in the grid and joined by getAnswer; after any call to showMessage
     * the list ends with an empty entry.
     */
    public List<String> imageUrls;
    /**
     * Local paths of the current picker batch; the list is cleared before each pick and walked by
     * uploadIndex.
     */
    public List<String> imagePaths;
    @BindView(R.id.content)
    public EditText edtContent;
    @BindView(R.id.inputNum)
    public TextView inputNum;
    @BindView(R.id.llStartTime)
    public LinearLayout llStartTime;
    @BindView(R.id.tv_start_time)
    public TextView tvTime;
    public TimePickerView timePicker;//起始时间选择

    @Override
    public AltPracticeContract.AltPracticePresenter createPresenter() {
        return new AltExamPresenter();
    }


    /**
     * Position in imagePaths of the upload in progress; the add handler resets it to 0 and each
     * successful upload advances it.
     */
    public int uploadIndex;

    /**
     * Uploads one file and, on success, advances uploadIndex and uploads the next path, so a batch
     * goes through one file at a time in picker order. Entering with uploadIndex equal to the
     * batch size ends the chain and hides the loading state.
     */
    public void uploadImage(String fileName) {
        if (uploadIndex == imagePaths.size()) {
            hideLoading();

            return;
        }
        UploadUseCase useCase = new UploadUseCase();
        UploadUseCase.UploadRequest requestValues = new UploadUseCase.UploadRequest("image", fileName);
        UseCaseScheduler.getInstance().execute(useCase, requestValues, new UseCase.UseCaseCallback<UploadUseCase.UploadResponse>() {
            @Override
            public void onSuccess(UploadUseCase.UploadResponse response) {
                uploadIndex++;
                // With three paths, successes at indexes 0 and 1 start the uploads at 1 and 2;
                // after the third success uploadIndex is 3 and no further upload starts.
                if (uploadIndex <= imagePaths.size() - 1) {
                    uploadImage(imagePaths.get(uploadIndex));
                }
                // The response result goes to showMessage, which stores it as an image URL.
                showMessage(response.getResult());
            }

            @Override
            public void onError(int errorResId, String errorMessage) {
                // A failed upload ends the chain, so the later paths in the batch are not
                // uploaded.
                hideLoading();
                showError(errorMessage);
            }
        });
    }

    @Override
    public void onSaved() {
        finish();
    }

    @Override
    public void onPictureSelected(List<LocalMedia> mSelectMediaList) {
        super.onPictureSelected(mSelectMediaList);
        for (int i = 0; i < mSelectMediaList.size(); i++) {
            // On Android 10 and later the media's Android Q path is used in place of getPath.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                imagePaths.add(mSelectMediaList.get(i).getAndroidQToPath());
            } else {
                imagePaths.add(mSelectMediaList.get(i).getPath());
            }
        }
        // Starts the upload chain at the first path; uploadIndex was reset to 0 when the picker
        // was opened.
        uploadImage(imagePaths.get(0));
    }

    @Override
    public void showMessage(String message) {
        //上传成功
        setSaveEnabled(true);
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
        }
        imageUrls.add(message);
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
        return edtContent.getText().toString().trim();
    }

    @Override
    public String getAnswer() {
        //上传的图片地址
        String str = "";
        if (imageUrls != null && imageUrls.size() > 0) {
            str = ListJoinUtils.join(imageUrls);
        }
        return str;
    }

    @Override
    public void initView() {
        super.initView();
        imageUrls = new ArrayList<>();
        imagePaths = new ArrayList<>();
        // The adapter starts with its own empty list; stored images are added to that list below,
        // and uploaded images replace it through setData.
        imgAdapter = new GloryImgAdapter(this, new ArrayList<String>(), rvImgs);
        imgAdapter.onItemRemoved(maxImageCount);
        rvImgs.setLayoutManager(new GridLayoutManager(this, 3));
        rvImgs.setAdapter(imgAdapter);
        imgAdapter.setOnAddListener(() -> {
            // Remaining picker slots: four URLs plus the trailing empty entry give a data size of
            // 5, so 9 - (5 - 1) = 5 more images may be chosen.
            int maxCount = maxImageCount - (imgAdapter.getData().size() - 1);
            uploadIndex = 0;
            // Each pick starts a fresh batch, so the upload chain indexes only the new paths.
            imagePaths.clear();
            openPictureSelector(maxCount, false, 0, 0, 460, 460, PictureMimeType.ofImage());
        });
        if (getIntent() != null) {
            // An entry passed by launch puts the screen in edit mode; without one, submit builds a
            // new entry.
            honorInfo = (LoginTeacherInfo.HonorInfo) getIntent().getSerializableExtra("bean");
            if (honorInfo != null) {
                edtContent.setText(honorInfo.getContent());
                tvTime.setText(honorInfo.getCreateDate());
                if (!TextUtils.isEmpty(honorInfo.getContent())) {
                    inputNum.setText(honorInfo.getContent().length() + "");
                }
                // The stored value is split at commas into images; a single URL gives one image.
                if (!TextUtils.isEmpty(honorInfo.getHonorImg())) {
                    List<String> imgs = Arrays.asList(honorInfo.getHonorImg().split(","));
                    imageUrls = new ArrayList<>(imgs);
                    // Stored URLs go straight into the adapter's list without the trailing empty
                    // entry that showMessage adds.
                    imgAdapter.getData().addAll(imageUrls);
                    imgAdapter.notifyDataSetChanged();
                }
            }
        }
        // Saving starts disabled; typing text, picking a valid date or finishing an upload enables
        // it.
        setSaveEnabled(false);
        getRightView().setVisibility(View.VISIBLE);
        getRightView().setText("提交");
        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the text leaves the counter and the save state unchanged.
                if (!TextUtils.isEmpty(s.toString())) {
                    inputNum.setText(s.toString().length() + "");
                    setSaveEnabled(true);
                }
            }
        });
        getRightView().setOnClickListener(v -> {
            // Checks run in the order images, date, description; the first failure shows an error
            // and nothing is sent.
            if (imgAdapter.getData() != null && imgAdapter.getData().size() > 0) {
                String startTime = tvTime.getText().toString().trim();
                if (TextUtils.isEmpty(startTime)) {
                    showError("请选择获取荣耀时间");
                    return;
                }
                String content = edtContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showError("请输入文字描述");
                    return;
                }
                String json = "";
                // Editing changes the passed-in entry in place, so any other fields it carries are
                // serialized along with the new values; otherwise a new entry is built from the
                // three values.
                if (honorInfo != null) {
                    honorInfo.setContent(content);
                    honorInfo.setHonorImg(getAnswer());
                    honorInfo.setCreateDate(startTime);
                    json = GsonUtils.fromObject(honorInfo);
                } else {
                    LoginTeacherInfo.HonorInfo info = new LoginTeacherInfo.HonorInfo(content
                            , getAnswer(), startTime);
                    json = GsonUtils.fromObject(info);
                }
                submitHonor(json);
            } else {
                showError("请选择图片再上传");
            }
        });
        initTimePicker();
        llStartTime.setOnClickListener(v -> {
            timePicker.show();
        });
    }

    private void initTimePicker() {
        // The picker callback rejects the chosen date when TimeUtils.compareStartTime returns true
        // for it against today's date, leaving the shown date and the save state as they were.
        timePicker = new TimePickerBuilder(this, (date, v) -> {
            String time = TimeUtils.DateToTime(date);
            if (!TextUtils.isEmpty(time)) {
                if (TimeUtils.compareStartTime(time, TimeUtils.getTodayTime())) {
                    showError("时间不能大于今天");
                    return;
                }
            }
            tvTime.setText(time);
            setSaveEnabled(true);
        })
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setSubCalSize(14)
                .setGravity(Gravity.CENTER)
                .isDialog(true)
                .build();
    }

    /**
     * Entry being edited, or null when creating one; it is set from the intent in initView and
     * updated in place on submit.
     */
    public LoginTeacherInfo.HonorInfo honorInfo;

    @Override
    public String getToolbarTitle() {
        return "奖励荣耀";
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.activity_glory;
    }

    @Override
    public void setLoading(boolean b) {

    }

    /**
     * Sends the entry JSON with the logged-in user id under the honor type; success closes the
     * screen, while failure only clears the loading state.
     */
    private void submitHonor(String honorJson) {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("honorJson", honorJson);
        params.put("uid", AppImpl.getInstance().getLoginUserId());
        MemberManager.getInstance().addHonorAndLoadMember(params, "TYPE_HONOR", new MemberCallback() {
            @Override
            public void onSuccess() {
                // 更新完毕
                hideLoading();
                finish();
            }

            @Override
            public void onFailure() {
                hideLoading();

            }
        });
    }

    /**
     * Opens the editor with the given entry under the "bean" key that initView reads; passing null
     * opens it in create mode.
     */
    public static void launch(Activity activity, LoginTeacherInfo.HonorInfo honorInfo) {
        Intent intent = new Intent(activity, GloryActivity.class);
        intent.putExtra("bean", honorInfo);
        activity.startActivity(intent);
    }
}
