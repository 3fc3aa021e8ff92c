/*
 * Shows one practice tab's page. It parses the full tab list passed in its arguments and picks the
 * entry at its own position. From that entry it derives a menu title, an optional value picker and
 * the id to query. updateChildren sets the shared id and selectable lists, then loadKnowledgeTree
 * posts that id and fills the RecyclerView's adapter with the returned tree. Choosing another
 * value in the popup replaces id and reloads the list.
 */
package com.telvito.zhaojiajiao.question.practice;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talrinex.common.Config;
import com.talrinex.common.util.Base64;
import com.talrinex.common.util.ScreenUtils;
import com.talrinex.data.model.ChildBeanX;
import com.talrinex.data.model.PracticeTabModel;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.adapter.PracticeListAdapter;
import com.telvito.zhaojiajiao.base.BaseFragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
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

public class PracticeChildFragment extends BaseFragment {
    /**
     * Argument keys written by newInstanceWithArgs; initViews reads ARG_DATA and ARG_POSITION
     * back.
     */
    public static final String ARG_DATA = "PARAM_DATA";
    public static final String ARG_ID = "PARAM_ID";
    public static final String ARG_POSITION = "PARAM_POSITION";

    @BindView(R.id.listRy)
    public RecyclerView recyclerView;
    @BindView(R.id.tvMenu)
    public TextView tvMenu;
    @BindView(R.id.tvValue)
    public TextView tvValue;

    /**
     * Id posted to the knowledge tree endpoint. updateChildren sets it from the tab's first child
     * or first sub-item, and picking a value replaces it.
     */
    public String id;
    /**
     * JSON text of the whole tab list, taken from ARG_DATA.
     */
    public String data;
    /**
     * Index into tabList of the tab this page shows.
     */
    public int position;
    public PracticeFragment parentFragment;
    public List<PracticeTabModel> tabList = new ArrayList<>();
    public List<PracticeTabModel> knowledgeTree = new ArrayList<>();
    /**
     * Flattened sub-items of the tab's children, in order. Their titles fill the popup, and the
     * first one is shown by default.
     */
    public List<ChildBeanX> selectableChildren = new ArrayList<>();
    public List<ChildBeanX> allChildren = new ArrayList<>();
    public PracticeListAdapter listAdapter;

    public static PracticeChildFragment newInstance() {
        return new PracticeChildFragment();
    }

