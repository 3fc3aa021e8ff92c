/*
 * Plays one video from a URL passed in the launch intent. It closes itself when playback ends or
 * when the root or background view is tapped. start builds that intent; initView reads the URL and
 * starts the player, which shows a loading indicator until the player is prepared.
 */
package com.telvito.zhaojiajiao.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import butterknife.BindView;

import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.base.BaseActivity;

public class VideoActivity extends BaseActivity {

    @BindView(R.id.root)
    public View root;
    @BindView(R.id.videoView)
    public VideoView videoView;
    @BindView(R.id.bg)
    public FrameLayout bg;


    public static final String EXTRA_VIDEO_URL = "VIDEO_URL";

    public String videoUrl = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_play_video;
    }

    @Override
    public void initView() {
        super.initView();
        if (getIntent() != null) {
            videoUrl = getIntent().getStringExtra(EXTRA_VIDEO_URL);
        }
        initPlayer();
        root.setOnClickListener(view -> finish());
    }

    private void initPlayer() {
        videoView.setVideoPath(videoUrl);
        videoView.start();

        videoView.setOnCompletionListener(mediaPlayer -> {
            finish();
        });
        bg.setOnClickListener(view -> {
            finish();
        });
        // Loading stays visible until onPrepared hides the background cover and dismisses it.
        showLoading();
         videoView.setOnPreparedListener(mediaPlayer -> {
             bg.setVisibility(View.GONE);
             dismissLoading();
         });
    }



    /**
     * Static entry point: puts the URL under EXTRA_VIDEO_URL and starts the screen from the given
     * activity.
     */
    public static void start(String url, Activity activity) {
        Intent intent = new Intent(activity, VideoActivity.class);
        intent.putExtra(EXTRA_VIDEO_URL, url);
        activity.startActivity(intent);
    }
}
