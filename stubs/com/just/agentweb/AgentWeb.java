package com.just.agentweb;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Stand-in for the AgentWeb library (a WebView wrapper): the builder chain puts an Android
 * WebView with the given clients into the given parent, and go(url) loads the page into it.
 */
public class AgentWeb {

    final WebView webView;

    AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    /** Steps back in the page history; false when there is nothing to go back to. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public void clearWebCache() {
        webView.clearCache(true);
    }

    public static class AgentBuilder {
        private final Activity activity;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            WebView webView = new WebView(activity);
            parent.addView(webView, layoutParams);
            return new IndicatorBuilder(webView);
        }
    }

    public static class IndicatorBuilder {
        private final WebView webView;

        IndicatorBuilder(WebView webView) {
            this.webView = webView;
        }

        /** The stand-in draws no loading progress bar. */
        public CommonBuilder useDefaultIndicator() {
            return new CommonBuilder(webView);
        }
    }

    public static class CommonBuilder {
        private final WebView webView;

        CommonBuilder(WebView webView) {
            this.webView = webView;
        }

        public CommonBuilder setWebViewClient(WebViewClient webViewClient) {
            webView.setWebViewClient(webViewClient);
            return this;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            webView.setWebChromeClient(webChromeClient);
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(webView));
        }
    }
}
