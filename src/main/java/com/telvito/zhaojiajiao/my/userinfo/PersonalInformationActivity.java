/*
 * Shows and edits the signed-in user's profile. initView copies the login record from AppImpl into
 * the name, mobile, sex and identity views and the avatar, then wires the sex picker, the avatar
 * picker and the toolbar submit button. A picked picture goes through onPictureSelected to
 * uploadAvatar, which stores the returned address on the same login record and reloads the avatar.
 * Submit stays disabled until an edit or an avatar upload enables it; a click then validates,
 * writes nickname, account and gender code back into loginData and passes it to MemberManager,
 * closing the screen on success.
 */
package com.telvito.zhaojiajiao.my.userinfo;

import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.talrinex.data.http.data.LoginData;
import com.talrinex.data.model.KeyValue;
import com.talrinex.data.model.LoginTeacherInfo;
import com.luck.picture.lib.entity.LocalMedia;
import com.telvito.zhaojiajiao.AppImpl;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.base.BaseToolbarActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import app.core.UseCase;
import app.core.UseCaseScheduler;
import app.core.usecase.UploadUseCase;
import app.member.MemberCallback;
import app.member.MemberManager;
import app.ui.popup.SelectPopup;

import java.util.ArrayList;
import java.util.List;

public class PersonalInformationActivity extends BaseToolbarActivity {

    @BindView(R.id.edt_name)
    public EditText edtName;
    @BindView(R.id.edt_mobile)
    public EditText edtMobile;

    @BindView(R.id.tv_sex)
    public TextView tvSex;
    @BindView(R.id.tv_identity_type)
    public TextView tvIdentityType;

    @BindView(R.id.llType)
    public View llType;
    @BindView(R.id.llSex)
    public View llSex;

    @BindView(R.id.ivHead)
    public CircleImageView ivHead;
    @BindView(R.id.llImg)
    public View llImg;


    /**
     * One popup serves every selection; its listener decides where a picked value goes by reading
     * selectingGender.
     */
    public SelectPopup picker;
    /**
     * Key is the label shown in tvSex, value is the code kept in gender, e.g. "男" → "1".
     */
    public List<KeyValue> genderOptions = new ArrayList<>();
    public List<KeyValue> identityOptions = new ArrayList<>();
    /**
     * The same object AppImpl returns, changed in place by uploadAvatar and by submit. It is null
     * when AppImpl has none, and then the views keep their layout defaults.
     */
    public LoginData loginData;
    public String avatarPath;
    public LoginTeacherInfo teacherInfo;

    /**
     * Set true by the sex row just before it opens the picker; while false, a pick fills the
     * identity row instead.
     */
    public boolean selectingGender;
    /**
     * gender holds the code "1" or "2" that is sent on submit, not the label shown in tvSex.
     */
    public String gender,identityValue;

    /**
     * Static accessor that the anonymous upload callback uses to reach the activity's login
     * record.
     */
    public static LoginData getLoginData(PersonalInformationActivity activity) {
        return activity.loginData;
    }

    /**
     * Loading stays up until MemberManager answers. Success closes the screen; failure only hides
     * loading, so the user's edits stay on screen.
     */
    private void submitInfo(){
        showLoading();
        MemberManager.getInstance().editUserInfo(loginData, new MemberCallback() {

            @Override public void onFailure() {
                dismissLoading();
            }

            @Override public void onSuccess() {
                dismissLoading();
                finish();
            }
        });
    }

    /**
     * Uploads the file under type "image". On success the returned result becomes the avatar on
     * loginData, Glide shows it with the default head as placeholder, and submit is enabled only
     * when the result is non-empty.
     */
    public void uploadAvatar(String path) {
        UseCaseScheduler.getInstance().execute(new UploadUseCase(),
                new UploadUseCase.UploadRequest("image", path),
                new UseCase.UseCaseCallback<UploadUseCase.UploadResponse>() {
                    @Override public void onSuccess(UploadUseCase.UploadResponse response) {
                        getLoginData(PersonalInformationActivity.this).setAvatar(response.getResult());

                        com.bumptech.glide.Glide.with(getActivity())
                                .load(getLoginData(PersonalInformationActivity.this).getAvatar())
                                .placeholder(R.mipmap.ic_head_defult).into(ivHead);

                        if (!TextUtils.isEmpty(response.getResult())){
                            setRightEnabled(true);
                        }
                    }

                    @Override public void onError(int code, String message) {
                        dismissLoading();
                        showToast(message);
                    }
                });
    }


