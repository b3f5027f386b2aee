/*
 * Binds the news-remind layout, a LinearLayout root holding one TextGroupView, and exposes that
 * child as tgv. inflate creates the tree and delegates to bind, which checks the single required
 * ID before building the binding.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.alvito.template.components.view.TextGroupView;

import com.alvito.oa.enterprise.R;

public final class ViewNewsRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextGroupView tgv;

  /**
   * Private, so instances only come from bind, which has already confirmed the child exists.
   */
  private ViewNewsRemindBinding(@NonNull LinearLayout rootView, @NonNull TextGroupView tgv) {
    this.rootView = rootView;
    this.tgv = tgv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewsRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewsRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_news_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewsRemindBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "tgv";
      TextGroupView tgv = rootView.findViewById(R.id.tgv);
      if (tgv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a type check. Binding a view of another type
      // fails here with ClassCastException rather than with the missing-ID error.
      return new ViewNewsRemindBinding((LinearLayout) rootView, tgv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
