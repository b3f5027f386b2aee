/*
 * Wraps the activity_submission_search layout, whose root is a RelativeLayout, and exposes seven
 * child views as public final fields. The two inflate overloads only create the tree and decide
 * whether to attach it; all lookups and checks happen in bind. bind either returns a fully
 * populated holder or throws naming one missing view, so a holder never carries a null field.
 * Views of the library types SmartRefreshLayout and RecyclerView, plus the app's CommonEditView
 * and SearchHistoryView, are taken as-is by cast; no setup is done here.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.alvito.template.components.view.CommonEditView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.feature.history.SearchHistoryView;

public final class ActivitySubmissionSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonEditView cevSearch;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final SmartRefreshLayout rl;

  @NonNull
  public final RecyclerView rvMeeting;

  @NonNull
  public final SearchHistoryView shv;

  @NonNull
  public final TextView tvFilter;

  /**
   * Only bind calls this, so each argument has already been checked non-null.
   */
  private ActivitySubmissionSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonEditView cevSearch, @NonNull ImageView imvBack, @NonNull LinearLayout llTitle,
      @NonNull SmartRefreshLayout rl, @NonNull RecyclerView rvMeeting,
      @NonNull SearchHistoryView shv, @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.cevSearch = cevSearch;
    this.imvBack = imvBack;
    this.llTitle = llTitle;
    this.rl = rl;
    this.rvMeeting = rvMeeting;
    this.shv = shv;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmissionSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers that set the result as content later: no parent, nothing
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmissionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root afterwards means bind always gets the
    // layout's own root, whatever attachToParent is. A parent is still needed when attachToParent
    // is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_submission_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmissionSearchBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step records a name before looking it up, so a break leaves the name of the failing
    // view in missingId. The lookups run top to bottom, and the first miss ends the block.
    missingId: {
      missingId = "cevSearch";
      CommonEditView cevSearch = (CommonEditView) rootView.findViewById(R.id.cev_search);
      if (cevSearch == null) {
        break missingId;
      }

      missingId = "imvBack";
      ImageView imvBack = (ImageView) rootView.findViewById(R.id.imv_back);
      if (imvBack == null) {
        break missingId;
      }

      missingId = "llTitle";
      LinearLayout llTitle = (LinearLayout) rootView.findViewById(R.id.ll_title);
      if (llTitle == null) {
        break missingId;
      }

      missingId = "rl";
      SmartRefreshLayout rl = (SmartRefreshLayout) rootView.findViewById(R.id.rl);
      if (rl == null) {
        break missingId;
      }

      missingId = "rvMeeting";
      RecyclerView rvMeeting = (RecyclerView) rootView.findViewById(R.id.rv_meeting);
      if (rvMeeting == null) {
        break missingId;
      }

      missingId = "shv";
      // The cast assumes the view with this ID is a SearchHistoryView; a view of another class
      // under the same ID throws ClassCastException here instead of breaking.
      SearchHistoryView shv = (SearchHistoryView) rootView.findViewById(R.id.shv);
      if (shv == null) {
        break missingId;
      }

      missingId = "tvFilter";
      TextView tvFilter = (TextView) rootView.findViewById(R.id.tv_filter);
      if (tvFilter == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind only accepts trees whose top view is one.
      return new ActivitySubmissionSearchBinding((RelativeLayout) rootView, cevSearch, imvBack,
          llTitle, rl, rvMeeting, shv, tvFilter);
    }
    // Example: if cev_search and imv_back are found but ll_title is not, missingId still holds
    // "llTitle" when the break runs, and the message ends with llTitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