    /**
     * From Android Q on, the path comes from getAndroidQToPath, otherwise from getPath; the loop
     * leaves the path of the last entry in avatarPath.
     */
    @Override public void onPictureSelected(List<LocalMedia> list) {
        super.onPictureSelected(list);
        for (int i = 0; i < list.size(); i++) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                avatarPath = list.get(i).getAndroidQToPath();
            } else {
                avatarPath = list.get(i).getPath();
            }
        }

        uploadAvatar(avatarPath);

    }


    @Override
    public int getToolbarContentLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    public String getTitleText() {
        return "个人信息";
    }

    @Override
    public void initView() {
        super.initView();

        loginData= AppImpl.getInstance().getLoginData();

        if (loginData!=null){

            // When the teacher info from AppImpl carries a teacher record, the sex row is disabled
            // and made unclickable.
            if (AppImpl.getInstance().getLoginTeacherInfo() != null && AppImpl.getInstance().getLoginTeacherInfo().getTeacherInfo()!=null){
                llSex.setEnabled(false);
                llSex.setClickable(false);
            }

            edtName.setText(loginData.getNickname());
            edtMobile.setText(loginData.getAccount());

            tvSex.setText(loginData.getSex());
            tvIdentityType.setText(loginData.getMemberTypeName());
            // Turns the stored label into its code: "男" gives "1", and any other value, null
            // included, gives "2".
            if ("男".equals(loginData.getSex())){
                gender="1";
            }else {
                gender="2";
            }

            // Login type 2 makes the mobile field read-only.
            if (loginData.getLoginType()==2){
                edtMobile.setEnabled(false);
                edtMobile.setFocusable(false);
            }

            com.bumptech.glide.Glide.with(getActivity())
                    .load(loginData.getAvatar())
                    .placeholder(R.mipmap.ic_head_defult).into(ivHead);
        }

        genderOptions.add(new KeyValue("男", "1"));
        genderOptions.add(new KeyValue("女", "2"));

        picker = new SelectPopup(this);
        // value.getKey() is the visible label and value.getValue() the stored code.
        picker.setListener(value -> {
            if (selectingGender) {
                gender =value.getValue();
                tvSex.setText(value.getKey());
            } else {
                tvIdentityType.setText(value.getKey());
                identityValue=value.getValue();
            }
        });

        llSex.setOnClickListener(view -> {
            selectingGender = true;
            picker.setData(genderOptions);
            picker.toggle(llSex);
        });

        // Opens the picture selector for the avatar; the chosen picture comes back through
        // onPictureSelected.
        llImg.setOnClickListener(view -> openPictureSelector(1,true,0,0,480,480));

        getRightTextView().setVisibility(View.VISIBLE);
        getRightTextView().setText("提交");
        // Starts disabled. The fields above are filled before the text watchers below are
        // attached, so the prefilled text does not enable the button.
        setRightEnabled(false);
        getRightTextView().setOnClickListener(view -> {

            // Clicks are ignored until an edit or an avatar upload has enabled the button.
            if (!isRightEnabled()){
                return;
            }

            String nickName = edtName.getText().toString().trim();
            String sex = tvSex.getText().toString().trim();
            String mobile = edtMobile.getText().toString().trim();
            String memberType = tvIdentityType.getText().toString().trim();
            if (TextUtils.isEmpty(nickName)) {
                showToast("请输入昵称");
                return;
            }

            if (TextUtils.isEmpty(mobile)) {
                showToast("请填写电话");
                return;
            }

            // Writes into the shared login record before the request, so the new values are on it
            // whether or not the server accepts them.
            loginData.setNickname(nickName);
            loginData.setAccount(mobile);
            // Sends the code from gender, e.g. "2" for "女", not the label in tvSex.
            loginData.setSex(gender);
            submitInfo();
        });

        edtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Watchers only ever enable the button; clearing a field leaves it enabled, and
                // the empty checks in the click handler reject the submit.
                if (!TextUtils.isEmpty(editable.toString())) {
                    setRightEnabled(true);
                }
            }
        });
        edtMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    setRightEnabled(true);
                }
            }
        });

    }


}
