/*
 * Holds typed references to the activity_continuationtask layout's search box, list, refresh
 * container, tab strip and title bar. The inflate overloads produce a view tree and hand it to
 * bind, which checks every required id before building the holder and throws on the first one
 * absent, so a returned binding is always complete.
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

import cn.com.alvito.template.components.view.CommonEditView;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alvito.oa.enterprise.R;

public final class ActivityContinuationtaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonEditView cevSearch;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout smart;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar tbTitle;

  /**
   * Reached only from bind after all five lookups succeeded; it just stores them.
   */
  private ActivityContinuationtaskBinding(@NonNull LinearLayout rootView,
      @NonNull CommonEditView cevSearch, @NonNull RecyclerView mRecyclerView,
      @NonNull SmartRefreshLayout smart, @NonNull TabLayout tabLayout,
      @NonNull TitleBar tbTitle) {
    this.rootView = rootView;
    this.cevSearch = cevSearch;
    this.mRecyclerView = mRecyclerView;
    this.smart = smart;
    this.tabLayout = tabLayout;
    this.tbTitle = tbTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContinuationtaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the caller must add getRoot() to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContinuationtaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns this layout's root instead of the
    // parent; the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_continuationtask, parent, false);
    // Requires parent to be non-null when attaching, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContinuationtaskBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is named in the exception.
    String missingId;
    missingId: {
      missingId = "cevSearch";
      CommonEditView cevSearch = rootView.findViewById(R.id.cev_search);
      if (cevSearch == null) {
        break missingId;
      }

      missingId = "mRecyclerView";
      RecyclerView mRecyclerView = rootView.findViewById(R.id.mRecyclerView);
      if (mRecyclerView == null) {
        break missingId;
      }

      missingId = "smart";
      SmartRefreshLayout smart = rootView.findViewById(R.id.smart);
      if (smart == null) {
        break missingId;
      }

      missingId = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      missingId = "tbTitle";
      TitleBar tbTitle = rootView.findViewById(R.id.tb_title);
      if (tbTitle == null) {
        break missingId;
      }

      return new ActivityContinuationtaskBinding((LinearLayout) rootView, cevSearch, mRecyclerView,
          smart, tabLayout, tbTitle);
    }
    // Only a break reaches this line; if tab_layout is the one absent id, the message ends in
    // "tabLayout".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
