/*
 * Stand-in for the AgentWeb library (com.just.agentweb): its WebChromeClient, which AgentWeb installs
 * on the web view as it is.
 */
package com.just.agentweb;

import android.net.Uri;
import android.webkit.ValueCallback;

public class WebChromeClient extends android.webkit.WebChromeClient {

    /**
     * The file chooser hook of web views before Android 5.0; subclasses pick the file and answer
     * the callback themselves.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
    }
}
