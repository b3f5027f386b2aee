/*
 * Binds the children of the activity_my_group layout to typed final fields: a CommonEditView, two
 * RecyclerViews, a SmartRefreshLayout, a TitleBar and a plain View under a LinearLayout root.
 * inflate builds the tree and calls bind. bind resolves each child in turn and constructs the
 * binding only when all six exist; otherwise it throws. getRoot returns the root that the caller
 * displays.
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

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alvito.oa.enterprise.R;

public final class ActivityMyGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonEditView cevSearch;

  @NonNull
  public final RecyclerView recyclerOrganizationNavigation;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar tbTitle;

  /**
   * Typed as plain View, so any view class carrying R.id.v_divider satisfies the lookup.
   */
  @NonNull
  public final View vDivider;

  /**
   * Private, so instances come only from bind, which has null-checked every argument.
   */
  private ActivityMyGroupBinding(@NonNull LinearLayout rootView,
      @NonNull CommonEditView cevSearch,
      @NonNull RecyclerView recyclerOrganizationNavigation, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TitleBar tbTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.cevSearch = cevSearch;
    this.recyclerOrganizationNavigation = recyclerOrganizationNavigation;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tbTitle = tbTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root's XML layout parameters are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater read layout parameters from it without adding
    // the view, so the view is added at most once, below.
    View root = inflater.inflate(R.layout.activity_my_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyGroupBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by its field name.
    int id;
    String missingId;
    // Example: with R.id.refresh_layout absent, the first three lookups succeed and the fourth
    // breaks out with missingId "refreshLayout". The remaining two lookups are never attempted.
    missingId: {
      id = R.id.cev_search;
      missingId = "cevSearch";
      CommonEditView cevSearch = rootView.findViewById(id);
      if (cevSearch == null) {
        break missingId;
      }

      id = R.id.recycler_organization_navigation;
      missingId = "recyclerOrganizationNavigation";
      // Both RecyclerViews are bound by different IDs, so each field refers to its own list even
      // though they share a type.
      RecyclerView recyclerOrganizationNavigation = rootView.findViewById(id);
      if (recyclerOrganizationNavigation == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tb_title;
      missingId = "tbTitle";
      TitleBar tbTitle = rootView.findViewById(id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      missingId = "vDivider";
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast requires the inflated layout's top element to be a LinearLayout; any other class
      // fails here with ClassCastException.
      return new ActivityMyGroupBinding((LinearLayout) rootView, cevSearch,
          recyclerOrganizationNavigation, recyclerView, refreshLayout, tbTitle, vDivider);
    }
    // missingId holds the field name of the lookup that broke out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
