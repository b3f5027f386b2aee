/*
 * Holds the search field, list, refresh container and title bar of activity_recommend_info_list,
 * under a LinearLayout root. Both inflate overloads create the tree detached, attach it only when
 * asked, and then call bind. bind returns a holder only if all four ids resolve, so callers can
 * use every field without checking for null.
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

public final class ActivityRecommendInfoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonEditView cevSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar tbTitle;

  /**
   * Private, so an instance exists only after bind has checked all four views.
   */
  private ActivityRecommendInfoListBinding(@NonNull LinearLayout rootView,
      @NonNull CommonEditView cevSearch, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TitleBar tbTitle) {
    this.rootView = rootView;
    this.cevSearch = cevSearch;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tbTitle = tbTitle;
  }

  /**
   * Returns the exact root view that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root is returned. Any parent contributes only
    // layout parameters until the explicit addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_recommend_info_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendInfoListBinding bind(@NonNull View rootView) {
    // Set to the field name before each lookup, so the exception reports the first id that is
    // absent; for example, "refreshLayout" when cev_search and recyclerView resolve but
    // refresh_layout does not.
    String missingId;
    missingId: {
      missingId = "cevSearch";
      CommonEditView cevSearch = rootView.findViewById(R.id.cev_search);
      if (cevSearch == null) {
        break missingId;
      }

      missingId = "recyclerView";
      // The id looked up here is R.id.recyclerView, the exact name as written.
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "tbTitle";
      TitleBar tbTitle = rootView.findViewById(R.id.tb_title);
      if (tbTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException after all
      // lookups have passed.
      return new ActivityRecommendInfoListBinding((LinearLayout) rootView, cevSearch, recyclerView,
          refreshLayout, tbTitle);
    }
    // Only a break gets here; the successful path returns inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
