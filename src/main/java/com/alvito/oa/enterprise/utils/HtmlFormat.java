/*
 * Wraps an HTML fragment in a fixed page and loads it into a WebView. The page's viewport and
 * styles keep images and tables within screen width and break long words.
 */
package com.alvito.oa.enterprise.utils;

import android.webkit.WebView;

/**
 * Description:在 WebView 中显示 HTML 正文（图片、表格按屏宽自适应）
 */
public class HtmlFormat {

    private static final String HEAD = "<html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
            + "<style>img{max-width:100% !important;height:auto !important;}table{max-width:100% !important;}"
            + "body{word-wrap:break-word;}</style></head><body>";
    private static final String FOOT = "</body></html>";

    public static void initWeb(WebView webView, String html) {
        // A null body shows an empty page.
        webView.loadDataWithBaseURL(null, HEAD + (html == null ? "" : html) + FOOT, "text/html", "utf-8", null);
    }
}
