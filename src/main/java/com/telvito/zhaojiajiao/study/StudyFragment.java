/*
 * Shows course categories as swipeable tabs and lets the user choose which branch of a category
 * tree feeds them. initViews builds the popup adapter, restores the saved name and calls
 * loadCourseTree, whose response fills the popup list and sets selectedId from a default node or
 * the saved id. loadSubCategories posts that id as pid, and its result replaces classifications
 * and rebuilds the pager through setupTabs, with one StudyChildFragment per category. A child
 * picked in the popup is saved, shown in tvName and reloads the tabs, so callbacks and clicks meet
 * in classifications, selectedId and adapter.
 */
package com.telvito.zhaojiajiao.study;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.talrinex.common.util.Base64;
import com.talrinex.common.util.ScreenUtils;
import com.talrinex.common.util.Tt;
import com.talrinex.common.widget.tab.TabLayout;
import com.talrinex.data.common.preference.PreferencesRepository;
import com.talrinex.data.model.ClassificationModel;
import com.talrinex.data.model.NetResponse;
import com.lxj.xpopup.core.CenterPopupView;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.adapter.ClassificationAdapter;
import com.telvito.zhaojiajiao.base.BaseFragment;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class StudyFragment extends BaseFragment{

    @BindView(R.id.homeTab)
    public TabLayout homeTab;
    @BindView(R.id.homeViewPager)
    public ViewPager homeViewPager;
    @BindView(R.id.tvName)
    public TextView tvName;
    /**
     * Created in initViews together with animTypes, so showDrawerPopup only works after initViews
     * has run.
     */
    public XPopup.Builder popupBuilder;
    public PopupAnimation[] animTypes;
    /**
     * Built once in initViews and reused on every showDrawerPopup call, so its list always shows
     * the one shared adapter.
     */
    public DrawerPopup drawerPopup = null;
    /**
     * Source of the pager pages; the pager adapter reads this field live in getCount, getItem and
     * getPageTitle, so it is replaced only on the UI thread and then followed by setupTabs.
     */
    public List<ClassificationModel> classifications = new ArrayList<>();
    public ClassificationAdapter adapter;
    /**
     * The pid sent to loadSubCategories; it comes from the default tree node, the saved SELECT_ID
     * value or a popup pick, whichever was set last.
     */
    public String selectedId;
    /**
     * Read from preferences once in initViews; when non-empty it wins over the default node's name
     * as the tvName label.
     */
    public String selectedName;
    /**
     * With no categories it does nothing and leaves the current pager as it is; otherwise it
     * installs a new pager adapter over classifications and relinks the tabs.
     */
    private void setupTabs() {
        if(classifications!=null && classifications.size()>0){
            homeTab.setIndicatorWidth(ScreenUtils.dp2px(20.0F));
            homeTab.setTabMode(TabLayout.MODE_SCROLLABLE);
            homeViewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {

                @Override
                public int getCount() {
                    return classifications.size();
                }

                @NonNull
                @Override
                public Fragment getItem(int i) {
                    return StudyChildFragment.newInstance(classifications.get(i).getId()+"");
                }

                @Nullable
                @Override
                public CharSequence getPageTitle(int position) {
                    return classifications.get(position).getCname();
                }
            });
            // A limit equal to the page count keeps every page alive once created; with 5
            // categories all 5 child fragments stay in memory rather than being rebuilt on swipe.
            homeViewPager.setOffscreenPageLimit(classifications.size());
            // Called after setAdapter so the tab layout builds one tab per page, titled from
            // getPageTitle.
            homeTab.setupWithViewPager(homeViewPager);
        }
    }
    public static StudyFragment newInstance() {
        return new StudyFragment();
    }



    /**
     * The first PopupAnimation constant is used; back press closes the popup and a shadow covers
     * the screen behind it.
     */
    private void showDrawerPopup() {
        popupBuilder.popupAnimation(animTypes[0])
                .dismissOnBackPressed(true).hasShadowBg(true)
                .asCustom(drawerPopup)
                .show();
    }
    /**
     * Declared as an inner class so it can reach the fragment's adapter when the popup view is
     * built.
     */
    public class DrawerPopup extends CenterPopupView {
        public DrawerPopup(@NonNull Context context) {
            super(context);
        }

        public View closeButton;

        @Override
        public int getImplLayoutId() {
            return R.layout.custom_drawer_popup;
        }

        public RecyclerView drawRecycler;
        @Override
        public void onCreate() {
            super.onCreate();
            closeButton = findViewById(R.id.ivClose);
            drawRecycler=findViewById(R.id.drawRy);
            drawRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            drawRecycler.setAdapter(adapter);
            closeButton.setOnClickListener(view -> dismiss());
        }
    }
    /**
     * Posts an empty form to the tree endpoint asynchronously; the result only fills the popup
     * list and picks an id, and the tabs come from the follow-up loadSubCategories call.
     */
    public void loadCourseTree() {
        OkHttpClient client = new OkHttpClient();
        FormBody requestBody =new FormBody.Builder().build();
        Request request = new Request.Builder()
                .url("http://api.courses.example/appManage/app/evideo/u/treeCourseCategory")
                .post(requestBody)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThreadIfAdded(() -> Tt.show(getActivity(),e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String res = response.body().string();
                // An empty body or empty decoded text ends the call silently, with no message and
                // no change to the screen.
                if(TextUtils.isEmpty(res)){
                    return;
                }
                // the response body is Base64-encoded JSON
                final String textResult = new String(Base64.decode(res));
                if(TextUtils.isEmpty(textResult)){
                    return;
                }
                Log.i("TAG__+", textResult);
                // Gson parse errors in this block are printed and dropped, leaving the popup list
                // and tabs unchanged.
                try {
                    Gson gson = new Gson();
                    NetResponse<List<ClassificationModel>> netResponse = gson.fromJson(textResult, new TypeToken<NetResponse<List<ClassificationModel>>>(){}.getType());
                    // A reply counts only when isSuccess is true and the status code is exactly 1;
                    // otherwise the server message is shown, or a fixed fallback text when parsing
                    // gave null.
                    if(netResponse==null || !netResponse.isSuccess() ||netResponse.getStatusCode()!=1 ){
                        runOnUiThreadIfAdded(() -> Tt.show(getActivity(),netResponse!=null?netResponse.getMessage():"数据有误"));
                        return;
                    }
                    // netResponse is non-null here, so the server message is always the one shown.
                    if(netResponse.getData()==null ||  netResponse.getData().size()<=0){
                        runOnUiThreadIfAdded(() -> Tt.show(getActivity(),netResponse!=null?netResponse.getMessage():"暂无数据"));
                        return;
                    }
                    List<ClassificationModel> data  =netResponse.getData();

                    // OkHttp runs this callback on a background thread, so the view and list
                    // updates are posted through runOnUiThreadIfAdded.
                    runOnUiThreadIfAdded(() -> {
                        if(data.size()>1 && data.get(1).getChild()!=null && data.get(1).getChild().size()>1){
                            // The default selection is the second child of the second top-level
                            // category (index 1 at both levels). A smaller tree has no default, and
                            // only a saved pick (or one made in the popup) loads tabs.
                            selectedId= data.get(1).getChild().get(1).getId();
                            // A saved name wins over the default node's name, so the label matches
                            // the saved id that is restored a few lines below.
                            if(!TextUtils.isEmpty(selectedName)){
                                tvName.setText(selectedName);
                            }else{
                                tvName.setText(data.get(1).getChild().get(1).getCname());
                            }

                        }
                        // Top-level categories are appended to the adapter's list, not swapped in.
                        adapter.getData().addAll(data);
                        adapter.notifyDataSetChanged();
                        // A saved id overrides the default, so a tree with 2 top-level nodes and 3
                        // children under the second still opens the last picked category rather
                        // than the second child.
                        String savedId=PreferencesRepository.getDefaultInstance().getString("SELECT_ID","");
                        if(!TextUtils.isEmpty(savedId)){
                            selectedId=savedId;
                        }
                        // With neither a default nor a saved id, no sub-categories are requested
                        // and the pager stays empty until a popup pick.
                        if(!TextUtils.isEmpty(selectedId)){
                            loadSubCategories(selectedId);
                        }

                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Uses the same decode and status checks as loadCourseTree; a failed, empty or unparsable
     * reply leaves the current tabs as they are.
     */
    public void loadSubCategories(String pid) {
        OkHttpClient client = new OkHttpClient();
        FormBody requestBody =new FormBody.Builder()
                .add("pid",pid)
                .build();
        Request request = new Request.Builder()
                .url("http://api.courses.example/appManage/app/evideo/u/listCourseCategory")
                .post(requestBody)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThreadIfAdded(() -> Tt.show(getActivity(),e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String res = response.body().string();
                if(TextUtils.isEmpty(res)){
                    return;
                }
                // the response body is Base64-encoded JSON
                final String textResult = new String(Base64.decode(res));
                if(TextUtils.isEmpty(textResult)){
                    return;
                }
                Log.i("TAG__+", textResult);
                try {
                    Gson gson = new Gson();
                    NetResponse<List<ClassificationModel>> netResponse = gson.fromJson(textResult, new TypeToken<NetResponse<List<ClassificationModel>>>(){}.getType());
                    if(netResponse==null || !netResponse.isSuccess() ||netResponse.getStatusCode()!=1 ){
                        runOnUiThreadIfAdded(() -> Tt.show(getActivity(),netResponse!=null?netResponse.getMessage():"数据有误"));
                        return;
                    }
                    if(netResponse.getData()==null ||  netResponse.getData().size()<=0){
                        runOnUiThreadIfAdded(() -> Tt.show(getActivity(),netResponse!=null?netResponse.getMessage():"暂无数据"));
                        return;
                    }
                    List<ClassificationModel> data  =netResponse.getData();

                    runOnUiThreadIfAdded(() -> {
                        classifications.clear();
                        if(data!=null && data.size()>0){
                            // The received list becomes the tab source, and setupTabs rebuilds the
                            // pager and tab titles from it.
                            classifications=data;
                            setupTabs();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();
        adapter = new ClassificationAdapter(new ArrayList<>());
        drawerPopup = new DrawerPopup(getContext());
        popupBuilder = new XPopup.Builder(getContext());
        animTypes = PopupAnimation.values();
        selectedName=PreferencesRepository.getDefaultInstance().getString("SELECT_NAME","");
        if(!TextUtils.isEmpty(selectedName)){
            tvName.setText(selectedName);
        }
        // Stores the picked name and id under SELECT_NAME and SELECT_ID so the next start restores
        // them, then reloads the tabs for that id and closes the popup.
        adapter.setOnChildClickListener((id, name, pid) -> {
            adapter.refresh();
            PreferencesRepository.getDefaultInstance().setString("SELECT_NAME",name);
            PreferencesRepository.getDefaultInstance().setString("SELECT_ID",id);
            tvName.setText(name);
            selectedId=id;
            loadSubCategories(id);
            drawerPopup.dismiss();
        });
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDrawerPopup();
            }
        });
        // Started last, once the adapter that its response fills already exists.
        loadCourseTree();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tongbu;
    }
}
