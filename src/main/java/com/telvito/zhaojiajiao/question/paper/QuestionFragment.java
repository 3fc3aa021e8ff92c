/*
 * Lists exam papers in a refreshable, paged RecyclerView, filtered by four drop-down menus (area,
 * year, paper type, course) and a search keyword. The presenter pulls the current filters through
 * the getPaperType, getYear, getAreaName, getCourseId and getPaperTitle getters. It pushes results
 * back through showMenu, showList, appendList, showEmpty, showLoadFailure and the refresh
 * callbacks. Menu picks, typing and the search button only change the selected fields and keyword;
 * a reload then asks the presenter to fetch again with those values. initViews builds the menu
 * adapters before requesting the menu options, because showMenu writes into those adapters.
 */
package com.telvito.zhaojiajiao.question.paper;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrinex.data.model.PaperListModel;
import com.talrinex.data.model.PaperMenuListModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telvito.zhaojiajiao.AppImpl;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.adapter.PaperAreaAdapter;
import com.telvito.zhaojiajiao.adapter.PaperCourseAdapter;
import com.telvito.zhaojiajiao.adapter.PaperListAdapter;
import com.telvito.zhaojiajiao.adapter.PaperTypeAdapter;
import com.telvito.zhaojiajiao.base.BaseMvpFragment;
import com.telvito.zhaojiajiao.login.LoginActivity;
import com.telvito.zhaojiajiao.question.QuestionActivity;
import com.telvito.zhaojiajiao.weight.DropDownMenu;
import com.telvito.zhaojiajiao.weight.RequestResultStatusView;

import app.exam.paperlist.PaperListContract;
import app.exam.paperlist.PaperListPresenter;
import app.util.ListJoinUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 真题
 */
