/*
 * Binds the image-viewing layout to its LinearLayout root, a PhotoView and a TitleBar, resolving
 * them once in bind and keeping them in final fields. Both inflate overloads end in bind, which
 * throws a NullPointerException naming the first view it cannot find.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.hjq.bar.TitleBar;
import com.alvito.oa.enterprise.R;

public final class ActivityFileImageviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final TitleBar tbTitle;

  private ActivityFileImageviewBinding(@NonNull LinearLayout rootView, @NonNull PhotoView photoView,
      @NonNull TitleBar tbTitle) {
    this.rootView = rootView;
    this.photoView = photoView;
    this.tbTitle = tbTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only so it can supply layout params. Attaching is a separate
   * step, and it needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityFileImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_file_imageview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileImageviewBinding bind(@NonNull View rootView) {
    // missingId names the first required view that is not found.
    String missingId;
    missingId: {
      // photoView is checked before tbTitle, so when both are absent the exception names
      // photoView.
      missingId = "photoView";
      PhotoView photoView = rootView.findViewById(R.id.photo_view);
      if (photoView == null) {
        break missingId;
      }

      missingId = "tbTitle";
      TitleBar tbTitle = rootView.findViewById(R.id.tb_title);
      if (tbTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout.
      return new ActivityFileImageviewBinding((LinearLayout) rootView, photoView, tbTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
