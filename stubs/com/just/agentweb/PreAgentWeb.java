package com.just.agentweb;

/**
 * Stand-in for AgentWeb's PreAgentWeb (see AgentWeb): ready() turns on the WebView settings pages
 * need, go(url) loads the page.
 */
public class PreAgentWeb {

    private final AgentWeb agentWeb;

    PreAgentWeb(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    public PreAgentWeb ready() {
        agentWeb.webView.getSettings().setJavaScriptEnabled(true);
        agentWeb.webView.getSettings().setDomStorageEnabled(true);
        return this;
    }

    public AgentWeb go(String url) {
        agentWeb.webView.loadUrl(url);
        return agentWeb;
    }
}
