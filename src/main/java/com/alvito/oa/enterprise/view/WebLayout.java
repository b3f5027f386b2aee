/*
 * Gives AgentWeb a custom layout for its web page. The binding is inflated once in the constructor
 * without a parent, and both getters return views from that same inflated layout: the FrameLayout
 * as the container and the WebView inside it.
 */
package com.alvito.oa.enterprise.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.just.agentweb.IWebLayout;
import com.alvito.oa.enterprise.databinding.ViewWebBinding;

public class WebLayout implements IWebLayout {
    private final ViewWebBinding binding;

    public WebLayout(Activity activity) {
        binding = ViewWebBinding.inflate(LayoutInflater.from(activity));
    }

    @Override
    public ViewGroup getLayout() {
        return binding.FrameLayout;
    }

    @Override
    public WebView getWebView() {
        return binding.webView;
    }
}
