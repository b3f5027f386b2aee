/*
 * Binds the information-pool search layout, whose root is a RelativeLayout, to five child views: a
 * CommonEditView, an ImageView, a SmartRefreshLayout, a RecyclerView and a SearchHistoryView. Both
 * inflate overloads pass the new tree to bind. bind looks up each child by ID in the order the
 * fields are declared and constructs the binding only when all five exist. Otherwise it throws a
 * NullPointerException carrying the first missing field's name.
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

public final class ActivityInfomationPoolSearchBinding implements ViewBinding {
  /**
   * Unlike a LinearLayout root, this root is a RelativeLayout, and getRoot returns it with that
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonEditView cevSearch;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final SmartRefreshLayout rl;

  @NonNull
  public final RecyclerView rvMeeting;

  @NonNull
  public final SearchHistoryView shv;

  private ActivityInfomationPoolSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonEditView cevSearch, @NonNull ImageView imvBack, @NonNull SmartRefreshLayout rl,
      @NonNull RecyclerView rvMeeting, @NonNull SearchHistoryView shv) {
    this.rootView = rootView;
    this.cevSearch = cevSearch;
    this.imvBack = imvBack;
    this.rl = rl;
    this.rvMeeting = rvMeeting;
    this.shv = shv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfomationPoolSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; the view is added to it afterwards
   * when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ActivityInfomationPoolSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_infomation_pool_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfomationPoolSearchBinding bind(@NonNull View rootView) {
    // missingId names the first required view that is not found.
    String missingId;
    missingId: {
      // Lookups stop at the first null. If cev_search is absent, no later IDs are checked and the
      // message names cevSearch.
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

      missingId = "rl";
      SmartRefreshLayout rl = rootView.findViewById(R.id.rl);
      if (rl == null) {
        break missingId;
      }

      missingId = "rvMeeting";
      RecyclerView rvMeeting = rootView.findViewById(R.id.rv_meeting);
      if (rvMeeting == null) {
        break missingId;
      }

      missingId = "shv";
      SearchHistoryView shv = rootView.findViewById(R.id.shv);
      if (shv == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast requires the root to be a RelativeLayout and throws
      // ClassCastException otherwise.
      return new ActivityInfomationPoolSearchBinding((RelativeLayout) rootView, cevSearch, imvBack,
          rl, rvMeeting, shv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
