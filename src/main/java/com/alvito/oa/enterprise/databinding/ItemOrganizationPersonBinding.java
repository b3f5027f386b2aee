/*
 * Holds a contact row under a LinearLayout root: an avatar image, a name text and a
 * department-manager text. Both inflate overloads produce the row's root and hand it to bind. bind
 * resolves the three children by id and builds an immutable holder, or stops at the first view not
 * found and throws. The fields are final and set once, so a holder stays tied to the tree it was
 * bound from.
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

public final class ItemOrganizationPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContactHeader;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvDepartmentManager;

  private ItemOrganizationPersonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivContactHeader, @NonNull TextView tvContactName,
      @NonNull TextView tvDepartmentManager) {
    this.rootView = rootView;
    this.ivContactHeader = ivContactHeader;
    this.tvContactName = tvContactName;
    this.tvDepartmentManager = tvDepartmentManager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrganizationPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which is the only combination here
    // that is valid without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrganizationPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the row root, which bind requires because it
    // casts that root to LinearLayout.
    View root = inflater.inflate(R.layout.item_organization_person, parent, false);
    // The parent must be non-null here, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrganizationPersonBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is not found.
    String missingId;
    // Each break leaves this block with missingId holding the name of the lookup that just failed.
    missingId: {
      missingId = "ivContactHeader";
      ImageView ivContactHeader = rootView.findViewById(R.id.iv_contact_header);
      if (ivContactHeader == null) {
        break missingId;
      }

      missingId = "tvContactName";
      TextView tvContactName = rootView.findViewById(R.id.tv_contact_name);
      if (tvContactName == null) {
        break missingId;
      }

      missingId = "tvDepartmentManager";
      TextView tvDepartmentManager = rootView.findViewById(R.id.tv_department_manager);
      if (tvDepartmentManager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. Any other root type throws ClassCastException here.
      return new ItemOrganizationPersonBinding((LinearLayout) rootView, ivContactHeader,
          tvContactName, tvDepartmentManager);
    }
    // If both tv_contact_name and tv_department_manager are absent, only tvContactName is
    // reported, because the lookups stop at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
