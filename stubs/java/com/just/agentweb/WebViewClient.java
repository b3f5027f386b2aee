/*
 * Stand-in for the AgentWeb library (com.just.agentweb): its WebViewClient, which AgentWeb installs
 * on the web view as it is.
 */
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
