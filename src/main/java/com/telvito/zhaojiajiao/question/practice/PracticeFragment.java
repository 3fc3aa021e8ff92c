/*
 * Hosts the practice screen's tab strip and pager. initViews fetches the tab tree, and on success
 * setupTabLayout builds one PracticeChildFragment page per tab. Each page receives the whole tab
 * list as JSON along with its own index. showTabChildren updates this fragment's own menu and
 * value labels when a tab is selected, and tab text is restyled through custom views as selection
 * changes. tabs is replaced only on the main thread, right before the pager is built from it.
 */
package com.telvito.zhaojiajiao.question.practice;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talrinex.common.Config;
import com.talrinex.common.util.Base64;
import com.talrinex.common.util.GsonUtils;
import com.talrinex.common.util.ScreenUtils;
import com.talrinex.common.widget.tab.TabLayout;
import com.talrinex.data.model.ChildBeanX;
import com.talrinex.data.model.PracticeTabModel;
import com.telvito.zhaojiajiao.MainActivity;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.base.BaseFragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import app.practice.tabs.PracticeTabListToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PracticeFragment extends BaseFragment {
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.tvMenu)
    public TextView tvMenu;
    @BindView(R.id.tvValue)
    public TextView tvValue;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    /**
     * Used so network callbacks can post work to the main thread; initViews sets it before
     * loadTabs runs.
     */
    public MainActivity activity;
    /**
     * Tab tree from the server; it stays empty until loadTabs succeeds.
     */
    public List<PracticeTabModel> tabs = new ArrayList<>();
    public OnValueSelectedListener valueListener;
    /**
     * Children of the selected tab, filled only when that tab's isNnext is 0.
     */
    public List<ChildBeanX> currentChildren = new ArrayList<>();
    public List<ChildBeanX> allChildren = new ArrayList<>();


    public static PracticeFragment newInstance() {
        return new PracticeFragment();
    }

    /**
     * Posts an empty form to the type tree endpoint. A failed request does nothing, so no pager
     * adapter is set.
     */
    private void loadTabs() {
        OkHttpClient client = new OkHttpClient();
        FormBody requestBody = new FormBody.Builder().build();
        Request request = new Request.Builder().post(requestBody).url(Config.sApiUrl + "exam/u/exTypeTree").build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is Base64 text that decodes to JSON. Only success true with statusCode
                // 1 replaces the tabs.
                String content = response.body().string();
                if (!TextUtils.isEmpty(content)) {
                    byte[] bytes = Base64.decode(content);
                    String data = "";
                    if (bytes != null && bytes.length > 0) {
                        data = new String(Base64.decode(content));
                        if (TextUtils.isEmpty(data)) {
                            return;
                        }
                    }
                    JSONObject json = JSON.parseObject(data);
                    if (json != null) {
                        int code = json.getInteger("statusCode");
                        boolean success = json.getBoolean("success");
                        if (success && code == 1) {
                            final String resultData = json.getString("data");
                            Gson parser = new Gson();
                            // Parsing happens on the OkHttp worker thread; only the assignment and
                            // the view setup move to the main thread.
                            List<PracticeTabModel> list = parser.fromJson(resultData, new PracticeTabListToken(this).getType());
                            // Assigning tabs here, on the main thread, keeps it in step with the
                            // adapter that setupTabLayout builds from it.
                            activity.runOnUiThread(() -> {
                                tabs = list;
                                setupTabLayout();

                            });
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Fills the header for the tab at position. tvMenu shows the first child's title, and tvValue
     * shows only that first child's first sub-item, or is hidden when there is none or isNnext is
     * not 0. Example: first child A with sub-items a1 and a2 shows A and a1. A tab without a child
     * list only clears tvValue's text.
     */
    private void showTabChildren(int position) {
        currentChildren.clear();
        allChildren.clear();
        tvValue.setText("");
        if (tabs.get(position).getChild() != null) {
            if (tabs.get(position).getIsNnext() == 0) {
                currentChildren.addAll(tabs.get(position).getChild());
                allChildren.addAll(tabs.get(position).getChild());
            }
            // Expects at least one child whenever the child list is non-null.
            tvMenu.setText(tabs.get(position).getChild().get(0).getTitle());
            if (currentChildren != null && currentChildren.size() > 0) {
                if (currentChildren.get(0).getChild() != null && currentChildren.get(0).getChild().size() > 0) {
                    tvValue.setVisibility(View.VISIBLE);
                    tvValue.setText(currentChildren.get(0).getChild().get(0).getTitle());
                } else {
                    tvValue.setVisibility(View.GONE);
                }
            } else {
                tvValue.setVisibility(View.GONE);
            }
        }
    }

    /**
     * applyDimension with COMPLEX_UNIT_PX returns 16 unchanged, so the label is 16sp, bold, black
     * and centred, carrying the tab's own text.
     */
    private void styleSelectedTab(TabLayout.Tab tab) {
        TextView tabView = new TextView(getActivity());
        tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16, getActivity().getResources().getDisplayMetrics()));
        tabView.setTypeface(Typeface.DEFAULT_BOLD);//加粗
        tabView.setTextColor(getActivity().getResources().getColor(R.color.black));
        tabView.setText(tab.getText());
        tabView.setGravity(Gravity.CENTER);
        tab.setCustomView(tabView);
    }

    /**
     * Scrollable mode lets tabs overflow horizontally; the indicator is 40dp wide, converted to
     * pixels.
     */
    private void setupTabLayout() {
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setIndicatorWidth(ScreenUtils.dp2px(40));
        // FragmentStatePagerAdapter may destroy off-screen pages and recreate them through
        // getItem, so each page is built only from its arguments.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return tabs.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Every page gets the full list serialized again plus its index. The tab at
                // position must have at least one child to supply the id argument.
                return PracticeChildFragment.newInstanceWithArgs(tabs.get(position).getChild().get(0).getId(), position, GsonUtils.fromObject(tabs));
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabs.get(position).getTitle();
            }
        });
        // Links tab titles and selection to the pager; the titles come from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Drops any custom view first, so the selected tab shows the layout's default
                // view, while any other tab gets the grey label built below.
                tab.setCustomView(null);
                if (tab.isSelected()) {
                    // Refreshes this fragment's header labels from the newly selected tab.
                    showTabChildren(tab.getPosition());
                } else {
                    TextView textView = new TextView(getActivity());
                    // The PX conversion leaves 14 unchanged, giving 14sp grey text.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, getActivity().getResources().getDisplayMetrics()));
                    textView.setTypeface(Typeface.DEFAULT);
                    textView.setTextColor(getActivity().getResources().getColor(R.color.color_C3C3C3));
                    textView.setText(tab.getText());
                    textView.setGravity(Gravity.CENTER);
                    tab.setCustomView(textView);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // An unselected tab is given a grey 14sp label in place of its previous view.
                tab.setCustomView(null);
                TextView textView = new TextView(getActivity());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, getActivity().getResources().getDisplayMetrics()));
                textView.setTypeface(Typeface.DEFAULT);
                textView.setTextColor(getActivity().getResources().getColor(R.color.color_C3C3C3));
                textView.setText(tab.getText());
                textView.setGravity(Gravity.CENTER);
                tab.setCustomView(textView);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Keeps the listener in valueListener, replacing any earlier one.
     */
    public void setOnValueSelectedListener(OnValueSelectedListener listener) {
        this.valueListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_practice;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The cast requires the fragment to be attached to a MainActivity. It must happen before
        // loadTabs, whose callback uses activity.
        activity = (MainActivity) getActivity();
        loadTabs();
    }

    public interface OnValueSelectedListener {
        void onValueSelected(String id);
    }
}
