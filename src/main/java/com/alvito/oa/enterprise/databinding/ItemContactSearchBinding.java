/*
 * Wraps a view inflated from the item_contact_search layout, exposing two ImageViews, two
 * TextViews and a plain View under a LinearLayout root. Both inflate overloads end in bind, which
 * resolves the five children by id in declaration order, throws a NullPointerException naming the
 * first one absent, and otherwise returns a binding whose fields are all non-null.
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

public final class ItemContactSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContactHeader;

  @NonNull
  public final ImageView ivContactMobile;

  @NonNull
  public final TextView tvContactDepartment;

  @NonNull
  public final TextView tvContactName;

  /**
   * Declared as View, so any view class under v_divider is accepted.
   */
  @NonNull
  public final View vDivider;

  private ItemContactSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivContactHeader, @NonNull ImageView ivContactMobile,
      @NonNull TextView tvContactDepartment, @NonNull TextView tvContactName,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivContactHeader = ivContactHeader;
    this.ivContactMobile = ivContactMobile;
    this.tvContactDepartment = tvContactDepartment;
    this.tvContactName = tvContactName;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from one and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape layout params while the
    // inflated root, not the parent, is returned to bind.
    View root = inflater.inflate(R.layout.item_contact_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactSearchBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step records its name before the lookup, so a layout without tv_contact_department
    // reports "Missing required view with ID: tvContactDepartment" and never checks
    // tv_contact_name or v_divider.
    missingId: {
      missingId = "ivContactHeader";
      ImageView ivContactHeader = rootView.findViewById(R.id.iv_contact_header);
      if (ivContactHeader == null) {
        break missingId;
      }

      missingId = "ivContactMobile";
      ImageView ivContactMobile = rootView.findViewById(R.id.iv_contact_mobile);
      if (ivContactMobile == null) {
        break missingId;
      }

      missingId = "tvContactDepartment";
      TextView tvContactDepartment = rootView.findViewById(R.id.tv_contact_department);
      if (tvContactDepartment == null) {
        break missingId;
      }

      missingId = "tvContactName";
      TextView tvContactName = rootView.findViewById(R.id.tv_contact_name);
      if (tvContactName == null) {
        break missingId;
      }

      missingId = "vDivider";
      View vDivider = rootView.findViewById(R.id.v_divider);
      if (vDivider == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException.
      return new ItemContactSearchBinding((LinearLayout) rootView, ivContactHeader, ivContactMobile,
          tvContactDepartment, tvContactName, vDivider);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
