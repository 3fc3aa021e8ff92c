/*
 * Shows the study courses of one category and opens a course's detail screen on tap. newInstance
 * puts the category id into the arguments, onCreate reads it back, and initViews creates the
 * adapter before it posts the id as "pid". The reply body is Base64 text that decodes to JSON for
 * NetResponse<StudyListModel>. The list is shown only on success with statusCode 1 and non-null
 * data. Every UI change from the OkHttp callback goes through runOnUiThreadIfAdded.
 */
package com.telvito.zhaojiajiao.study;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrinex.common.util.Base64;
import com.talrinex.common.util.Tt;
import com.talrinex.data.model.NetResponse;
import com.talrinex.data.model.StudyListModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.adapter.StudyCourseAdapter;
import com.telvito.zhaojiajiao.base.BaseFragment;
import com.telvito.zhaojiajiao.coursedetail.CourseDetailActivity;
import com.telvito.zhaojiajiao.weight.RequestResultStatusView;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class StudyChildFragment extends BaseFragment {

    /**
     * newInstance writes the category id under this key and onCreate reads it back with the same
     * key.
     */
    public static final String EXTRA_CATEGORY_ID = "COURSENAME";

    @BindView(R.id.homeChildRy)
    public RecyclerView mRy;
    @BindView(R.id.rrsv)
    public RequestResultStatusView mRrsv;

    public StudyCourseAdapter adapter;
    public String categoryId;

    /**
     * Replaces all rows with the page's list; callers post it through runOnUiThreadIfAdded because
     * it touches the adapter.
     */
    private void showList(StudyListModel studyListModel) {
        adapter.getData().clear();
        adapter.getData().addAll(studyListModel.getList());
        adapter.notifyDataSetChanged();
    }

    public static StudyChildFragment newInstance(String categoryId) {

        Bundle args = new Bundle();
        args.putString(EXTRA_CATEGORY_ID, categoryId);

        StudyChildFragment fragment = new StudyChildFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, categoryId stays null when loadCourseList adds it as "pid".
        if (getArguments() != null) {
            categoryId = getArguments().getString(EXTRA_CATEGORY_ID);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        adapter = new StudyCourseAdapter(new ArrayList<>());
        mRy.setAdapter(adapter);

        // Runs after the adapter is attached, so a reply can be shown at once.
        loadCourseList();

        adapter.setOnItemViewClickListener((position, bean) -> {
            // The numeric id is turned into a string for the detail screen.
            CourseDetailActivity.launch(getActivity(), bean.getId() + "");
        });
    }

    private void loadCourseList() {
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody formBody = new FormBody.Builder()
                .add("pid", categoryId)
                .build();
        Request request = new Request.Builder()
                .url("http://api.coursehost.example/appManage/app/evideo/u/listCourseList")
                .post(formBody)
                .build();
        // enqueue runs the request and both callbacks off the main thread, which is why each UI
        // step is posted.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThreadIfAdded(() -> {
                    Tt.show(getActivity(), e.getMessage());
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String s = response.body().string();
                // An empty body returns without any message or status view.
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                // the response body is Base64-encoded JSON
                String decodedStr = new String(Base64.decode(s));
                if (TextUtils.isEmpty(decodedStr)) {
                    return;
                }
                Log.i("TAG__+", "列表===" + decodedStr);
                NetResponse<StudyListModel> netResponse = null;
                try {
                    Gson gson = new Gson();
                    netResponse = gson.fromJson(decodedStr, new TypeToken<NetResponse<StudyListModel>>() {
                    }.getType());
                    // All three checks must hold; for example, isSuccess true with statusCode 0
                    // goes to the else branch, which shows the server message as a toast.
                    if (netResponse != null && netResponse.isSuccess() && netResponse.getStatusCode() == 1) {
                        if (netResponse.getData() != null) {
                            StudyListModel model = netResponse.getData();
                            runOnUiThreadIfAdded(() -> {
                                showList(model);
                            });
                        } else {
                            // Copied into a final local so the lambda can capture it; an answer
                            // with no data shows the empty status and the server message.
                            NetResponse<StudyListModel> finalNetResponse = netResponse;
                            runOnUiThreadIfAdded(() -> {
                                mRrsv.showStatus(R.mipmap.icon_empty, "暂无数据").setVisibility(View.VISIBLE);
                                Tt.show(getActivity(), finalNetResponse != null ? finalNetResponse.getMessage() : "暂无数据");
                            });
                        }
                    } else {
                        NetResponse<StudyListModel> finalNetResponse = netResponse;
                        runOnUiThreadIfAdded(() -> {
                            Tt.show(getActivity(), finalNetResponse != null ? finalNetResponse.getMessage() : "数据有误");
                        });
                    }
                } catch (Exception e) {
                    // A parse failure is only printed, so the screen keeps whatever it showed
                    // before.
                    e.printStackTrace();
                }

            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.home_child_fragment;
    }
}
