/*
 * Holds typed references to the schedule share layout's LinearLayout root and its six named
 * children. inflate loads R.layout.activity_schedule_share, adds it to a parent if asked, then
 * calls bind. bind resolves the children in a fixed order and builds the binding only when all are
 * found, so every field of a returned instance is non-null. A missing ID ends in a
 * NullPointerException that carries the field name.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alvito.oa.enterprise.R;

/**
 * Same views and IDs as the list binding plus ivAddSharer. That extra lookup comes first here
 * because of name order.
 */
public final class ActivityScheduleShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Mapped from R.id.iv_add_sharer, which no other binding in these files looks up.
   */
  @NonNull
  public final ImageView ivAddSharer;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar tbTitle;

  private ActivityScheduleShareBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAddSharer, @NonNull LinearLayout llSearch,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TabLayout tabLayout, @NonNull TitleBar tbTitle) {
    this.rootView = rootView;
    this.ivAddSharer = ivAddSharer;
    this.llSearch = llSearch;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.tbTitle = tbTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params that suit it. attachToRoot false keeps
    // the return value as the inflated root, not parent.
    View root = inflater.inflate(R.layout.activity_schedule_share, parent, false);
    // With attachToParent true, parent must not be null. The one-argument inflate avoids this by
    // passing null with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nothing is cached across calls, so calling bind twice on the same root gives two bindings that
   * hold the same view references.
   */
  @NonNull
  public static ActivityScheduleShareBinding bind(@NonNull View rootView) {
    // Each lookup records the name of the view it needs; a missing view breaks out with that name.
    String missingId;
    missingId: {
      // If iv_add_sharer is missing, the message names "ivAddSharer" and none of the other five
      // IDs are checked.
      missingId = "ivAddSharer";
      ImageView ivAddSharer = rootView.findViewById(R.id.iv_add_sharer);
      if (ivAddSharer == null) {
        break missingId;
      }

      missingId = "llSearch";
      LinearLayout llSearch = rootView.findViewById(R.id.ll_search);
      if (llSearch == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
      if (refreshLayout == null) {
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

      // The cast to LinearLayout fails with ClassCastException if the layout root is another view
      // type, even after all the children were found.
      return new ActivityScheduleShareBinding((LinearLayout) rootView, ivAddSharer, llSearch,
          recyclerView, refreshLayout, tabLayout, tbTitle);
    }
    // Only a break out of the block reaches this line, with missingId naming the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
