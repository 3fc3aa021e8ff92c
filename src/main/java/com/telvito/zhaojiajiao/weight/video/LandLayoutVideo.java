/*
 * Adds no behaviour of its own: both constructors only pass through to StandardGSYVideoPlayer, so
 * code and layout XML can create it just like the base player.
 */
package com.telvito.zhaojiajiao.weight.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The course detail screen's video player view (detail_player), a GSYVideoPlayer standard player
 * that may also be shown in landscape.
 */
public class LandLayoutVideo extends StandardGSYVideoPlayer {

    public LandLayoutVideo(Context context) {
        super(context);
    }

    public LandLayoutVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
