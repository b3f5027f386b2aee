/*
 * Binds item_log to a holder whose root is a ConstraintLayout and whose seven child fields cover a
 * header image, a content LinearLayout and five TextViews for date, department, name, reason and
 * status. inflate creates the tree and passes it to bind; bind resolves every child by ID, in
 * field order, before building the holder, so any returned instance has all fields set. A missing
 * ID aborts with a NullPointerException naming the first absent field.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvito.oa.enterprise.R;

public final class ItemLogBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot gives callers that type without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvHeader;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvStatus;

  private ItemLogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imvHeader,
      @NonNull LinearLayout llContent, @NonNull TextView tvDate, @NonNull TextView tvDepartment,
      @NonNull TextView tvName, @NonNull TextView tvReason, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.imvHeader = imvHeader;
    this.llContent = llContent;
    this.tvDate = tvDate;
    this.tvDepartment = tvDepartment;
    this.tvName = tvName;
    this.tvReason = tvReason;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this item's root rather than
    // parent; the separate addView handles attachment.
    View root = inflater.inflate(R.layout.item_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogBinding bind(@NonNull View rootView) {
    String missingId;
    // The labeled block lets each failed lookup jump straight to the throw with its field name;
    // lookups after the first miss are skipped.
    missingId: {
      // imv_header is searched only within this item's tree, so other layouts using the same ID
      // name do not interfere.
      ImageView imvHeader = rootView.findViewById(R.id.imv_header);
      if (imvHeader == null) {
        missingId = "imvHeader";
        break missingId;
      }

      LinearLayout llContent = rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        missingId = "llContent";
        break missingId;
      }

      TextView tvDate = rootView.findViewById(R.id.tv_date);
      if (tvDate == null) {
        missingId = "tvDate";
        break missingId;
      }

      TextView tvDepartment = rootView.findViewById(R.id.tv_department);
      if (tvDepartment == null) {
        missingId = "tvDepartment";
        break missingId;
      }

      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        missingId = "tvName";
        break missingId;
      }

      TextView tvReason = rootView.findViewById(R.id.tv_reason);
      if (tvReason == null) {
        missingId = "tvReason";
        break missingId;
      }

      TextView tvStatus = rootView.findViewById(R.id.tv_status);
      if (tvStatus == null) {
        missingId = "tvStatus";
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemLogBinding((ConstraintLayout) rootView, imvHeader, llContent, tvDate,
          tvDepartment, tvName, tvReason, tvStatus);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
