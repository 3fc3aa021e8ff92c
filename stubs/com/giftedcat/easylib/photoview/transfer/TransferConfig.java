package com.giftedcat.easylib.photoview.transfer;

import androidx.recyclerview.widget.RecyclerView;

import com.giftedcat.easylib.photoview.GlideImageLoader;
import com.giftedcat.easylib.photoview.style.index.NumberIndexIndicator;
import com.giftedcat.easylib.photoview.style.progress.ProgressBarIndicator;

import java.util.List;

/**
 * Stand-in for easylib's image viewer settings (a Transferee fork): which images, which one to
 * show first and the loader that draws them (see Transferee).
 */
public class TransferConfig {

    List<String> sourceImageList;
    int nowThumbnailIndex;
    GlideImageLoader imageLoader;

    public static Builder build() {
        return new Builder();
    }

    /** The largest number of images the grid holds; the viewer itself pages through no list. */
    public void setMax(int max) {
    }

    public void setNowThumbnailIndex(int nowThumbnailIndex) {
        this.nowThumbnailIndex = nowThumbnailIndex;
    }

    public void setSourceImageList(List<String> sourceImageList) {
        this.sourceImageList = sourceImageList;
    }

    public static class Builder {
        private final TransferConfig config = new TransferConfig();

        public Builder setSourceImageList(List<String> sourceImageList) {
            config.sourceImageList = sourceImageList;
            return this;
        }

        public Builder setProgressIndicator(ProgressBarIndicator progressIndicator) {
            return this;
        }

        public Builder setIndexIndicator(NumberIndexIndicator indexIndicator) {
            return this;
        }

        public Builder setImageLoader(GlideImageLoader imageLoader) {
            config.imageLoader = imageLoader;
            return this;
        }

        /** The stand-in loads only the image it shows anyway. */
        public Builder setJustLoadHitImage(boolean justLoadHitImage) {
            return this;
        }

        /** The library animates from the grid's thumbnails; the stand-in opens without a transition. */
        public TransferConfig bindRecyclerView(RecyclerView recyclerView, int imageId) {
            return config;
        }
    }
}
