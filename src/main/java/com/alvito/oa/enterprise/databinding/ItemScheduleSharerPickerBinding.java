/*
 * Wraps the item_schedule_sharer_picker layout, whose LinearLayout root holds two ImageViews and
 * three TextViews exposed as public final fields. Both inflate overloads end in bind, which
 * resolves the five IDs in a fixed order. bind constructs the binding only when all five are
 * found; otherwise it throws a NullPointerException naming the first field it could not find.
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
import androidx.viewbinding.ViewBinding;

import com.alvito.oa.enterprise.R;

public final class ItemScheduleSharerPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheckStatus;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvSharerName;

  @NonNull
  public final TextView tvSharerScope;

  private ItemScheduleSharerPickerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCheckStatus, @NonNull ImageView ivHeader,
      @NonNull TextView tvDepartment, @NonNull TextView tvSharerName,
      @NonNull TextView tvSharerScope) {
    this.rootView = rootView;
    this.ivCheckStatus = ivCheckStatus;
    this.ivHeader = ivHeader;
    this.tvDepartment = tvDepartment;
    this.tvSharerName = tvSharerName;
    this.tvSharerScope = tvSharerScope;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleSharerPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleSharerPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, but inflation itself never attaches. When attachToParent is
    // true, parent must be non-null for the addView call, which adds the root as the parent's last
    // child.
    View root = inflater.inflate(R.layout.item_schedule_sharer_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleSharerPickerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // The views must be found under rootView, which findViewById checks together with its
    // descendants. If R.id.iv_header is missing, ivCheckStatus is found first and the message
    // names ivHeader.
    missingId: {
      missingId = "ivCheckStatus";
      ImageView ivCheckStatus = rootView.findViewById(R.id.iv_check_status);
      if (ivCheckStatus == null) {
        break missingId;
      }

      missingId = "ivHeader";
      ImageView ivHeader = rootView.findViewById(R.id.iv_header);
      if (ivHeader == null) {
        break missingId;
      }

      missingId = "tvDepartment";
      TextView tvDepartment = rootView.findViewById(R.id.tv_department);
      if (tvDepartment == null) {
        break missingId;
      }

      missingId = "tvSharerName";
      TextView tvSharerName = rootView.findViewById(R.id.tv_sharer_name);
      if (tvSharerName == null) {
        break missingId;
      }

      missingId = "tvSharerScope";
      TextView tvSharerScope = rootView.findViewById(R.id.tv_sharer_scope);
      if (tvSharerScope == null) {
        break missingId;
      }

      // Casting to LinearLayout means bind accepts only a root of that class. Any other root
      // throws ClassCastException at this point.
      return new ItemScheduleSharerPickerBinding((LinearLayout) rootView, ivCheckStatus, ivHeader,
          tvDepartment, tvSharerName, tvSharerScope);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