    /**
     * Packs the id, the page position and the serialized tab list into arguments. initViews reads
     * tab data only from these, so pages are created through this factory.
     */
    public static PracticeChildFragment newInstanceWithArgs(String id, int position, String data) {
        Bundle args = new Bundle();
        args.putString(ARG_ID, id);
        args.putString(ARG_DATA, data);
        args.putInt(ARG_POSITION, position);
        PracticeChildFragment fragment = new PracticeChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Resets both lists and the value text first, so switching tabs leaves no stale entries; tabs
     * whose isNnext is not 0 keep the lists empty. Example: children A (sub-items a1, a2) and B
     * give tvMenu A's title, tvValue a1's title and id a1's id. With no sub-items, tvValue is
     * hidden and id stays A's id. A tab with no child list hides tvValue and leaves id unchanged.
     */
    private void updateChildren(int position) {
        selectableChildren.clear();
        allChildren.clear();
        tvValue.setText("");
        if (tabList.get(position).getChild() != null) {
            if (tabList.get(position).getIsNnext() == 0) {
                if (tabList.get(position).getChild() != null && tabList.get(position).getChild().size() > 0) {
                    for (int i = 0; i < tabList.get(position).getChild().size(); i++) {
                        // Flattens the grandchildren, so every sub-item of every child becomes a
                        // selectable value. For example, two children with 3 and 2 sub-items give
                        // 5 entries; a child without sub-items gives none.
                        if (tabList.get(position).getChild().get(i).getChild() != null) {
                            selectableChildren.addAll(tabList.get(position).getChild().get(i).getChild());
                        }
                    }
                }
                allChildren.addAll(tabList.get(position).getChild());
            }
            // Reads the first child without a size check, so a non-null child list is expected to
            // hold at least one entry.
            tvMenu.setText(tabList.get(position).getChild().get(0).getTitle());
            id = tabList.get(position).getChild().get(0).getId();
            // A sub-item overrides the child's id, so the query uses the most specific level
            // available.
            if (selectableChildren != null && selectableChildren.size() > 0) {
                tvValue.setVisibility(View.VISIBLE);
                tvValue.setText(selectableChildren.get(0).getTitle());
                id = selectableChildren.get(0).getId();
            } else {
                tvValue.setVisibility(View.GONE);
            }
        } else {
            tvValue.setVisibility(View.GONE);
        }

    }

    /**
     * Posts the current id and replaces the adapter's contents with the returned tree. The loading
     * indicator is dismissed in onFailure and on every reply.
     */
    private void loadKnowledgeTree() {
        showLoading();
        OkHttpClient client = new OkHttpClient();
        // The form field "id" carries the current id, which must be set before each call.
        FormBody requestBody = new FormBody.Builder().add("id", id).build();
        Request request = new Request.Builder().post(requestBody).url(Config.sApiUrl + "exam/u/exKnowTree").build();
        // enqueue runs the request off the main thread and calls back on an OkHttp worker thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThreadIfAdded(() -> {
                    PracticeChildFragment.this.dismissLoading();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Dialog.dismiss() posts itself to the main thread, so every reply ends the loading.
                PracticeChildFragment.this.dismissLoading();
                // The body is Base64 text. It is decoded and then read as JSON carrying statusCode
                // and success fields.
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
                    Log.i("assfsf", data);
                    JSONObject json = JSON.parseObject(data);
                    if (json != null) {
                        int code = json.getInteger("statusCode");
                        boolean success = json.getBoolean("success");
                        // Only success true together with statusCode 1 updates the list; any other
                        // reply leaves the previous items shown.
                        if (success && code == 1) {
                            final String resultData = json.getString("data");
                            Gson parser = new Gson();
                            // View and adapter changes go through runOnUiThreadIfAdded, since this
                            // callback runs off the main thread.
                            runOnUiThreadIfAdded(() -> {
                                PracticeChildFragment.this.dismissLoading();
                                knowledgeTree = parser.fromJson(resultData, new PracticeTabListToken(this).getType());
                                // Clears and refills the adapter's own list in place, then
                                // notifies it so the RecyclerView redraws every row.
                                listAdapter.getData().clear();
                                listAdapter.getData().addAll(knowledgeTree);
                                listAdapter.notifyDataSetChanged();
                            });
                        }
                    }
                }
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_practice_child;
    }

    @Override
    public void initViews() {
        super.initViews();
        Bundle args = getArguments();
        if (args != null) {
            data = args.getString(ARG_DATA);
            // Position defaults to 0 when the argument is absent.
            position = args.getInt(ARG_POSITION, 0);
        }
        Gson parser = new Gson();
        // Restores the whole tab list; this page's entry is the one at position.
        tabList = parser.fromJson(data, new TypeToken<List<PracticeTabModel>>() {
        }.getType());
        // Must run before loadKnowledgeTree, which posts the id that updateChildren sets.
        updateChildren(position);
        // The adapter starts empty and is filled by the server reply.
        listAdapter = new PracticeListAdapter(new ArrayList<>());
        recyclerView.setAdapter(listAdapter);
        loadKnowledgeTree();
        tvValue.setOnClickListener(v -> {
            // Titles are copied in list order, so a popup row index is also an index into
            // selectableChildren.
            String[] items = new String[selectableChildren.size()];
            for (int i = 0; i < selectableChildren.size(); i++) {
                items[i] = selectableChildren.get(i).getTitle();
            }
            // Popup height is capped at 300dp, converted to pixels. The lambda's position is the
            // picked row, not the page's position field.
            new XPopup.Builder(getContext()).isCenterHorizontal(true).maxHeight(ScreenUtils.dp2px(300)).asCenterList("请选择", items, (position, text) -> {
                // Takes the sub-item at the chosen row and refetches the tree for it.
                id = selectableChildren.get(position).getId();
                tvValue.setText(text);
                loadKnowledgeTree();
            }).show();
        });

    }


}
