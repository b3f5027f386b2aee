/*
 * Binds the activity_common_words_system layout: a SmartRefreshLayout, a RecyclerView and a
 * TitleBar below a root LinearLayout. The inflate overloads create the tree and call bind, which
 * finds the three views in order and builds the binding, or throws naming the first view it could
 * not find.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alvito.oa.enterprise.R;

public final class ActivityCommonWordsSystemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout rl;

  @NonNull
  public final RecyclerView rvSystem;

  @NonNull
  public final TitleBar tbTitle;

  private ActivityCommonWordsSystemBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout rl, @NonNull RecyclerView rvSystem, @NonNull TitleBar tbTitle) {
    this.rootView = rootView;
    this.rl = rl;
    this.rvSystem = rvSystem;
    this.tbTitle = tbTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonWordsSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonWordsSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so the returned object is the layout root that bind
    // casts; attaching is done afterwards with addView.
    View root = inflater.inflate(R.layout.activity_common_words_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonWordsSystemBinding bind(@NonNull View rootView) {
    String missingId;
    // Order matters only for the error text: rl is checked before rvSystem and tbTitle, so it is
    // the name reported when several are absent.
    missingId: {
      missingId = "rl";
      // Returns null, not an exception, when no descendant of rootView carries this ID, which is
      // what the following check relies on.
      SmartRefreshLayout rl = rootView.findViewById(R.id.rl);
      if (rl == null) {
        break missingId;
      }

      missingId = "rvSystem";
      RecyclerView rvSystem = rootView.findViewById(R.id.rv_system);
      if (rvSystem == null) {
        break missingId;
      }

      missingId = "tbTitle";
      TitleBar tbTitle = rootView.findViewById(R.id.tb_title);
      if (tbTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed; the missing-view checks above do
      // not test its type.
      return new ActivityCommonWordsSystemBinding((LinearLayout) rootView, rl, rvSystem, tbTitle);
    }
    // Reached only through a break, e.g. with rv_system absent the message ends in "rvSystem".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
