/*
 * Wraps the activity_common_tab_search layout in final, typed references to nine views plus the
 * root LinearLayout. Both inflate overloads build the view tree and pass it to bind, which also
 * accepts a tree inflated elsewhere. bind looks up each view by ID in a fixed order and calls the
 * private constructor only when all are found, so an instance never holds a null view and stays
 * tied to the one tree it was built from.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.alvito.template.components.view.CommonEditView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.feature.history.SearchHistoryView;

public final class ActivityCommonTabSearchBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot; bind fills it by casting the view it was given,
   * so the layout's top element has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonEditView cevSearch;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SearchHistoryView shvLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvFilter;

  private ActivityCommonTabSearchBinding(@NonNull LinearLayout rootView,
      @NonNull CommonEditView cevSearch, @NonNull ImageView imvBack, @NonNull LinearLayout llResult,
      @NonNull LinearLayout llTitle, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull SearchHistoryView shvLayout,
      @NonNull TabLayout tabLayout, @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.cevSearch = cevSearch;
    this.imvBack = imvBack;
    this.llResult = llResult;
    this.llTitle = llTitle;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.shvLayout = shvLayout;
    this.tabLayout = tabLayout;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonTabSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and the false flag means
    // parent.addView is never reached with that null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonTabSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater.inflate returns the parent, not the new
    // view, when it attaches; inflating detached keeps root as the layout's own top view for bind,
    // while a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_common_tab_search, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a caller asking to attach must pass a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonTabSearchBinding bind(@NonNull View rootView) {
    // Set to a field name just before each lookup, so after a break it names the view that was not
    // found.
    String missingId;
    // Any break jumps past the return to the throw below; the first failed lookup ends the search,
    // and the return runs only when all nine succeed.
    missingId: {
      missingId = "cevSearch";
      CommonEditView cevSearch = rootView.findViewById(R.id.cev_search);
      if (cevSearch == null) {
        break missingId;
      }

      missingId = "imvBack";
      ImageView imvBack = rootView.findViewById(R.id.imv_back);
      if (imvBack == null) {
        break missingId;
      }

      missingId = "llResult";
      LinearLayout llResult = rootView.findViewById(R.id.ll_result);
      if (llResult == null) {
        break missingId;
      }

      missingId = "llTitle";
      LinearLayout llTitle = rootView.findViewById(R.id.ll_title);
      if (llTitle == null) {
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

      missingId = "shvLayout";
      SearchHistoryView shvLayout = rootView.findViewById(R.id.shv_layout);
      if (shvLayout == null) {
        break missingId;
      }

      missingId = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      missingId = "tvFilter";
      TextView tvFilter = rootView.findViewById(R.id.tv_filter);
      if (tvFilter == null) {
        break missingId;
      }

      return new ActivityCommonTabSearchBinding((LinearLayout) rootView, cevSearch, imvBack,
          llResult, llTitle, recyclerView, refreshLayout, shvLayout, tabLayout, tvFilter);
    }
    // For example, with every view present except tv_filter, all lookups pass until the last,
    // missingId is "tvFilter", and the message reads "Missing required view with ID: tvFilter".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
