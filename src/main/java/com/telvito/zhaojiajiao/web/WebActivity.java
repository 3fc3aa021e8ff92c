/*
 * Shows a web page on a toolbar screen. start() puts a title and a URL into the launching Intent,
 * and preSetup() reads them back. initView() then builds an AgentWeb container inside mFl and
 * loads the URL, while getTitleText() gives the toolbar the Intent's title. mFl must already be
 * bound from activity_web when initView runs, because the container is attached to it. Back
 * presses go to agentWeb first.
 */
package com.telvito.zhaojiajiao.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.base.BaseToolbarActivity;

import com.just.agentweb.AgentWeb;

public class WebActivity extends BaseToolbarActivity  {

    /**
     * Created in initView and read by onBackPressed, so it stays null until initView has run.
     */
    public  AgentWeb agentWeb;
    public static final String TAG = WebActivity.class.getSimpleName();
    /**
     * start() writes these two keys and preSetup() reads them, so both sides must keep using the
     * same constants.
     */
    public static final String TITLE_EXTRA_KEY = "EXTRA_KEY_TITLE";
    public static final String URL_EXTRA_KEY = "EXTRA_KEY_URL";
    public static final int TYPE_FIRST = 1;
    public static final int TYPE_SECOND = 2;
    @BindView(R.id.WebActivity_rl)
    public RelativeLayout mRl;
    @BindView(R.id.WebActivity_fl)
    public FrameLayout mFl;

    /**
     * Either value may be null; getStringExtra in preSetup then returns null for it.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(TITLE_EXTRA_KEY, title);
        intent.putExtra(URL_EXTRA_KEY, url);
        context.startActivity(intent);
    }

    public String title;
    public String url;

    @Override
    public void preSetup() {
        super.preSetup();
        // url must be set before initView runs, because initView passes it to the builder chain
        // with .go(url).
        title = getIntent().getStringExtra(TITLE_EXTRA_KEY);
        url = getIntent().getStringExtra(URL_EXTRA_KEY);
    }

    @Override
    public void initView() {
        super.initView();
        // The web container fills mFl in both directions.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(mFl, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        // Logs three things: the URL that finished, the URL the activity was
                        // opened with, and whether the two are equal. After a redirect they differ
                        // and the last line logs false.
                        Log.i("onPageFinished", "onPageFinished===" + url);
                        // The parameter url hides the field, so the field is reached through
                        // WebActivity.this.
                        Log.i("onPageFinished", "onPageFinished===" + WebActivity.this.url);
                        Log.i("onPageFinished", "onPageFinished===" + url.equals(WebActivity.this.url));
                        super.onPageFinished(view, url);
                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                    }
                }).setWebChromeClient(new WebChromeClient() {
                    // Page titles go only to the default handler, so the toolbar keeps the title
                    // taken from the Intent.
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                    }
                })
                .createAgentWeb()
                .ready().go(url);
        agentWeb.clearWebCache();
    }

    @Override
    public void onBackPressed() {
        // The default back handling, which closes the activity, runs only when agentWeb.back()
        // returns false.
        if (!agentWeb.back()) {
            super.onBackPressed();
        }

    }

    @Override
    public String getTitleText() {
        // Null when the launching Intent had no title extra.
        return this.title;
    }

    @Override
    public int getToolbarContentLayoutId() {
        // This layout must contain WebActivity_rl and WebActivity_fl, because
        // WebActivity_ViewBinding requires both.
        return R.layout.activity_web;
    }

    @Override
    public int getNavigationIconRes() {
        return  R.mipmap.ic_navi_back;
    }

}
