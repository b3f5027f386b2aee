/*
 * Binds a navigation row that holds a divider image and an organization name text under a
 * LinearLayout root. inflate creates the row, optionally adds it to a parent, and passes the row
 * root to bind. bind looks up the two children in order and returns a holder or throws naming the
 * first one missing.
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

public final class ItemOrganizationNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDivider;

  @NonNull
  public final TextView tvOrgName;

  private ItemOrganizationNavigationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDivider, @NonNull TextView tvOrgName) {
    this.rootView = rootView;
    this.ivDivider = ivDivider;
    this.tvOrgName = tvOrgName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrganizationNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a row that belongs to no container. The caller adds getRoot wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrganizationNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the row layout parameters without adding
    // it. The returned root is therefore the row that bind expects.
    View root = inflater.inflate(R.layout.item_organization_navigation, parent, false);
    if (attachToParent) {
      // This step runs only when attachToParent is true, and it requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrganizationNavigationBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is not found.
    String missingId;
    // Lookups run divider first, then name. The order decides which field is reported when both
    // are absent.
    missingId: {
      missingId = "ivDivider";
      ImageView ivDivider = rootView.findViewById(R.id.iv_divider);
      if (ivDivider == null) {
        break missingId;
      }

      missingId = "tvOrgName";
      TextView tvOrgName = rootView.findViewById(R.id.tv_org_name);
      if (tvOrgName == null) {
        break missingId;
      }

      // Assumes the row's root element is a LinearLayout.
      return new ItemOrganizationNavigationBinding((LinearLayout) rootView, ivDivider, tvOrgName);
    }
    // For example, if iv_divider is present but tv_org_name is not, the message is "Missing
    // required view with ID: tvOrgName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