public class QuestionFragment extends BaseMvpFragment<PaperListContract.PaperListView, PaperListContract.PaperMenuPresenter>
        implements PaperListContract.PaperListView {
    @BindView(R.id.recyclerView)
    public RecyclerView mRv;
    @BindView(R.id.srl)
    public SmartRefreshLayout mSrl;
    @BindView(R.id.emptyView)
    public RequestResultStatusView mRrsv;
    @BindView(R.id.dropDownMenu)
    public DropDownMenu dropDownMenu;
    @BindView(R.id.edtSearch)
    public EditText edtSearch;
    @BindView(R.id.ivClear)
    public ImageView ivClear;
    @BindView(R.id.tvSearch)
    public TextView tvSearch;
    //地区
    public PaperAreaAdapter areaAdapter;
    //年份
    public PaperAreaAdapter yearAdapter;
    //试卷类型
    public PaperTypeAdapter typeAdapter;
    //科目
    public PaperCourseAdapter courseAdapter;
    public PaperListAdapter paperListAdapter;
    /**
     * Entry i is both the default tab text and the fallback title for the i-th menu view added to
     * menuViews. The order here and the order in initDropDownMenu must therefore agree.
     */
    public String[] filterTitles = {"地区", "年份", "试卷类型", "科目"};
    public List<View> menuViews = new ArrayList<>();
    /**
     * Each of these holds the value last picked in its menu, and the presenter reads it back
     * through the matching getter.
     */
    public String selectedType = "";
    public String selectedYear = "";
    public String selectedArea = "";
    public String selectedCourse = "";
    /**
     * Mirrors edtSearch on every text change, so a reload picks up whatever is typed even before
     * the search button is tapped.
     */
    public String keyword = "";

    public static QuestionFragment newInstance() {
        return new QuestionFragment();
    }

    /**
     * Builds four three-column grid menus, one per filter, in filterTitles order. It then hands
     * the titles, the menus and a centred 20sp TextView content view to dropDownMenu. Every item
     * click follows the same steps: mark the item, store its value, retitle the tab, close the
     * menu and reload.
     */
    private void initDropDownMenu() {
        areaAdapter = new PaperAreaAdapter(new ArrayList<>());

        areaAdapter.setOnItemViewClickListener((position, data) -> {
            areaAdapter.setSelectedIndex(position);
            selectedArea = data;
            // An empty item sets the tab back to its title, e.g. "地区", instead of leaving a blank
            // label.
            dropDownMenu.setTabText(TextUtils.isEmpty(data) ? filterTitles[0] : data);
            dropDownMenu.closeMenu();
            getPresenter().reload();
        });

        RecyclerView areaMenuView = new RecyclerView(getActivity());
        areaMenuView.setBackgroundColor(getResources().getColor(R.color.white));
        areaMenuView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        areaMenuView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        areaMenuView.setAdapter(areaAdapter);
        menuViews.add(areaMenuView);

        //年份
        yearAdapter = new PaperAreaAdapter(new ArrayList<>());

        yearAdapter.setOnItemViewClickListener((position, data) -> {
            yearAdapter.setSelectedIndex(position);
            selectedYear = data;
            dropDownMenu.setTabText(TextUtils.isEmpty(data) ? filterTitles[1] : data);
            dropDownMenu.closeMenu();
            getPresenter().reload();
        });

        RecyclerView yearMenuView = new RecyclerView(getActivity());
        yearMenuView.setBackgroundColor(getResources().getColor(R.color.white));
        yearMenuView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        yearMenuView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        yearMenuView.setAdapter(yearAdapter);
        menuViews.add(yearMenuView);

        //试卷类型
        typeAdapter = new PaperTypeAdapter(new ArrayList<>());

        typeAdapter.setOnItemViewClickListener((position, data) -> {
            typeAdapter.setSelectedIndex(position);
            // Stores the type's value for the query, but shows its label on the tab.
            selectedType = data.getValue();
            dropDownMenu.setTabText(TextUtils.isEmpty(data.getLabel()) ? filterTitles[2] : data.getLabel());
            dropDownMenu.closeMenu();
            getPresenter().reload();
        });

        RecyclerView typeMenuView = new RecyclerView(getActivity());
        typeMenuView.setBackgroundColor(getResources().getColor(R.color.white));
        typeMenuView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        typeMenuView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        typeMenuView.setAdapter(typeAdapter);
        menuViews.add(typeMenuView);

        //科目
        courseAdapter = new PaperCourseAdapter(new ArrayList<>());

        courseAdapter.setOnItemViewClickListener((position, data) -> {
            courseAdapter.setSelectedIndex(position);
            // Stores the course id for the query, while the tab shows the course name.
            selectedCourse = data.getId();
            dropDownMenu.setTabText(TextUtils.isEmpty(data.getName()) ? filterTitles[3] : data.getName());
            dropDownMenu.closeMenu();
            getPresenter().reload();
        });

        RecyclerView courseMenuView = new RecyclerView(getActivity());
        courseMenuView.setBackgroundColor(getResources().getColor(R.color.white));
        courseMenuView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        courseMenuView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        courseMenuView.setAdapter(courseAdapter);
        menuViews.add(courseMenuView);

        TextView contentView = new TextView(getActivity());
        contentView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentView.setGravity(Gravity.CENTER);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

        dropDownMenu.setDropDownMenu(Arrays.asList(filterTitles), menuViews, contentView);
    }

    @Override
    public void initViews() {
        super.initViews();
        // Pull-to-refresh restarts the list through reload. Scrolling to the end asks loadMore for
        // the next page.
        mSrl.setOnRefreshListener(l -> getPresenter().reload());
        mSrl.setOnLoadMoreListener(l -> getPresenter().loadMore());
        mSrl.autoRefresh();
        paperListAdapter = new PaperListAdapter(new ArrayList<>());
        mRv.setAdapter(paperListAdapter);
        // Opening a paper needs a logged-in user. Otherwise the login screen opens and the paper
        // is not launched.
        paperListAdapter.setOnItemViewClickListener((position, data) -> {
            if (!AppImpl.getInstance().isLoggedIn()) {
                LoginActivity.startLoginActivity(getActivity());
            } else {
                QuestionActivity.launch(getActivity(), data.getId());
            }
        });
        // Must run before loadPaperMenu, because showMenu fills these adapters and would find them
        // null otherwise.
        initDropDownMenu();
        getPresenter().loadPaperMenu();
        ivClear.setOnClickListener(v -> {
            // Emptying the text fires afterTextChanged below, which hides this button, clears
            // every filter and reloads. One tap therefore resets the whole search.
            edtSearch.setText("");
            edtSearch.setHint("搜索");
        });
        tvSearch.setOnClickListener(v -> {
            //点击搜索按钮搜索时候，清除之前筛选的搜索条件
            selectedType = "";
            selectedYear = "";
            selectedArea = "";
            selectedCourse = "";
            getPresenter().reload();
        });
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing only updates keyword. A reload happens here only when the field becomes
                // empty, e.g. after deleting the last character; the list then reloads with no
                // filters and no keyword.
                keyword = s.toString();
                if (!TextUtils.isEmpty(s.toString())) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                    selectedType = "";
                    selectedYear = "";
                    selectedArea = "";
                    selectedCourse = "";
                    getPresenter().reload();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_question;
    }

    @Override
    public PaperListContract.PaperMenuPresenter createPresenter() {
        return new PaperListPresenter();
    }

    @Override
    public String getPaperType() {
        return selectedType;
    }

    @Override
    public String getYear() {
        return selectedYear;
    }

    @Override
    public String getAreaName() {
        return selectedArea;
    }

    @Override
    public String getCourseId() {
        return selectedCourse;
    }

    @Override
    public String getPaperTitle() {
        return keyword;
    }

    @Override
    public void showMenu(PaperMenuListModel model) {
        if (model == null) {
            return;
        }
        // A null sub-list keeps that menu's previous items; an empty one empties the menu.
        if (model.getAreaList() != null) {
            areaAdapter.getData().clear();
            // Only the first element is read and split into items.
            if (!model.getAreaList().isEmpty()) {
                areaAdapter.getData().addAll(ListJoinUtils.splitToList(model.getAreaList().get(0)));
            }
            areaAdapter.notifyDataSetChanged();
        }
        if (model.getYearList() != null) {
            yearAdapter.getData().clear();
            if (!model.getYearList().isEmpty()) {
                yearAdapter.getData().addAll(ListJoinUtils.splitToList(model.getYearList().get(0)));
            }
            yearAdapter.notifyDataSetChanged();
        }
        // Type and course options are taken as whole lists. Area and year, by contrast, arrive
        // packed in one string that has to be split.
        if (model.getPaperTypeList() != null) {
            typeAdapter.getData().clear();
            typeAdapter.getData().addAll(model.getPaperTypeList());
            typeAdapter.notifyDataSetChanged();
        }
        if (model.getCourseList() != null) {
            courseAdapter.getData().clear();
            courseAdapter.getData().addAll(model.getCourseList());
            courseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void clearData() {
        // Only hides the status view. The list data itself is left for showList to replace.
        mRrsv.setVisibility(View.GONE);
    }

    @Override
    public void setHasContent(boolean hasContent) {
        // When hasContent is false, this hides the whole refresh layout, including the list.
        mSrl.setVisibility(hasContent ? View.VISIBLE : View.GONE);

    }

    @Override
    public void showList(List<PaperListModel> modelList) {
        // Replaces rather than appends, so a reload drops every page loaded earlier.
        paperListAdapter.getData().clear();
        paperListAdapter.getData().addAll(modelList);
        paperListAdapter.notifyDataSetChanged();
    }

    @Override
    public void appendList(List<PaperListModel> modelList) {
        // Adds the next page after the rows already shown.
        paperListAdapter.getData().addAll(modelList);
        paperListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showEmpty() {
        mRrsv.showStatus(R.mipmap.icon_empty, "暂无数据").setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadFailure() {
        // The retry action calls the presenter's refresh, not reload.
        mRrsv.showBadNetwork(() -> getPresenter().refresh()).setVisibility(View.VISIBLE);
    }

    @Override
    public void setNoMore(boolean isNoMore) {
        mSrl.setNoMoreData(isNoMore);
    }

    @Override
    public void finishRefresh() {
        // A zero delay ends the refresh animation at once. The same holds for finishLoadMore
        // below.
        mSrl.finishRefresh(0);
    }

    @Override
    public void finishLoadMore() {
        mSrl.finishLoadMore(0);
    }
}
