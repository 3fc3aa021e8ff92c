/*
 * Shows the explanation pages for a list of options one at a time, swiping sideways, starting at a
 * chosen index. start packs the options JSON and the index into the intent; preSetup parses them,
 * and initView builds a horizontal, snapping RecyclerView with ParsingAdapter and jumps to that
 * index. Tapping an image in a page opens an ImgDialog for it as an XPopup custom popup through
 * showDialog.
 */
package com.telvito.zhaojiajiao.question;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrinex.common.util.GsonUtils;
import com.talrinex.data.model.SelectOptionsListBean;
import com.google.gson.reflect.TypeToken;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.adapter.ParsingAdapter;
import com.telvito.zhaojiajiao.base.BaseToolbarActivity;
import com.telvito.zhaojiajiao.weight.ImgDialog;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import java.util.List;

public class ParsingActivity extends BaseToolbarActivity {

    public ParsingAdapter adapter;
    public List<SelectOptionsListBean> options;
    public String dataJson;
    public static final String EXTRA_DATA = "data";
    public static final String EXTRA_POSITION = "POSITION";

    @BindView(R.id.answerRy)
    public RecyclerView recyclerView;
    public int position;
    /**
     * These three are rebuilt on each image tap before showDialog reads them.
     */
    public ImgDialog imgDialog = null;
    public XPopup.Builder builder;
    public PopupAnimation[] animations;

    public static void start(Activity activity, String models, int position) {
        Intent intent = new Intent(activity, ParsingActivity.class);
        intent.putExtra(EXTRA_DATA, models);
        intent.putExtra(EXTRA_POSITION, position);
        activity.startActivity(intent);
    }

    @Override
    public int getToolbarContentLayoutId() {
        return R.layout.activity_answer;
    }

    @Override
    public int getNavigationIconRes() {
        return R.mipmap.ic_navi_back;
    }

    @Override
    public String getTitleText() {
        return "试题解析";
    }

    @Override
    public void preSetup() {
        super.preSetup();
        if (getIntent() != null) {
            dataJson = getIntent().getStringExtra(EXTRA_DATA);
            options = GsonUtils.toList(dataJson, new TypeToken<List<SelectOptionsListBean>>() {
            });
            // Without the extra the screen opens on the first page.
            position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        }
    }

    @Override
    public void initView() {
        super.initView();
        adapter = new ParsingAdapter(options);
        // A horizontal layout plus PagerSnapHelper makes each swipe settle on a whole page rather
        // than stopping between two.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(recyclerView);
        // Caches as many off-screen pages as there are options, e.g. 10 options keeps up to 10, so
        // swiping back reuses pages without rebinding them.
        recyclerView.setItemViewCacheSize(options.size());
        // Jumps to the requested page without animation.
        recyclerView.scrollToPosition(position);
        adapter.setImageClickListener((data, position) -> {
            imgDialog = new ImgDialog(getActivity(), data);
            builder = new XPopup.Builder(getActivity());
            // showDialog uses only the first PopupAnimation constant.
            animations = PopupAnimation.values();
            showDialog();
        });
    }

    /**
     * Uses builder, animations and imgDialog, which the image click handler sets just before.
     * Calling this any earlier would find them null.
     */
    private void showDialog() {
        // Back dismisses the popup, and a dimmed shadow sits behind it.
        builder.popupAnimation(animations[0])
                .dismissOnBackPressed(true)
                .hasShadowBg(true)
                .asCustom(imgDialog)
                .show();
    }
}
