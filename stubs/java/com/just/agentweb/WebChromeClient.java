// Stand-in for AgentWeb's WebChromeClient (com.just.agentweb): the platform's chrome client, handed to AgentWeb's WebView.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
