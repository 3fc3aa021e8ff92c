/*
 * Collects a teacher's ID card details for real-name verification by reading each side of the card
 * with OCR and uploading its photo. initView wires taps on the two card images to a picture
 * picker. It loads any saved teacher info from preferences into the shared teacherInfo model and
 * loads teacher types for the type picker. A picked photo is OCR'd for the side that isBackSide
 * selects, the result is copied into teacherInfo and shown, and the photo is uploaded with its URL
 * stored back on teacherInfo. The commit button checks the shown fields and the type, then sends
 * teacherInfo as JSON through MemberManager and finishes on success.
 */
package com.telvito.zhaojiajiao.authentication;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.talrinex.common.util.GsonUtils;
import com.talrinex.data.common.preference.PreferencesRepository;
import com.talrinex.data.model.KeyValue;
import com.talrinex.data.model.LoginTeacherInfo;
import com.talrinex.data.model.TeacherInfoModel;
import com.luck.picture.lib.entity.LocalMedia;
import com.telvito.zhaojiajiao.AppImpl;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.base.BaseToolbarActivity;

import app.teach.type.TypeCallback;
import app.teach.type.TypeManager;
import app.member.MemberCallback;
import app.member.MemberManager;
import app.ocr.IdCardConstants;
import app.ocr.IdCardListener;
import app.ocr.IdCardOcr;
import com.tutor.core.upload.UploadManager;
import com.tutor.core.upload.UploadCallback;
import app.ui.popup.SelectPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class AuthByIDCardActivity extends BaseToolbarActivity {

    @BindView(R.id.ivFont)
    public ImageView ivFont;
    @BindView(R.id.idBack)
    public ImageView ivBack;
    @BindView(R.id.commitView)
    public View commitView;
    @BindView(R.id.tvName)
    public TextView tvName;
    @BindView(R.id.tvSex)
    public TextView tvSex;
    @BindView(R.id.tvNumber)
    public TextView tvNumber;
    @BindView(R.id.tvJiGuan)
    public TextView tvJiGuan;
    @BindView(R.id.tv_identity_type)
    public TextView tvIdentityType;
    @BindView(R.id.tvEndTime)
    public TextView tvEndTime;
    @BindView(R.id.llType)
    public View llType;
    @BindView(R.id.content)
    public View contentFont;
    @BindView(R.id.contentBack)
    public View contentBack;

    /**
     * Local picture path or stored URL for each side; fillTeacherInfoViews overwrites both with
     * teacherInfo's image URLs.
     */
    public String idCardFacePath = "";
    public String idCardBackPath = "";
    /**
     * Which side the next picked photo belongs to; set by the image taps and read again when the
     * OCR and upload callbacks run.
     */
    public boolean isBackSide = false;
    /**
     * The file that uploadIdCardImage sends; fillTeacherInfoViews does not touch it, so the upload
     * still uses the newly picked file.
     */
    public String currentImagePath = "";
    public  LoginTeacherInfo loginTeacherInfo;
    /**
     * Shared model that OCR, upload and the type picker write into and that commit serializes;
     * each branch of initView's preference check assigns it.
     */
    public  TeacherInfoModel teacherInfo;

    /**
     * Copies teacherInfo into the views, the side fields and the type fields; with no model it
     * only sets the plain commit background.
     */
    private void fillTeacherInfoViews() {
        if (teacherInfo != null) {
            contentBack.setVisibility(View.VISIBLE);
            contentFont.setVisibility(View.VISIBLE);
            tvName.setText(teacherInfo.getName());
            tvSex.setText(teacherInfo.getSex());
            tvNumber.setText(teacherInfo.getIdCardNumber());
            tvIdentityType.setText(teacherInfo.getTeacherTypeName());
            // The validity range is shown only when both ends are present, as start-end, so A and
            // B give A-B; otherwise the previous text stays.
            if (!TextUtils.isEmpty(teacherInfo.getIdCardStime()) && !TextUtils.isEmpty(teacherInfo.getIdCardEtime())) {
                tvEndTime.setText(teacherInfo.getIdCardStime() + "-" + teacherInfo.getIdCardEtime());
            }
            tvJiGuan.setText(teacherInfo.getSignAuthority());

            // Glide shows the placeholder until the image at the stored URL loads.
            loadImageInto(teacherInfo.getIdCardFace(), ivFont, R.mipmap.bg_idcard_back);
            loadImageInto(teacherInfo.getIdCardCountry(), ivBack, R.mipmap.bg_idcard_font);

            idCardBackPath = teacherInfo.getIdCardCountry();
            idCardFacePath = teacherInfo.getIdCardFace();
            // Type 0 (none on file) becomes "". The commit check treats that as no type selected.
            teacherTypeId = teacherInfo.getTeacherType() == 0 ? "" : teacherInfo.getTeacherType() + "";
            teacherTypeName = teacherInfo.getTeacherTypeName();
            commitView.setBackground(getResources().getDrawable(R.drawable.bg_login_view));

        } else {
            commitView.setBackground(getResources().getDrawable(R.drawable.bgcommit_normal));

        }
    }

    /**
     * Sends the JSON with tag 1 and the logged-in user id behind a loading indicator; success
     * closes the screen, failure only hides the indicator.
     */
    private void submitTeacherInfo(String teacherInfoStr) {
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("teacherInfoStr", teacherInfoStr);
        map.put("tag", "1");
        map.put("uid", AppImpl.getInstance().getLoginUserId());

        MemberManager.getInstance().addHonorAndLoadMember(map, "TYPE_PERSONAL", new MemberCallback() {
            @Override
            public void onSuccess() {
                dismissLoading();
                finish();
            }

            @Override
            public void onFailure() {
                dismissLoading();
            }
        });
    }

    /**
     * Uploads currentImagePath; isBackSide, read when the callback runs, decides which side's URL
     * or OCR field is updated.
     */
    private void uploadIdCardImage() {
        showLoading();
        UploadManager.getInstance().upload(currentImagePath, new UploadCallback() {
            @Override
            public void onFailure(String message) {
                dismissLoading();
                showToast(message);
                // The side's OCR result goes with its photo, so the commit check asks for it again.
                if (isBackSide) {
                    teacherInfo.setIdCardEtime("");
                    tvEndTime.setText("");
                } else {
                    teacherInfo.setIdCardNumber("");
                    tvNumber.setText("");
                }
            }

            @Override
            public void onSuccess(String url) {
                dismissLoading();
                if (isBackSide) {
                    loadImageInto(url, ivBack, R.mipmap.bg_idcard_font);
                    teacherInfo.setIdCardCountry(url);
                } else {
                    loadImageInto(url,ivFont, R.mipmap.bg_idcard_back);
                    teacherInfo.setIdCardFace(url);
                }
            }
        });
    }
    /**
     * Glide loads the URL or path into the view, with the placeholder until then.
     */
    private void loadImageInto(String imgUrl,ImageView imageView,int placeholder) {
        com.bumptech.glide.Glide.with(this)
                .load(imgUrl)
                .placeholder(placeholder)
                .into(imageView);
    }
    /**
     * Starts empty and is replaced only by a non-empty list from TypeManager.
     */
    public List<KeyValue> teacherTypes = new ArrayList<>();
    public SelectPopup typePicker;
    /**
     * Text form of the chosen type's value; commit turns it into an int with Integer.valueOf, so
     * it must be numeric text by then.
     */
    public String teacherTypeId;
    public String teacherTypeName = "";
    @Override
    public void onPictureSelected(List<LocalMedia> result) {
        super.onPictureSelected(result);
        // Only the first picked item is used: from Android Q its getAndroidQToPath path, below
        // that its plain path; that path also becomes currentImagePath and picks the OCR side.
        int idCardSide;
        if (isBackSide) {
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q) {
                idCardBackPath  = result.get(0).getAndroidQToPath();
            } else {
                idCardBackPath  = result.get(0).getPath();
            }
            currentImagePath =idCardBackPath;
            idCardSide = IdCardConstants.BACK_SIDE;
        } else {
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q) {
                idCardFacePath  = result.get(0).getAndroidQToPath();
            } else {
                idCardFacePath  = result.get(0).getPath();
            }
            currentImagePath =idCardFacePath;
            idCardSide = IdCardConstants.FRONT_SIDE;
        }
        // OCR runs on the local file; its error callback is empty, so on error no view or
        // teacherInfo field changes and nothing is uploaded.
        IdCardOcr.recognizeIdCard(getActivity(), currentImagePath, new IdCardListener() {
            @Override
            public void onResult(@NotNull IDCardResult idCardResult) {
                if (!isBackSide) {
                    // Appending "" makes each OCR value a String, with null becoming the text
                    // "null"; a gender text equal to 男 is stored as 1, any other as 2.
                    teacherInfo.setName(idCardResult.getName() + "");
                    teacherInfo.setSex("男".equals(idCardResult.getGender().toString()) ? "1" : "2");
                    teacherInfo.setIdCardNumber(idCardResult.getIdNumber() + "");
                    contentFont.setVisibility(View.VISIBLE);
                } else {
                    teacherInfo.setIdCardStime(idCardResult.getSignDate() + "");
                    teacherInfo.setIdCardEtime(idCardResult.getExpiryDate() + "");
                    teacherInfo.setSignAuthority(idCardResult.getIssueAuthority() + "");
                    contentBack.setVisibility(View.VISIBLE);
                }
                // Views are refreshed from the OCR data before the upload; a failed upload clears
                // the side's checked field again.
                fillTeacherInfoViews();
                uploadIdCardImage();
            }

            @Override
            public void onError(@NotNull OCRError ocrError) {

            }
        },idCardSide);
    }

    @Override
    public void initView() {
        super.initView();
        // Both taps open the picker with the same arguments; only isBackSide differs, and
        // onPictureSelected reads it.
        ivFont.setOnClickListener(view -> {
            isBackSide = false;
            openPictureSelector(1, true, 0, 0, 720, 1280);
        });
        ivBack.setOnClickListener((view -> {
            isBackSide = true;
            openPictureSelector(1, true, 0, 0, 720, 1280);
        }));
        commitView.setOnClickListener(view -> {
            // Checks run in the order name, ID number, validity range, type, stopping at the first
            // missing one with its toast; since a failed upload clears the number or the range,
            // those checks also catch a side whose photo did not upload.
            if (TextUtils.isEmpty(tvName.getText().toString())) {
                showToast("请上传身份证");
                return;
            }
            if (TextUtils.isEmpty(tvNumber.getText().toString())) {
                showToast("请上传身份证正面照");
                return;
            }
            if (TextUtils.isEmpty(tvEndTime.getText().toString())) {
                showToast("请上传身份证反面照");
                return;
            }
            if ("null".equals(teacherTypeId)||TextUtils.isEmpty(teacherTypeId)) {
                showToast("请选择身份类型");
                return;
            }
            // The phone comes from the login account and the type from teacherTypeId at commit
            // time, just before Gson serializes teacherInfo.
            teacherInfo.setTel(AppImpl.getInstance().getLoginData().getAccount());
            teacherInfo.setTeacherType(Integer.valueOf(teacherTypeId));
            String teacherInfoStr = GsonUtils.fromObject(teacherInfo);
            submitTeacherInfo(teacherInfoStr);
        });
        // Saved info under PREFERENCE_TEACHER_INFO pre-fills the form; if it is absent, parses to
        // null or has no teacher info, an empty model is used and the views keep the layout's
        // contents.
        String infoStr = PreferencesRepository.getDefaultInstance().getString("PREFERENCE_TEACHER_INFO","");
        if (!TextUtils.isEmpty(infoStr)) {
            loginTeacherInfo = GsonUtils.toObject(infoStr, LoginTeacherInfo.class);
            if (loginTeacherInfo == null ||loginTeacherInfo.getTeacherInfo() == null) {
                teacherInfo =new TeacherInfoModel();
            } else {
                teacherInfo = loginTeacherInfo.getTeacherInfo();
                fillTeacherInfoViews();
            }
        } else {
            teacherInfo =new TeacherInfoModel();
        }
        llType.setOnClickListener(view -> {
            // The picker gets whatever teacherTypes holds at tap time, so a tap before the types
            // load shows the initial empty list; typePicker is assigned further down in this
            // method.
            typePicker.setData(teacherTypes);
            typePicker.toggle(llType);
        });
        // Types load asynchronously; failure or an empty result keeps the current list.
        TypeManager.getInstance().loadTypes("teacher_type", new TypeCallback() {
            @Override
            public void onLoaded(List<KeyValue> data) {
                if (null != data && data.size() > 0) {
                    teacherTypes = data;
                }
            }

            @Override
            public void onFailure() {
            }
        });
        typePicker = new SelectPopup(this);
        // The choice also goes into teacherInfo, so a refresh from it after an OCR keeps it.
        typePicker.setListener(item -> {
            // Integer.valueOf below needs the item's value to be numeric text.
            teacherTypeId = item.getValue();
            tvIdentityType.setText(item.getKey());
            teacherTypeName = item.getKey();
            teacherInfo.setTeacherType(Integer.valueOf(item.getValue()));
            teacherInfo.setTeacherTypeName(item.getKey());
        });

    }

    @Override
    public String getTitleText() {
        return "实名认证";
    }

    @Override
    public int getToolbarContentLayoutId() {
        return R.layout.activity_idcard;
    }

}
