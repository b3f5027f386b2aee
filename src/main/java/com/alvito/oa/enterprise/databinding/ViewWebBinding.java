/*
 * Binds the web layout: a FrameLayout root containing a second FrameLayout, exposed as the field
 * FrameLayout, and a WebView. inflate builds the tree and delegates to bind. bind finds both
 * children by ID and creates no binding if either is missing.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.oa.enterprise.R;

public final class ViewWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A field and a local named FrameLayout coexist with the type of that name. Java resolves each
   * use by context, so (FrameLayout) rootView in bind is still a type cast, and rootView is a
   * different view from this child.
   */
  @NonNull
  public final FrameLayout FrameLayout;

  @NonNull
  public final WebView webView;

  private ViewWebBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout FrameLayout,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.FrameLayout = FrameLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A null parent is allowed only when attachToParent is false, because addView is called on it.
    View root = inflater.inflate(R.layout.view_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWebBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "FrameLayout";
      FrameLayout FrameLayout = rootView.findViewById(R.id.Frame_layout);
      if (FrameLayout == null) {
        break missingId;
      }

      missingId = "webView";
      WebView webView = rootView.findViewById(R.id.webView);
      if (webView == null) {
        break missingId;
      }

      return new ViewWebBinding((FrameLayout) rootView, FrameLayout, webView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
