/*
 * Gathers eight views of activity_recommend_info_list_search under a LinearLayout root, including
 * a search field, two inner LinearLayouts, a refreshable list, a history view and a filter label.
 * inflate builds the tree detached, adds it to a parent only on request, and then calls bind. bind
 * resolves the eight ids in a fixed order and stops at the first one that is absent, so a returned
 * holder has every field set. The references are final, so they keep pointing at the views that
 * existed when bind ran.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.feature.history.SearchHistoryView;

public final class ActivityRecommendInfoListSearchBinding implements ViewBinding {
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
  public final TextView tvFilter;

  /**
   * Private, so instances come only from bind after all eight lookups have returned non-null
   * views.
   */
  private ActivityRecommendInfoListSearchBinding(@NonNull LinearLayout rootView,
      @NonNull CommonEditView cevSearch, @NonNull ImageView imvBack,
      @NonNull LinearLayout llResult, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull SearchHistoryView shvLayout, @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.cevSearch = cevSearch;
    this.imvBack = imvBack;
    this.llResult = llResult;
    this.llTitle = llTitle;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.shvLayout = shvLayout;
    this.tvFilter = tvFilter;
  }

  /**
   * Returns the root view passed to bind, unchanged.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument overload with no parent, so the tree is neither attached nor given
   * container layout parameters.
   */
  @NonNull
  public static ActivityRecommendInfoListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendInfoListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root itself is returned instead of the parent.
    View root = inflater.inflate(R.layout.activity_recommend_info_list_search, parent, false);
    // parent must be non-null here; with attachToParent true and a null parent, addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendInfoListSearchBinding bind(@NonNull View rootView) {
    // Holds the field name of the lookup in progress, so a break exits with the first absent name.
    // For example, if ll_title is absent after cev_search, imv_back and ll_result resolve, the
    // message ends in "llTitle" and the remaining four lookups are skipped.
    String missingId;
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
      // The id looked up here is R.id.recycler_view, the exact name as written.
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

      missingId = "tvFilter";
      TextView tvFilter = rootView.findViewById(R.id.tv_filter);
      if (tvFilter == null) {
        break missingId;
      }

      // If the view given to bind is not a LinearLayout, this cast throws a ClassCastException
      // even though every child was found.
      return new ActivityRecommendInfoListSearchBinding((LinearLayout) rootView, cevSearch, imvBack,
          llResult, llTitle, recyclerView, refreshLayout, shvLayout, tvFilter);
    }
    // Reached only through a break from the labelled block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
