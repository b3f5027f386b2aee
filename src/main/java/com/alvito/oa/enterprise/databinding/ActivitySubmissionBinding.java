/*
 * Wraps the activity_submission layout under a ConstraintLayout root and binds a search field, an
 * ImageView, a SmartRefreshLayout, a RecyclerView and a TitleBar. inflate creates the view tree
 * and delegates to bind; bind searches the root's hierarchy for each id in turn and constructs the
 * binding only when all five are present, otherwise it throws a NullPointerException that names
 * the first missing field.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.alvito.template.components.view.CommonEditView;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alvito.oa.enterprise.R;

public final class ActivitySubmissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonEditView cevSearch;

  @NonNull
  public final ImageView imvAdd;

  @NonNull
  public final SmartRefreshLayout rl;

  @NonNull
  public final RecyclerView rvSubmission;

  @NonNull
  public final TitleBar tbTitle;

  private ActivitySubmissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonEditView cevSearch, @NonNull ImageView imvAdd,
      @NonNull SmartRefreshLayout rl, @NonNull RecyclerView rvSubmission,
      @NonNull TitleBar tbTitle) {
    this.rootView = rootView;
    this.cevSearch = cevSearch;
    this.imvAdd = imvAdd;
    this.rl = rl;
    this.rvSubmission = rvSubmission;
    this.tbTitle = tbTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind was given, typed concretely for callers.
    return rootView;
  }

  @NonNull
  public static ActivitySubmissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent for layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the inflated root as the return value; when attachToParent is true it is
    // added via addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_submission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmissionBinding bind(@NonNull View rootView) {
    String missingId;
    // A failed lookup breaks out with missingId already set, e.g. a layout missing rv_submission
    // produces Missing required view with ID: rvSubmission.
    missingId: {
      missingId = "cevSearch";
      CommonEditView cevSearch = rootView.findViewById(R.id.cev_search);
      if (cevSearch == null) {
        break missingId;
      }

      missingId = "imvAdd";
      ImageView imvAdd = rootView.findViewById(R.id.imv_add);
      if (imvAdd == null) {
        break missingId;
      }

      missingId = "rl";
      SmartRefreshLayout rl = rootView.findViewById(R.id.rl);
      if (rl == null) {
        break missingId;
      }

      missingId = "rvSubmission";
      RecyclerView rvSubmission = rootView.findViewById(R.id.rv_submission);
      if (rvSubmission == null) {
        break missingId;
      }

      missingId = "tbTitle";
      TitleBar tbTitle = rootView.findViewById(R.id.tb_title);
      if (tbTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ActivitySubmissionBinding((ConstraintLayout) rootView, cevSearch, imvAdd, rl,
          rvSubmission, tbTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
