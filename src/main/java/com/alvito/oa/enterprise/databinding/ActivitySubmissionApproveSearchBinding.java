/*
 * Wraps the activity_submission_approve_search layout, whose root is a RelativeLayout, and binds a
 * search field, an ImageView, a SmartRefreshLayout, a RecyclerView and a SearchHistoryView. Both
 * inflate forms end in bind; bind looks up the five children in order, and only when all are found
 * does the private constructor store them, so no public field is null on a returned instance.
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

public final class ActivitySubmissionApproveSearchBinding implements ViewBinding {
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

  private ActivitySubmissionApproveSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonEditView cevSearch, @NonNull ImageView imvBack,
      @NonNull SmartRefreshLayout rl, @NonNull RecyclerView rvMeeting,
      @NonNull SearchHistoryView shv) {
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
  public static ActivitySubmissionApproveSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmissionApproveSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives layout params from the container while keeping the
    // inflated root as the return value; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_submission_approve_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmissionApproveSearchBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId holds the field name of the lookup in progress, so with cev_search and imv_back
    // present but rl absent, the exception message ends in rl.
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

      // The cast requires a RelativeLayout root; any other type throws ClassCastException here.
      return new ActivitySubmissionApproveSearchBinding((RelativeLayout) rootView, cevSearch,
          imvBack, rl, rvMeeting, shv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
