/*
 * An Android form screen for publishing a tutoring course, or for editing one passed in as the
 * "bean" extra, with the form prefilled from it. On start it asks the presenter for three lists:
 * the list delivered to showCategories feeds the subject picker, the one delivered to
 * showPublishedCourses feeds the grade picker, and the teach types fill a dropdown. Grade and
 * subject share one centered popup, and the isSelectingGrade flag, set just before it opens,
 * decides which field a pick fills. On submit the visible labels are validated, the stored codes
 * and the address are copied into a TeacherCourseModel, and its Gson JSON goes to the presenter. A
 * successful publish closes the screen.
 */
package com.telvito.zhaojiajiao.push;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrinex.common.util.GsonUtils;
import com.talrinex.data.model.HomeTeachCourse;
import com.talrinex.data.model.KeyValue;
import com.talrinex.data.model.TeacherCourseModel;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.base.BaseToolbarMvpActivity;
import com.telvito.zhaojiajiao.map.LocationAmapActivity;
import com.telvito.zhaojiajiao.weight.CenterSelectPop;

import app.main.feature.location.LocationItem;
import app.ui.popup.SelectPopup;
import app.teach.publish.TeachPublishContract;
import app.teach.publish.TeachPublishPresenterImpl;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import java.util.List;

public class AddPushCourseActivity extends BaseToolbarMvpActivity<TeachPublishContract.TeachPublishView, TeachPublishContract.TeachPublishPresenter>
        implements TeachPublishContract.TeachPublishView {

    @Override
    public TeachPublishContract.TeachPublishPresenter createPresenter() {
        return new TeachPublishPresenterImpl();
    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public void onPublishSuccess() {
        // Leaving after a successful publish returns the user to the previous screen with the new
        // or edited course sent.
        finish();
    }

    @Override
    public void showCategories(List<HomeTeachCourse> courseList) {
        // Stays null until the presenter delivers it, and until then a subject click shows an
        // error instead of opening the popup.
        subjectList = courseList;
    }

    /**
     * Passed to the map picker and matched in onActivityResult, so only that picker's result
     * updates the location.
     */
    public static int locationRequestCode = 10001;

    @Override
    public void initView() {
        super.initView();
        getPresenter().loadCategories();
        getPresenter().loadPublishedCourses();
        getPresenter().loadTeachTypes();
        //初始化状态
        fillFormFromBean();

        centerSelectPop = new CenterSelectPop(getSelf());
        popupBuilder = new XPopup.Builder(getSelf());
        animTypes = PopupAnimation.values();
        // The listener is shared by the grade and subject pickers, so it checks the flag set by
        // the click handler: the text goes to the visible label and the value is kept as the code
        // that is sent.
        centerSelectPop.setOnCourseSelectListener(new CenterSelectPop.OnCourseSelectListener() {
            @Override
            public void onSelect(String text, String value) {
                if (isSelectingGrade) {
                    teachClass = value;
                    tvGrade.setText(text);
                } else {
                    teachCourse = value;
                    tvSubject.setText(text);
                }
            }
        });
        teachTypePop = new SelectPopup(this);
        // The key is the label the user sees and the value is the code submitted as teachType.
        teachTypePop.setListener(keyValue -> {
            tvTeachType.setText(keyValue.getKey());
            teachType = keyValue.getValue();
        });
    }

    public SelectPopup teachTypePop;
    /**
     * These codes, not the label texts, are what get written into the model on submit, so a label
     * can be filled while its code is still null.
     */
    public String teachClass;
    public String teachCourse;
    public String teachType;

    @Override
    public void showTeachTypes(List<KeyValue> list) {
        teachTypePop.setData(list);
    }

    @Override
    public void showPublishedCourses(List<HomeTeachCourse> list) {
        gradeList = list;
    }

    @Override
    public String getToolbarTitle() {
        return "家教发布";
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.activity_push_course;
    }

    //本地修改进入的 代表直接将旧信息覆盖
    public TeacherCourseModel courseModel;

    /**
     * When editing, copies the passed model into both the views and the code fields, so an
     * untouched edit resubmits the same codes; with no bean, the form and courseModel stay empty.
     */
    private void fillFormFromBean() {
        if (getIntent() != null) {
            courseModel = (TeacherCourseModel) getIntent().getSerializableExtra("bean");
            if (courseModel != null) {
                edtTitle.setText(courseModel.getTitle());
                edtDesc.setText(courseModel.getContent());
                tvTeachType.setText(courseModel.getTeachTypeName());
                tvGrade.setText(courseModel.getClassEntity().getName());
                tvSubject.setText(courseModel.getCourseEntity().getName());
                tvLocation.setText(courseModel.getAddress());
                edtPrice.setText(courseModel.getMoney());
                //对属性进行赋值
                teachType = courseModel.getTeachType();
                teachCourse = courseModel.getTeachCourse();
                teachClass = courseModel.getTeachClass();

            }
        }
    }

    @OnClick({R.id.addPush,
            R.id.llGrade, R.id.llType,
            R.id.llSubject, R.id.llLocation})
    public void onViewClick(View view) {
        // ButterKnife routes the clicks of the five views bound in
        // AddPushCourseActivity_ViewBinding here.
        switch (view.getId()) {
            case R.id.llType: {
                //弹出授课类型弹框
                teachTypePop.toggle(llType);
                break;
            }
            case R.id.llSubject: {
                // The flag is set even when the list is missing, so the popup listener always
                // reads the picker the user last opened.
                isSelectingGrade = false;
                if (subjectList == null) {
                    showError("暂无学科数据");
                    return;
                }
                // The popup is reloaded with the subject list on every open, because the grade
                // picker uses the same popup instance.
                centerSelectPop.updateCourses(subjectList, 0);
                showSelectPop();
                break;
            }
            case R.id.llGrade: {
                isSelectingGrade = true;
                if (gradeList == null) {
                    showError("暂无年级数据");
                    return;
                }
                centerSelectPop.updateCourses(gradeList, 0);
                showSelectPop();
                break;
            }
            // Checks run in form order and stop at the first failure with its own message, so only
            // one error shows at a time.
            case R.id.addPush: {
                String title = edtTitle.getText().toString();
                String content = edtDesc.getText().toString();
                String type = tvTeachType.getText().toString();
                String grade = tvGrade.getText().toString();
                String subject = tvSubject.getText().toString();
                String location = tvLocation.getText().toString();
                String price = edtPrice.getText().toString();
                if (TextUtils.isEmpty(title)) {
                    showError("请填写标题");
                    return;
                }
                if (TextUtils.isEmpty(content)) {
                    showError("请填写描述");
                    return;
                }
                // A description of 9 characters is rejected, and one of 10 or more passes.
                if (content.length() < 10) {
                    showError("描述文字在10-30字之间");
                    return;
                }
                if (TextUtils.isEmpty(type)) {
                    showError("请选择教学类型");
                    return;
                }
                if (TextUtils.isEmpty(grade)) {
                    showError("请选择年级");
                    return;
                }
                if (TextUtils.isEmpty(subject)) {
                    showError("请选择学科");
                    return;
                }
                if (TextUtils.isEmpty(location)) {
                    showError("请选择地址");
                    return;
                }
                if (TextUtils.isEmpty(price)) {
                    showError("请填写价格");
                    return;
                }
                // In edit mode the passed object is updated in place, so any model fields not set
                // below keep the values it arrived with.
                if (courseModel == null) {
                    courseModel = new TeacherCourseModel();
                }
                courseModel.setTitle(title);
                courseModel.setContent(content);
                courseModel.setTeachType(teachType);
                courseModel.setTeachClass(teachClass);
                courseModel.setTeachCourse(teachCourse);
                courseModel.setMoney(price);
                courseModel.setAddress(location);
                // a location picked on the map overrides the typed address
                if (this.location != null) {
                    // The coordinates are turned into strings by concatenation, so a latitude of
                    // 31.5 is stored as "31.5".
                    courseModel.setLat(this.location.getLatLng().latitude + "");
                    courseModel.setLng(this.location.getLatLng().longitude + "");
                    courseModel.setAddress(this.location.getAddress());
                }
                // The whole model is serialized, including any fields carried over from an edited
                // bean.
                String json = new Gson().toJson(courseModel);
                getPresenter().publishCourse(json);
                break;
            }
            case R.id.llLocation: {
                LocationAmapActivity.startForResult(getSelf(), locationRequestCode);
                break;
            }
        }
    }

    public List<HomeTeachCourse> gradeList;
    public List<HomeTeachCourse> subjectList;
    /**
     * Stays null unless the map picker returned a location, in which case the typed label is
     * replaced by the picked address on submit.
     */
    public LocationItem location = null;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes, and cancelled picks, leave the current location
        // unchanged.
        if (requestCode == locationRequestCode && resultCode == Activity.RESULT_OK) {
            String locationValue = data.getStringExtra("locationValue");
            if (!TextUtils.isEmpty(locationValue)) {
                // The picker returns the location as a JSON string, which is parsed back into a
                // LocationItem, and an empty string is skipped.
                location = GsonUtils.toObject(locationValue, LocationItem.class);
                if (location != null) {
                    tvLocation.setText(location.getAddress());
                }
            }
        }
    }

    public CenterSelectPop centerSelectPop = null;

    public XPopup.Builder popupBuilder;
    public PopupAnimation[] animTypes;

    private void showSelectPop() {
        // Always uses the first value of PopupAnimation, and closes on back press over a shaded
        // background.
        popupBuilder.popupAnimation(animTypes[0]).dismissOnBackPressed(true).hasShadowBg(true).asCustom(centerSelectPop).show();
    }

    //-----------------------页面------------------------//
    @BindView(R.id.addPush)
    public View addPush;

    @BindView(R.id.edtTitle)
    public EditText edtTitle;
    @BindView(R.id.edtDesc)
    public EditText edtDesc;

    @BindView(R.id.tvGrade)
    public TextView tvGrade;
    @BindView(R.id.llGrade)
    public LinearLayout llGrade;

    @BindView(R.id.tvSubject)
    public TextView tvSubject;
    @BindView(R.id.llSubject)
    public LinearLayout llSubject;

    @BindView(R.id.llLocation)
    public LinearLayout llLocation;

    @BindView(R.id.edtPrice)
    public EditText edtPrice;

    @BindView(R.id.tvTeachType)
    public TextView tvTeachType;
    @BindView(R.id.llType)
    public LinearLayout llType;

    @BindView(R.id.tvLocation)
    public TextView tvLocation;
    /**
     * True while the shared popup is picking a grade, and false while it is picking a subject.
     */
    public boolean isSelectingGrade;

    /**
     * Passing a null model opens an empty form for a new course, and passing a model opens it in
     * edit mode.
     */
    public static void launch(Activity activity, TeacherCourseModel teacherCourseModel) {
        Intent intent = new Intent(activity, AddPushCourseActivity.class);
        intent.putExtra("bean", teacherCourseModel);
        activity.startActivity(intent);
    }
}
