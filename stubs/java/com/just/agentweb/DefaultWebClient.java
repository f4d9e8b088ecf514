// Stand-in for AgentWeb's DefaultWebClient (com.just.agentweb): the WebView's client; a main-frame error shows AgentWeb's error view.
package com.just.agentweb;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class DefaultWebClient extends WebViewClient {
    private final AgentWeb agentWeb;

    DefaultWebClient(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame()) {
            agentWeb.showErrorView();
        }
    }

    /** How links to other apps are opened. */
    public enum OpenOtherPageWays {
        DERECT, ASK, DISALLOW
    }
}
