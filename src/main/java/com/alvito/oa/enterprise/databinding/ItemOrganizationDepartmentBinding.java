/*
 * Binds a department row that holds a single TextGroupView under a LinearLayout root. inflate
 * builds the row and passes its root to bind. bind finds the one child by id and constructs the
 * holder, or throws if the child is missing.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.alvito.template.components.view.TextGroupView;

import com.alvito.oa.enterprise.R;

public final class ItemOrganizationDepartmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextGroupView tgvDepartment;

  private ItemOrganizationDepartmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextGroupView tgvDepartment) {
    this.rootView = rootView;
    this.tgvDepartment = tgvDepartment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrganizationDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrganizationDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the row's layout parameters here. Any attaching is done below when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_organization_department, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrganizationDepartmentBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is not found.
    String missingId;
    // With only one lookup, a break here can only mean that tgv_department was not found.
    missingId: {
      missingId = "tgvDepartment";
      TextGroupView tgvDepartment = rootView.findViewById(R.id.tgv_department);
      if (tgvDepartment == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type fails with ClassCastException
      // instead of returning a binding.
      return new ItemOrganizationDepartmentBinding((LinearLayout) rootView, tgvDepartment);
    }
    // The message names the field, giving "Missing required view with ID: tgvDepartment".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
