/*
 * Shows a paged list of recommended teachers under a drop-down filter menu with three tabs: grade,
 * subject and teaching type. Each pick is stored in a field (gradeId, courseId, selectedType), and
 * the view contract returns it through getClassId, getCourseId and getTeachType, together with the
 * current coordinates. Every pick closes the menu and calls reload. initView must create the
 * teacher adapter and, through setupFilterMenu, the three filter adapters before it asks the
 * presenter for grades, subjects and types. The show callbacks that receive those results write
 * straight into these adapters.
 */
package com.telvito.zhaojiajiao.recommend;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrinex.data.model.HomeTeachCourse;
import com.talrinex.data.model.KeyValue;
import com.talrinex.data.model.TeacherCourseModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.adapter.BrandAdapter;
import com.telvito.zhaojiajiao.adapter.SelectPopAdapter;
import com.telvito.zhaojiajiao.adapter.TeacherRecommendAdapter;
import com.telvito.zhaojiajiao.base.BaseToolbarMvpActivity;
import com.telvito.zhaojiajiao.teacher.TeacherInfoActivity;
import com.telvito.zhaojiajiao.weight.DropDownMenu;
import com.telvito.zhaojiajiao.weight.RequestResultStatusView;

import app.location.LocationHelper;
import app.teacher.course.TeacherCourseContract;
import app.teacher.course.TeacherCoursePresenterImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RecommendTeachActivity
        extends BaseToolbarMvpActivity<TeacherCourseContract.TeacherCourseView, TeacherCourseContract.TeacherCoursePresenter>
        implements TeacherCourseContract.TeacherCourseView {

    /**
     * The subject id travels under the "courseId" extra, which preSetup copies into courseId, so
     * the first load is already filtered by that subject.
     */
    public static void start(Activity activity, String courseId) {
        Intent intent = new Intent(activity, RecommendTeachActivity.class);
        intent.putExtra("courseId", courseId);
        activity.startActivity(intent);
    }

    @BindView(R.id.ryDynamic)
    public RecyclerView mRv;
    /**
     * Created in initView; showList replaces its contents on reload and appendList extends them on
     * load-more.
     */
    public TeacherRecommendAdapter teacherAdapter;
    @BindView(R.id.srl)
    public SmartRefreshLayout mSrl;
    @BindView(R.id.emptyView)
    public RequestResultStatusView mRrsv;

    @BindView(R.id.dropDownMenu)
    public DropDownMenu dropDownMenu;
    public BrandAdapter gradeAdapter, subjectAdapter;
    public SelectPopAdapter typeAdapter;
    /**
     * The order must match the order views are added to popViews, because setDropDownMenu pairs
     * titles and views by index. Entries 0 and 1 are also the fallback tab text when a grade or
     * subject is cleared.
     */
    public String[] tabTitles = new String[]{"年级", "科目", "教学类型"};
    public List<View> popViews = new ArrayList<>();

    /**
     * The click handlers index these lists with the adapters' checked positions, so each list must
     * be the one its adapter currently shows; showCategories and showHomeCourses keep them in
     * step.
     */
    public List<HomeTeachCourse> gradeCourses = new ArrayList<>();
    public List<HomeTeachCourse> subjectCourses = new ArrayList<>();
    public List<KeyValue> typeOptions = new ArrayList<>();
    /**
     * An empty string means no filter for that tab, and the getters return these values as they
     * are.
     */
    public String selectedType = "";
    public String gradeName = "", gradeId = "";
    public String subjectName = "";
    /**
     * Starts from the launch extra and is overwritten by any subject pick, or set to "" when the
     * subject is unchecked, so the launching filter does not come back.
     */
    public String courseId = "";
    /**
     * Builds one pop view per tab in tabTitles order and hands all three to the drop-down menu;
     * the show callbacks fill their adapters later.
     */
    private void setupFilterMenu() {
        // 年级
        gradeAdapter = new BrandAdapter();
        gradeAdapter.setOnItemClickListener((position, itemView) -> {
            int index;
            // If nothing is checked, the grade filter is cleared and the tab returns to its
            // default title.
            if (gradeAdapter.getCheckedStates().size() > 0) {
                // the last checked entry wins
                for (int i = 0; i < gradeAdapter.getCheckedStates().size(); i++) {
                    // keyAt gives the adapter position of a checked entry, which indexes
                    // gradeCourses directly.
                    index = gradeAdapter.getCheckedStates().keyAt(i);
                    gradeName = gradeCourses.get(index).getName();
                    gradeId = gradeCourses.get(index).getId();
                }
            } else {
                gradeName = "";
                gradeId = "";
            }
            // For example, picking the grade at position 2 puts gradeCourses.get(2).getName() on
            // the tab, while clearing it puts tabTitles[0] back.
            dropDownMenu.setTabText(TextUtils.isEmpty(gradeName) ? tabTitles[0] : gradeName);
            dropDownMenu.closeMenu();
            // Reloads only after the state fields are updated, so the new request sees the new
            // grade.
            getPresenter().reload();
        });
        gradeAdapter.setChoiceMode(BrandAdapter.MODE_SINGLE);
        RecyclerView gradeView = new RecyclerView(this);
        gradeView.setBackgroundColor(getResources().getColor(R.color.white));
        ViewGroup.LayoutParams gradeParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        gradeView.setLayoutParams(gradeParams);
        gradeView.setLayoutManager(new GridLayoutManager(this, 3));
        gradeView.setAdapter(gradeAdapter);

        // Added first so it pairs with tabTitles[0].
        popViews.add(gradeView);

        // 科目
        subjectAdapter = new BrandAdapter();
        subjectAdapter.setOnItemClickListener((position, itemView) -> {
            int index;
            if (subjectAdapter.getCheckedStates().size() > 0) {
                // the last checked entry wins
                for (int i = 0; i < subjectAdapter.getCheckedStates().size(); i++) {
                    index = subjectAdapter.getCheckedStates().keyAt(i);
                    // A subject pick replaces courseId, the same field preSetup filled from the
                    // intent.
                    subjectName = subjectCourses.get(index).getName();
                    courseId = subjectCourses.get(index).getId();
                }
            } else {
                subjectName = "";
                courseId = "";
            }
            dropDownMenu.setTabText(TextUtils.isEmpty(subjectName) ? tabTitles[1] : subjectName);
            dropDownMenu.closeMenu();
            getPresenter().reload();
        });
        subjectAdapter.setChoiceMode(BrandAdapter.MODE_SINGLE);
        RecyclerView subjectView = new RecyclerView(this);
        ViewGroup.LayoutParams subjectParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        subjectView.setLayoutParams(subjectParams);
        subjectView.setLayoutManager(new GridLayoutManager(this, 3));
        subjectView.setBackgroundColor(getResources().getColor(R.color.white));
        subjectView.setAdapter(subjectAdapter);

        popViews.add(subjectView);

        // 教学类型
        typeAdapter = new SelectPopAdapter(new ArrayList<>());
        RecyclerView typeView = new RecyclerView(this);
        ViewGroup.LayoutParams typeParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        typeView.setLayoutParams(typeParams);
        typeView.setLayoutManager(new LinearLayoutManager(this));
        typeView.setBackgroundColor(getResources().getColor(R.color.white));
        typeView.setAdapter(typeAdapter);
        typeAdapter.setOnItemViewClickListener((position, item) -> {
            typeAdapter.setSelectedIndex(position);
            // The filter value comes from the clicked item, but the tab text comes from
            // typeOptions at the same position, which works only while typeOptions is the list the
            // adapter shows.
            selectedType = item.getValue();
            dropDownMenu.setTabText(typeOptions.get(position).getKey());
            dropDownMenu.closeMenu();
            getPresenter().reload();
        });

        popViews.add(typeView);

        // An empty, centred text view passed as the menu's content view; nothing here sets its
        // text.
        TextView contentView = new TextView(this);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        contentView.setGravity(Gravity.CENTER);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

        // Pairs each title with the pop view at the same index.
        dropDownMenu.setDropDownMenu(Arrays.asList(tabTitles), popViews, contentView);
    }

    @Override
    public TeacherCourseContract.TeacherCoursePresenter createPresenter() {
        return new TeacherCoursePresenterImpl();
    }

    @Override
    public void showEmpty() {
        mRrsv.showStatus(R.mipmap.icon_empty, "暂无数据").setVisibility(View.VISIBLE);
    }

    @Override
    public void setNoMore(boolean noMore) {
        mSrl.setNoMoreData(noMore);
    }

    @Override
    public void showList(List<TeacherCourseModel> list) {
        // Replaces the rows rather than appending, so a reload after a filter change drops the
        // earlier results.
        teacherAdapter.getData().clear();
        teacherAdapter.getData().addAll(list);
        teacherAdapter.notifyDataSetChanged();
    }

    @Override
    public void finishLoadMore() {
        // A delay of 0 ends the load-more animation at once.
        mSrl.finishLoadMore(0);
    }

    @Override
    public void appendList(List<TeacherCourseModel> list) {
        // Adds the next page after the existing rows.
        teacherAdapter.getData().addAll(list);
        teacherAdapter.notifyDataSetChanged();
    }

    @Override
    public void preSetup() {
        super.preSetup();
        if (getIntent() != null) {
            // If the extra is absent, getStringExtra returns null and courseId becomes null rather
            // than "".
            courseId = getIntent().getStringExtra("courseId");
        }
    }

    @Override
    public void setHasContent(boolean hasContent) {
        // Hides the whole refresh layout when there is no content, leaving room for the status
        // view.
        mSrl.setVisibility(hasContent ? View.VISIBLE : View.GONE);
    }

    @Override
    public String getLongitude() {
        // Returns the coordinate as a decimal string, for example 116.4 becomes "116.4", or ""
        // while no best location exists.
        if (LocationHelper.getInstance().getBestLocation() != null) {
            return "" + LocationHelper.getInstance().getBestLocation().getLongitude();
        }

        return "";
    }

    @Override
    public String getLatitude() {
        if (LocationHelper.getInstance().getBestLocation() != null) {
            return "" + LocationHelper.getInstance().getBestLocation().getLatitude();
        }

        return "";
    }

    @Override
    public void showHomeCourses(List<HomeTeachCourse> homeCourses) {
        // The field is replaced before setData so the subject click handler indexes the new list.
        subjectCourses = homeCourses;
        subjectAdapter.setData(subjectCourses);
        subjectAdapter.notifyDataSetChanged();
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.activity_recommend_list;
    }

    @Override
    public String getToolbarTitle() {
        return "家教推荐";
    }

    @Override
    public void finishRefresh() {
        mSrl.finishRefresh(0);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initView() {
        super.initView();
        requestLocationPermission();

        // A pull-to-refresh and a filter change both go through reload, and a pull-up goes through
        // loadMore.
        mSrl.setOnRefreshListener(l -> getPresenter().reload());
        mSrl.setOnLoadMoreListener(l -> getPresenter().loadMore());
        // Starts a refresh right away, which fires the refresh listener set above.
        mSrl.autoRefresh();

        teacherAdapter = new TeacherRecommendAdapter(new ArrayList<>(), false);
        mRv.setAdapter(teacherAdapter);

        teacherAdapter.setOnItemViewClickListener((position, model) -> {
            // Opens the teacher's profile by the member id of the tapped row.
            TeacherInfoActivity.launch(getSelf(), model.getMemberId());
        });

        // Must run before the three loads below, whose callbacks use the adapters it creates.
        setupFilterMenu();

        getPresenter().loadCategories();
        getPresenter().loadHomeCourses();
        getPresenter().loadTeachTypes();
    }

    @Override
    public String getCourseId() {
        return courseId;
    }

    @Override
    public void showTeachTypes(List<KeyValue> options) {
        typeOptions = options;
        typeAdapter.getData().clear();
        typeAdapter.getData().addAll(typeOptions);
        typeAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadFailure() {
        // The retry action on the bad-network status calls refresh.
        mRrsv.showBadNetwork(() -> {
            getPresenter().refresh();
        }).setVisibility(View.VISIBLE);
    }

    @Override
    public void showCategories(List<HomeTeachCourse> grades) {
        gradeCourses = grades;
        gradeAdapter.setData(gradeCourses);
        gradeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open filter menu and leaves the screen only when no menu is
        // showing.
        if (dropDownMenu.isShowing()) {
            dropDownMenu.closeMenu();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public String getTeachType() {
        return selectedType;
    }

    @Override
    public void clearData() {
        // Only hides the status view; the list contents stay as they are.
        mRrsv.setVisibility(View.GONE);
    }

    @Override
    public String getClassId() {
        return gradeId;
    }
}
