/*
 * Wraps the loading-dialog layout so callers get its progress bar and text view as typed fields
 * instead of looking them up. Both inflate overloads build the tree from
 * R.layout.view_loading_dialog and hand it to bind. bind finds each required child by ID and
 * throws if any is absent, so a returned binding holds non-null views.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvito.oa.enterprise.R;

public final class ViewLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvContent;

  private ViewLoadingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbProgress, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.pbProgress = pbProgress;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive the root's layout params from the parent
    // without attaching it. Attaching happens below only on request, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.view_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingDialogBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set to a field name before each lookup, so a break leaves it naming the first
    // view not found. For example, a layout lacking tv_content throws "Missing required view with
    // ID: tvContent".
    missingId: {
      missingId = "pbProgress";
      ProgressBar pbProgress = rootView.findViewById(R.id.pb_progress);
      if (pbProgress == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      return new ViewLoadingDialogBinding((ConstraintLayout) rootView, pbProgress, tvContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
