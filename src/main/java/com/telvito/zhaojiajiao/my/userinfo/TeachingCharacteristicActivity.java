/*
 * Lets a teacher edit a free-text teaching description and a set of tags, then posts the whole
 * teacher model to the server. initView fills both from the logged-in teacher's info and loads tag
 * choices of type "teach_tag" into tagOptions in the background. It also wires a popup whose
 * selection replaces tagSet and rebuilds the adapter's string list. Each list passed to the
 * adapter's setData ends with TagDeleteAdapter.addMarker, and the submit handler skips that marker
 * when joining the tags with commas. A successful submit closes the screen; a failed one leaves it
 * open for another try.
 */
package com.telvito.zhaojiajiao.my.userinfo;

import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArraySet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrinex.common.util.GsonUtils;
import com.talrinex.data.model.KeyValue;
import com.talrinex.data.model.LoginTeacherInfo;
import com.talrinex.data.model.TeacherInfoModel;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.telvito.zhaojiajiao.AppImpl;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.adapter.TagDeleteAdapter;
import com.telvito.zhaojiajiao.base.BaseToolbarActivity;

import app.member.MemberCallback;
import app.member.MemberManager;
import app.teach.type.TypeCallback;
import app.teach.type.TypeManager;
import app.mypractice.contract.PracticeListView;
import app.ui.popup.TagSelectPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/*
教学特点
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class TeachingCharacteristicActivity extends BaseToolbarActivity {

    @BindView(R.id.edt_content)
    public EditText edtContent; //描述

    @BindView(R.id.inputNum)
    public TextView inputNum;

    @BindView(R.id.flowView)
    public RecyclerView flowView;//多标签

    /**
     * Popup is filled with the options in tagOptions each time the adapter asks for it.
     */
    public TagSelectPopup tagPicker;
    /**
     * Tag choices for the popup; replaced by the loaded list only when that list is non-empty, so
     * it stays empty after a failed or empty load.
     */
    public List<KeyValue> tagOptions = new ArrayList<>();
    /**
     * Chosen tags, seeded from the saved comma-separated string with empty values and replaced
     * wholesale by each popup selection.
     */
    public Set<KeyValue> tagSet = new ArraySet<>(); //选择的标签集合
    public LoginTeacherInfo loginInfo;
    /**
     * Model that is edited and serialized on submit; a fresh empty one is used when no teacher is
     * logged in.
     */
    public TeacherInfoModel teacherInfo;
    public TagDeleteAdapter tagAdapter;

    @Override
    public String getTitleText() {
        return "教学特点";
    }

    @Override
    public int getToolbarContentLayoutId() {
        return R.layout.activity_teaching_characteristic;
    }

    @Override
    public void initView() {
        super.initView();
        tagPicker = new TagSelectPopup(this);
        // A popup selection replaces the whole tag set rather than merging, then rebuilds the
        // adapter's list with the add marker last, e.g. picking A and B gives [A, B, addMarker].
        tagPicker.setListener(value -> {
            setRightEnabled(true);
           tagSet.clear();
           tagSet.addAll(value);
            List<String> strs = new ArrayList<>();
            for(KeyValue k : tagSet){
                strs.add(k.getKey());
            }
            strs.add(TagDeleteAdapter.addMarker);
            tagAdapter.setData(strs);
            tagAdapter.notifyDataSetChanged();
        });

        // 先创建适配器，已保存的标签才能写入
        tagAdapter = new TagDeleteAdapter(new ArrayList<>());
        loginInfo = AppImpl.getInstance().getLoginTeacherInfo();
        if(loginInfo!=null){
            teacherInfo = loginInfo.getTeacherInfo();
            edtContent.setText(teacherInfo.getTeachCriteria());
            if(!TextUtils.isEmpty(teacherInfo.getTeachCriteria())){
                // The text watcher is attached further down, so setText above does not fire it and
                // the counter has to be filled in here.
                inputNum.setText(""+teacherInfo.getTeachCriteria().length());
            }
            if(!TextUtils.isEmpty(teacherInfo.getTeachTags())){
                // Saved tags are one comma-joined string; "math,english" becomes two entries keyed
                // by name with an empty value.
                List<String> teachTags = Arrays.asList(teacherInfo.getTeachTags().split(","));
                for(int i=0;i<teachTags.size();i++){
                    tagSet.add(new KeyValue(teachTags.get(i),""));
                }
                List<String> strs = new ArrayList<>();
                if(tagSet!=null && tagSet.size()>0){
                    for(KeyValue k : tagSet){
                        strs.add(k.getKey());
                    }
                    strs.add(TagDeleteAdapter.addMarker);
                    tagAdapter.setData(strs);
                }
            }
        } else {
            teacherInfo = new TeacherInfoModel();
        }

        // Lays tags out left to right and wraps them onto new rows; vertical scrolling is turned
        // off so the RecyclerView does not scroll the tags itself.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this, FlexDirection.ROW,FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        flowView.setLayoutManager(flexboxLayoutManager);
        flowView.setAdapter(tagAdapter);

        tagAdapter.setListener(new PracticeListView() {

            // Serves as the adapter's open-picker hook: options are pushed into the popup on every
            // call, so types that arrived after initView are still shown.
            @Override
            public void showLoading() {
                tagPicker.setData(tagOptions);
                tagPicker.toggle(flowView);
            }

            @Override
            public void hideLoading() {
                setRightEnabled(true);
            }
        });

        TypeManager.getInstance().loadTypes("teach_tag", new TypeCallback() {
            @Override
            public void onFailure() {

            }

            @Override
            public void onLoaded(List<KeyValue> list) {
                if (list != null && list.size() > 0) {
                    tagOptions = list;
                }
            }
        });

        // Submit starts disabled; a tag pick, a non-empty text change or the adapter's hideLoading
        // call enables it.
        setRightEnabled(false);
        getRightTextView().setVisibility(View.VISIBLE);
        getRightTextView().setText("提交");
        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the text changes neither the counter nor the enabled state.
                if (!TextUtils.isEmpty(s.toString())) {
                    setRightEnabled(true);
                    inputNum.setText(""+s.toString().length());
                }
            }

        });

        getRightTextView().setOnClickListener(v -> {
            if(!isRightEnabled()) return;

            String tags = "";
            StringBuffer sb = new StringBuffer();
            // Joins the adapter's entries, skipping the add marker, then trims the trailing comma:
            // [A, B, addMarker] gives "A,B," and then "A,B".
            if(tagAdapter.getData()!=null && tagAdapter.getData().size()>0){
                for(int i=0;i<tagAdapter.getData().size();i++){
                    if(TagDeleteAdapter.addMarker.equals(tagAdapter.getData().get(i))){
                        continue;
                    }
                    sb.append("");
                    sb.append(tagAdapter.getData().get(i));
                    sb.append(",");
                }
            }
            if(!TextUtils.isEmpty(sb.toString())){
                tags = sb.toString().substring(0,sb.toString().length()-1);
            }
            // Tags are checked before the description, so only the first missing input is
            // reported.
            if(TextUtils.isEmpty(tags)){
                showToast("请选择标签");
                return;
            }

            String desc = edtContent.getText().toString().trim();
            if(TextUtils.isEmpty(desc)){
                showToast("请输入内容");
                return;
            }
            teacherInfo.setTeachCriteria(desc);
            teacherInfo.setTeachTags(tags);
            // The whole model is sent, not only the two fields just set.
            submitTeacherInfo(GsonUtils.fromObject(teacherInfo));
        });

    }

    /**
     * Posts the serialized teacher model with the user id as a personal-info update. The screen
     * closes only on success; on failure only the loading indicator is removed, so the user can
     * submit again.
     */
    private void submitTeacherInfo(String json) {
        showLoading();
        Map<String, Object> options = new HashMap<>();
        options.put("teacherInfoStr", json);
        options.put("uid", AppImpl.getInstance().getLoginUserId());
        MemberManager.getInstance().addHonorAndLoadTeacher(options, "TYPE_PERSONAL", new MemberCallback() {

            @Override
            public void onFailure() {
                dismissLoading();
            }

            @Override
            public void onSuccess() {
                dismissLoading();
                finish();
            }
        });
    }

}
