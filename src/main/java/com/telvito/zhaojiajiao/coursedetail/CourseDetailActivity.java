/*
 * The detail request reads getCourseId and getCourseKey and may swap in a new key through
 * setDecodedKey before the reply reaches showDetail. showDetail keeps the chapter list and copies
 * it into both the horizontal list and the popup. Every chapter choice, from either place, goes
 * through playChapter by position, which keeps both selections in step with the player. The player
 * follows the activity's pause, resume and destroy.
 */
package com.telvito.zhaojiajiao.coursedetail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinex.data.model.CourseDetailModel;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.adapter.CourseBottomSelectdapter;
import com.telvito.zhaojiajiao.base.BaseMvpActivity;
import com.telvito.zhaojiajiao.weight.RequestResultStatusView;
import com.telvito.zhaojiajiao.weight.video.LandLayoutVideo;

import app.coursedetail.CourseDetailContract;
import app.coursedetail.CourseDetailPresenterImpl;
import app.ui.popup.CourseBottomPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程详情: the course id comes in EXTRA_ID. The detail gives the name, play count, description
 * and the chapters; a chapter picked from the list or from the 选集 popup plays in detailPlayer.
 * Views are bound by CourseDetailActivity_ViewBinding; the comment views stay hidden, as no service
 * holds course comments.
 */
public class CourseDetailActivity extends BaseMvpActivity<CourseDetailContract.CourseDetailView, CourseDetailContract.CourseDetailPresenter>
        implements CourseDetailContract.CourseDetailView {

    public static final String EXTRA_ID = "id";

    public TextView tvCourseName;
    public TextView tvPlayNum;
    public TextView tvDesc;
    public RecyclerView recyclerView;
    public TextView tvSelect;
    public LandLayoutVideo detailPlayer;
    public RecyclerView commentRy;
    public View tvComment;
    public RequestResultStatusView empty;
    public TextView tvAll;
    public TextView tvLike;

    /**
     * Read from the intent once; it stays null when the activity starts without an intent.
     */
    public String courseId;
    /**
     * Sent to the detail request. It starts as the course id and is replaced by setDecodedKey.
     */
    public String courseKey;
    /**
     * Positions coming from the adapter and the popup index into this list; showDetail replaces it
     * as a whole.
     */
    public List<CourseDetailModel.VdataBean.ListBean> chapters = new ArrayList<>();
    public CourseBottomSelectdapter chapterAdapter;
    public CourseBottomPopup chapterPopup;

    public static void launch(Activity activity, String id) {
        Intent intent = new Intent(activity, CourseDetailActivity.class);
        intent.putExtra(EXTRA_ID, id);
        activity.startActivity(intent);
    }

    @Override
    public void preSetup() {
        super.preSetup();
        if (getIntent() != null) {
            // Both start with the same value; only courseKey may change afterwards.
            courseId = getIntent().getStringExtra(EXTRA_ID);
            courseKey = courseId;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_detail;
    }

    @Override
    public CourseDetailContract.CourseDetailPresenter createPresenter() {
        return new CourseDetailPresenterImpl();
    }

    @Override
    public void initView() {
        super.initView();
        // Chapters are laid out in a single horizontal row.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        chapterAdapter = new CourseBottomSelectdapter(new ArrayList<>());
        // The url and name passed back are ignored and the chapter is looked up again by position,
        // so chapters must match the adapter's order.
        chapterAdapter.setOnItemSelectListener((url, name, position) -> playChapter(position));
        recyclerView.setAdapter(chapterAdapter);

        // The popup passes the chapter's address and name as value and cateId.
        chapterPopup = new CourseBottomPopup(this);
        chapterPopup.setListener((position, url, name) -> playChapter(position));

        // The request is sent only after the adapter and the popup exist, because showDetail
        // writes to both.
        getPresenter().request();
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvSelect:
                // Opens the chapter list below the player.
                chapterPopup.showAsDropDown(detailPlayer);
                break;
            default:
                break;
        }
    }

    @Override
    public String getCourseId() {
        return courseId;
    }

    @Override
    public String getCourseKey() {
        return courseKey;
    }

    @Override
    public void setDecodedKey(String courseKey) {
        this.courseKey = courseKey;
    }

    /**
     * The first chapter is set up in the player but only starts when the user plays it.
     */
    @Override
    public void showDetail(CourseDetailModel model) {
        tvCourseName.setText(model.getName());
        tvPlayNum.setText(model.getNum() + "次播放");
        tvDesc.setText(model.getIntro());
        // A missing vdata or list gives an empty chapter list, so the count reads 共0节 and the
        // player is not set up.
        chapters = model.getVdata() != null && model.getVdata().getList() != null ? model.getVdata().getList() : new ArrayList<>();
        tvAll.setText("共" + chapters.size() + "节");
        chapterAdapter.getData().clear();
        // The adapter holds a copy of the entries, so clearing its data later leaves chapters
        // untouched.
        chapterAdapter.getData().addAll(chapters);
        chapterAdapter.notifyDataSetChanged();
        chapterPopup.setData(chapters);
        if (chapters.size() > 0) {
            // For example, with 3 chapters the label reads 共3节 and chapter 0 is loaded into the
            // player.
            detailPlayer.setUp(chapters.get(0).getAddress(), true, chapters.get(0).getVname());
        }
    }

    public void playChapter(int position) {
        // position must lie within chapters; it comes from rows built from this same list.
        CourseDetailModel.VdataBean.ListBean chapter = chapters.get(position);
        chapterAdapter.setSelectedPosition(position);
        chapterPopup.selectItem(position);
        detailPlayer.setUp(chapter.getAddress(), true, chapter.getVname());
        // Unlike in showDetail, a chosen chapter starts playing at once.
        detailPlayer.startPlayLogic();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses playback when the screen leaves the foreground; onResume resumes it.
        detailPlayer.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        detailPlayer.onVideoResume();
    }

    @Override
    public void onDestroy() {
        // The player is released before the activity's own teardown runs.
        detailPlayer.release();
        super.onDestroy();
    }
}
