/*
 * Stand-in for the AgentWeb library (com.just.agentweb): a layout that holds the web view; the
 * builder puts getLayout() into the parent and drives getWebView().
 */
package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;

public interface IWebLayout {

    ViewGroup getLayout();

    WebView getWebView();
}
