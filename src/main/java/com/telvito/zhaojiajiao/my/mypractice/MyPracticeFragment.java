/*
 * Shows a paged list of MyPracticeListModel records requested for the logged-in user id. The list
 * grows on pull-up and starts over on pull-down. initViews builds the adapter, starts the first
 * load and wires both pull gestures: each gesture sets pageNo and loadMore, then calls
 * loadPractices to post the page request. The OkHttp callback decodes the Base64 reply and parses
 * it as JSON. On the UI thread it ends the pull and either replaces or extends practiceList before
 * copying it into the adapter. pageNo and loadMore are shared between the gesture handlers and the
 * callbacks of the request in flight.
 */
package com.telvito.zhaojiajiao.my.mypractice;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talrinex.common.Config;
import com.talrinex.common.util.Base64;
import com.talrinex.data.model.MyPracticeListModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telvito.zhaojiajiao.AppImpl;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.adapter.MyPracticeHistoryAdapter;
import com.telvito.zhaojiajiao.base.BaseFragment;
import com.telvito.zhaojiajiao.weight.RequestResultStatusView;

import app.mypractice.loader.MyPracticeListToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MyPracticeFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    public RecyclerView mRv;
    @BindView(R.id.srl)
    public SmartRefreshLayout mSrl;
    @BindView(R.id.emptyView)
    public RequestResultStatusView mRrsv;

    public MyPracticeHistoryAdapter adapter;
    /**
     * Holds every row loaded so far; a refresh replaces it with the new page, a load-more appends
     * to it, and the adapter's data is then rebuilt from it.
     */
    public List<MyPracticeListModel> practiceList = new ArrayList<>();
    /**
     * Page to request next, starting at 1: refresh resets it to 1, load-more raises it by one
     * before the request, and a failed load-more lowers it again.
     */
    public int pageNo = 1;
    /**
     * Tells the reply handlers whether the request in flight came from pull-up (true) or from
     * pull-down or the first load (false), which picks finishLoadMore or finishRefresh and append
     * or replace.
     */
    public boolean loadMore;


    public static MyPracticeFragment newInstance() {
        return new MyPracticeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_practice;
    }

    @Override
    public void initViews() {
        super.initViews();
        adapter = new MyPracticeHistoryAdapter(new ArrayList<>());
        mRv.setAdapter(adapter);
        // The first load runs with pageNo 1 and loadMore false, so its reply is handled like a
        // pull-down refresh.
        loadPractices();
        mSrl.setOnRefreshListener(refreshLayout -> {
            pageNo = 1;
            loadMore = false;
            loadPractices();
        });
        mSrl.setOnLoadMoreListener(refreshLayout -> {
            pageNo++;
            loadMore = true;
            loadPractices();
        });
    }

    private void loadPractices() {
        showLoading();

        OkHttpClient okHttpClient = new OkHttpClient();//创建OkHttpClient对象。
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("pageNo", "" + pageNo);
        // Page size is fixed at 10; a reply is only shown as a list when its pageSize is also 10.
        builder.add("pageSize", "" + 10);
        builder.add("uid", AppImpl.getInstance().getLoginUserId());
        FormBody formBody = builder.build();//创建表单请求体
        //创建Request
        Request request = new Request.Builder().url(Config.sApiUrl + "exam/myDoKpList").post(formBody).build();

        Call call = okHttpClient.newCall(request);//创建Call对象
        //发送请求
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThreadIfAdded(() -> {
                    dismissLoading();
                    // The pull ends as failed; a failed load-more gives its page number back, so
                    // the next pull asks for the same page.
                    if (!loadMore) {
                        mSrl.finishRefresh(false);
                    } else {
                        pageNo--;
                        mSrl.finishLoadMore(false);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Runs on OkHttp's callback thread; the view changes below are handed to
                // runOnUiThreadIfAdded.
                dismissLoading();
                String result = response.body().string();

                if (!TextUtils.isEmpty(result)) {
                    byte[] decode = Base64.decode(result);

                    String data = "";
                    if (decode != null && decode.length > 0) {
                        // Decodes the body a second time and builds the text with the platform
                        // default charset; if the decoded bytes were null or empty, data stays
                        // empty and still goes to the parser.
                        data = new String(Base64.decode(result));
                        if (TextUtils.isEmpty(data)) return;
                    }
                    Log.i("assfsf", data);
                    JSONObject object = JSON.parseObject(data);
                    if (object != null) {

                        // The reply must carry both statusCode and success, since their boxed
                        // values are unboxed into primitives here.
                        int statusCode = object.getInteger("statusCode");
                        boolean success = object.getBoolean("success");
                        // Only a reply with success true and statusCode 1 changes the screen. Any
                        // other reply ends the pull as failed.
                        if (success && statusCode == 1) {
                            runOnUiThreadIfAdded(() -> {
                                if (!loadMore) {
                                    mSrl.finishRefresh(0);
                                } else {
                                    mSrl.finishLoadMore(0);
                                }
                                JSONObject dataObject = object.getJSONObject("data");
                                String list = dataObject.getString("list");
                                if (!TextUtils.isEmpty(list)) {
                                    // A reply whose data.pageSize is not 10 shows the empty view
                                    // instead, even when list has content.
                                    if (dataObject.getInteger("pageSize") == 10) {
                                        mRrsv.setVisibility(View.GONE);
                                        Gson gson = new Gson();
                                        TypeToken<List<MyPracticeListModel>> typeToken = new MyPracticeListToken(this);
                                        List<MyPracticeListModel> practices = gson.fromJson(list, typeToken.getType());
                                        if (!loadMore) {
                                            practiceList.clear();
                                            // On refresh the parsed page becomes the whole list:
                                            // with pageNo 1 and 10 rows, practiceList ends with
                                            // exactly those 10.
                                            practiceList = practices;
                                            adapter.getData().clear();

                                        } else {
                                            // On load-more the page is appended: after pages 1 and
                                            // 2 of 10 rows each, practiceList holds 20 and the
                                            // adapter is refilled with all 20.
                                            practiceList.addAll(practices);
                                            adapter.getData().clear();
                                        }
                                        adapter.getData().addAll(practiceList);

                                        adapter.notifyDataSetChanged();
                                    } else {
                                        mRrsv.setVisibility(View.VISIBLE);
                                        mRrsv.showEmpty();
                                    }
                                } else {
                                    // An empty list string ends a load-more and turns off further
                                    // loading; this branch runs for refresh replies too.
                                    mSrl.finishLoadMore(0);
                                    mSrl.setNoMoreData(true);
                                }

                            });
                        } else {
                            // A refused reply ends the pull as a failed request does.
                            onFailure(call, null);
                        }
                    }
                }
            }
        });
    }

}
