/*
 * Binds the activity_continuation_manager_search layout, whose root is a RelativeLayout rather
 * than a LinearLayout. It holds a search history view, a search input, a back image, and a
 * RecyclerView alongside a SmartRefreshLayout. The inflate overloads create the tree and delegate
 * to bind, which finds all five children by ID before calling the private constructor. A missing
 * ID ends bind with a NullPointerException naming that field.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.alvito.template.components.view.CommonEditView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.feature.history.SearchHistoryView;

public final class ActivityContinuationManagerSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SearchHistoryView SearchHistoryV;

  @NonNull
  public final CommonEditView cevSearch;

  /**
   * A plain ImageView; this layout's binding has no TitleBar field.
   */
  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout smart;

  private ActivityContinuationManagerSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull SearchHistoryView SearchHistoryV, @NonNull CommonEditView cevSearch,
      @NonNull ImageView imvBack, @NonNull RecyclerView mRecyclerView,
      @NonNull SmartRefreshLayout smart) {
    this.rootView = rootView;
    this.SearchHistoryV = SearchHistoryV;
    this.cevSearch = cevSearch;
    this.imvBack = imvBack;
    this.mRecyclerView = mRecyclerView;
    this.smart = smart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContinuationManagerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContinuationManagerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attachment happens separately so bind gets the layout
    // root.
    View root = inflater.inflate(R.layout.activity_continuation_manager_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContinuationManagerSearchBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one not found is reported by field name.
    String missingId;
    // SearchHistoryV is checked first and smart last. For example, if only the smart ID is
    // missing, the four earlier lookups succeed and the message names "smart".
    missingId: {
      missingId = "SearchHistoryV";
      SearchHistoryView SearchHistoryV = rootView.findViewById(R.id.SearchHistory_v);
      if (SearchHistoryV == null) {
        break missingId;
      }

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

      // Throws ClassCastException if bind is handed a root that is not a RelativeLayout, even
      // after all five lookups succeed.
      return new ActivityContinuationManagerSearchBinding((RelativeLayout) rootView, SearchHistoryV,
          cevSearch, imvBack, mRecyclerView, smart);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
