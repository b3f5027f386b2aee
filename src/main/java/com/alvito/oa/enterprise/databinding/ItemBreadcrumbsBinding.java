/*
 * Wraps a view inflated from the item_breadcrumbs layout, exposing two TextViews under a
 * LinearLayout root. inflate creates the view, optionally attaches it to a parent, and passes it
 * to bind, which resolves BreadCrumbsG_tv then BreadCrumbsName_tv and fails on the first missing
 * one.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.oa.enterprise.R;

public final class ItemBreadcrumbsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView BreadCrumbsGTv;

  @NonNull
  public final TextView BreadCrumbsNameTv;

  private ItemBreadcrumbsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView BreadCrumbsGTv, @NonNull TextView BreadCrumbsNameTv) {
    this.rootView = rootView;
    this.BreadCrumbsGTv = BreadCrumbsGTv;
    this.BreadCrumbsNameTv = BreadCrumbsNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBreadcrumbsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBreadcrumbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while the
    // returned view stays the new root, which bind needs.
    View root = inflater.inflate(R.layout.item_breadcrumbs, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBreadcrumbsBinding bind(@NonNull View rootView) {
    String missingId;
    // If both ids are absent, only BreadCrumbsGTv is reported, because the first break skips the
    // second lookup.
    missingId: {
      missingId = "BreadCrumbsGTv";
      TextView BreadCrumbsGTv = rootView.findViewById(R.id.BreadCrumbsG_tv);
      if (BreadCrumbsGTv == null) {
        break missingId;
      }

      missingId = "BreadCrumbsNameTv";
      TextView BreadCrumbsNameTv = rootView.findViewById(R.id.BreadCrumbsName_tv);
      if (BreadCrumbsNameTv == null) {
        break missingId;
      }

      return new ItemBreadcrumbsBinding((LinearLayout) rootView, BreadCrumbsGTv,
          BreadCrumbsNameTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
