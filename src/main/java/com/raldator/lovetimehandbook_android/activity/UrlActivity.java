/*
 * Displays a web page in an AgentWeb view placed inside ll_web. The address comes from the "myUrl"
 * intent extra, and the screen finishes at once when that extra is missing or empty. While the
 * page loads, the chrome client shows tv_tips until progress reaches 70 and copies each received
 * title into tv_web_title. iv_close steps back through the page history and closes the screen only
 * when no earlier page is left; iv_finish always closes it. Pause, resume and destroy are passed
 * on to AgentWeb.
 */
package com.raldator.lovetimehandbook_android.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.raldator.lovetimehandbook_android.R;
import com.raldator.lovetimehandbook_android.base.BaseActivity;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;

public class UrlActivity extends BaseActivity {
    @BindView(R.id.iv_notch)
    public ImageView iv_notch;
    @BindView(R.id.ll_web)
    public LinearLayout ll_web;
    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(R.id.tv_web_title)
    public TextView tv_web_title;
    @BindView(R.id.iv_finish)
    public ImageView iv_finish;
    @BindView(R.id.tv_tips)
    public TextView tv_tips;

    /**
     * Stays null when no URL was supplied, which is why each lifecycle method checks it before
     * forwarding.
     */
    public AgentWeb agentWeb;

    @Override
    public int getLayoutId() {
        return R.layout.activity_url;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        adaptNotch(iv_notch);
        String url = getIntent().getStringExtra("myUrl");
        // Returning here skips the AgentWeb setup and the click listeners, so neither button is
        // wired on this path.
        if (url == null || url.equals("")) {
            finish();
            return;
        }
        // If the main frame fails to load, layout_web_error is shown in place of the page.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(ll_web, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebChromeClient(chromeClient)
                .setMainFrameErrorView(R.layout.layout_web_error, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb()
                .ready()
                .go(url);


        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In-page navigation comes first: the button closes the activity only when the
                // WebView has no earlier page to return to.
                if (agentWeb.getWebCreator().getWebView().canGoBack()) {
                    agentWeb.back();
                } else {
                    finish();
                }
            }
        });
        iv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * As a field initializer, this client exists before initView runs, so it is ready when passed
     * to the builder.
     */
    public WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // With a threshold of 70, progress 45 leaves the tip visible, and progress 70 or 100
            // hides it. The null checks cover callbacks that arrive after the views have been
            // unbound.
            if (newProgress >= 70) {
                if (tv_tips == null) return;
                tv_tips.setVisibility(View.INVISIBLE);
            } else {
                if (tv_tips == null) return;
                tv_tips.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (tv_web_title != null) {
                tv_web_title.setText(title);
            }

        }
    };

    @Override
    public void onPause() {
        super.onPause();
        if (agentWeb != null) agentWeb.getWebLifeCycle().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (agentWeb != null) agentWeb.getWebLifeCycle().onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (agentWeb != null) agentWeb.getWebLifeCycle().onDestroy();
    }
}
