/*
 * Binds the activity_contact_search layout: a LinearLayout root holding a search input, a result
 * container, a RecyclerView inside a SmartRefreshLayout, a search history view, a title bar and a
 * divider. The inflate overloads build the tree and pass it to bind. bind resolves all seven
 * children by ID before constructing the binding, so any instance it returns has every field
 * non-null, and a missing ID surfaces as a NullPointerException naming the field.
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
import com.alvito.oa.enterprise.feature.history.SearchHistoryView;

public final class ActivityContactSearchBinding implements ViewBinding {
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

  /**
   * A view class from the app's own history package, required just like the framework and library
   * views.
   */
  @NonNull
  public final SearchHistoryView shvLayout;

  @NonNull
  public final TitleBar tbTitle;

  /**
   * Typed only as View, so any view class placed in the layout under v_divider satisfies the
   * lookup.
   */
  @NonNull
  public final View vDivider;

  private ActivityContactSearchBinding(@NonNull LinearLayout rootView,
      @NonNull CommonEditView cevSearch, @NonNull LinearLayout llResult,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull SearchHistoryView shvLayout, @NonNull TitleBar tbTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.cevSearch = cevSearch;
    this.llResult = llResult;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.shvLayout = shvLayout;
    this.tbTitle = tbTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets its LayoutParams apply while bind still
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_contact_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactSearchBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one not found is reported by field name.
    String missingId;
    // The lookups run in field declaration order, and the first failure stops the block. For
    // example, if recycler_view and tb_title are both absent, the message names recyclerView,
    // because it is checked before tbTitle.
    missingId: {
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
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "shvLayout";
      SearchHistoryView shvLayout = rootView.findViewById(R.id.shv_layout);
      if (shvLayout == null) {
        break missingId;
      }

      missingId = "tbTitle";
      TitleBar tbTitle = rootView.findViewById(R.id.tb_title);
      if (tbTitle == null) {
        break missingId;
      }

      missingId = "vDivider";
      View vDivider = rootView.findViewById(R.id.v_divider);
      if (vDivider == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all seven
      // lookups have passed.
      return new ActivityContactSearchBinding((LinearLayout) rootView, cevSearch, llResult,
          recyclerView, refreshLayout, shvLayout, tbTitle, vDivider);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
