/*
 * Binds the global-search layout, exposing seven child views (a CommonEditView, a LinearLayout, a
 * RecyclerView, a SmartRefreshLayout, a SearchHistoryView, a TabLayout and a TitleBar) plus its
 * LinearLayout root. The two inflate overloads share one path into bind. bind resolves each child
 * by ID in a fixed order, then constructs the instance. If a child is absent, it throws a
 * NullPointerException naming that field, and no partially filled binding is ever returned. The
 * fields are final and set once in the private constructor.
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
import com.alvito.oa.enterprise.feature.history.SearchHistoryView;

public final class ActivityGlobalSearchBinding implements ViewBinding {
  /**
   * The View given to bind, cast to LinearLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonEditView cevSearch;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SearchHistoryView shvLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar tbTitle;

  private ActivityGlobalSearchBinding(@NonNull LinearLayout rootView,
      @NonNull CommonEditView cevSearch, @NonNull LinearLayout llResult,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull SearchHistoryView shvLayout, @NonNull TabLayout tabLayout,
      @NonNull TitleBar tbTitle) {
    this.rootView = rootView;
    this.cevSearch = cevSearch;
    this.llResult = llResult;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.shvLayout = shvLayout;
    this.tabLayout = tabLayout;
    this.tbTitle = tbTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent and without attaching.
   */
  @NonNull
  public static ActivityGlobalSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is used by the inflater for layout params; the view is added to it
   * only when attachToParent is true, and then parent must not be null.
   */
  @NonNull
  public static ActivityGlobalSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_global_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlobalSearchBinding bind(@NonNull View rootView) {
    // missingId names the first required view that is not found.
    String missingId;
    missingId: {
      // Checks follow declaration order, so the reported name is the earliest missing view. With
      // refresh_layout and tab_layout both absent, the message names refreshLayout.
      missingId = "cevSearch";
      CommonEditView cevSearch = rootView.findViewById(R.id.cev_search);
      if (cevSearch == null) {
        break missingId;
      }

      missingId = "llResult";
      LinearLayout llResult = rootView.findViewById(R.id.ll_result);
      if (llResult == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      // Each typed local relies on findViewById casting to its declared type, so a view of another
      // class at that ID throws ClassCastException.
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

      missingId = "tbTitle";
      TitleBar tbTitle = rootView.findViewById(R.id.tb_title);
      if (tbTitle == null) {
        break missingId;
      }

      // By now all seven views were found; the root cast requires a LinearLayout.
      return new ActivityGlobalSearchBinding((LinearLayout) rootView, cevSearch, llResult,
          recyclerView, refreshLayout, shvLayout, tabLayout, tbTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
