/*
 * Binds the four child views of activity_process_center_search under a RelativeLayout root. The
 * inflate overloads create the tree and delegate to bind. bind resolves each id in turn and
 * returns a holder only when all four are present; otherwise it throws with the name of the first
 * absent one.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.alvito.template.components.view.CommonEditView;

import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.feature.history.SearchHistoryView;
import com.alvito.oa.enterprise.feature.workbench.processcenter.ProcessCenterView;

public final class ActivityProcessCenterSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonEditView cevSearch;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ProcessCenterView pcv;

  @NonNull
  public final SearchHistoryView shv;

  /**
   * Private, so instances are made only by bind after all four lookups succeed.
   */
  private ActivityProcessCenterSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonEditView cevSearch, @NonNull ImageView imvBack, @NonNull ProcessCenterView pcv,
      @NonNull SearchHistoryView shv) {
    this.rootView = rootView;
    this.cevSearch = cevSearch;
    this.imvBack = imvBack;
    this.pcv = pcv;
    this.shv = shv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProcessCenterSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProcessCenterSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout root itself; attaching happens only
    // through the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_process_center_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProcessCenterSearchBinding bind(@NonNull View rootView) {
    // Holds the field name of the lookup in progress, so the exception names the first view that
    // is absent; for example, "pcv" if cev_search and imv_back resolve but pcv does not.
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

      missingId = "pcv";
      ProcessCenterView pcv = rootView.findViewById(R.id.pcv);
      if (pcv == null) {
        break missingId;
      }

      missingId = "shv";
      SearchHistoryView shv = rootView.findViewById(R.id.shv);
      if (shv == null) {
        break missingId;
      }

      // bind throws a ClassCastException here if the view passed in is not a RelativeLayout.
      return new ActivityProcessCenterSearchBinding((RelativeLayout) rootView, cevSearch, imvBack,
          pcv, shv);
    }
    // Only a break from the labelled block reaches this line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
