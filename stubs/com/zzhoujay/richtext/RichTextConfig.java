package com.zzhoujay.richtext;

import android.text.Html;
import android.widget.TextView;

import com.zzhoujay.richtext.callback.ImageFixCallback;
import com.zzhoujay.richtext.callback.OnImageClickListener;

/**
 * Stand-in for RichText's configuration (RichTextConfig.RichTextConfigBuild). into() sets the
 * source, read as HTML by Html.fromHtml, on the TextView. The stand-in loads no images, so the
 * image settings and callbacks are taken but never used.
 */
public class RichTextConfig {

    public static class RichTextConfigBuild {
        private final String source;

        RichTextConfigBuild(String source) {
            this.source = source;
        }

        public RichTextConfigBuild fix(ImageFixCallback callback) {
            return this;
        }

        public RichTextConfigBuild imageClick(OnImageClickListener imageClickListener) {
            return this;
        }

        /** Rendering is not cached. */
        public RichTextConfigBuild cache(CacheType cacheType) {
            return this;
        }

        /** HTML is the only type the app asks for. */
        public RichTextConfigBuild type(RichType richType) {
            return this;
        }

        public RichTextConfigBuild scaleType(ImageHolder.ScaleType scaleType) {
            return this;
        }

        /** Rendering is always synchronous. */
        public RichTextConfigBuild sync(boolean sync) {
            return this;
        }

        public RichTextConfigBuild resetSize(boolean resetSize) {
            return this;
        }

        public RichTextConfigBuild singleLoad(boolean singleLoad) {
            return this;
        }

        public RichTextConfigBuild size(int width, int height) {
            return this;
        }

        public RichText into(TextView textView) {
            // No image getter is passed, so Html.fromHtml draws a default placeholder for each
            // image, whereas RichText downloads and draws the images themselves.
            textView.setText(Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY));
            return new RichText();
        }
    }
}
