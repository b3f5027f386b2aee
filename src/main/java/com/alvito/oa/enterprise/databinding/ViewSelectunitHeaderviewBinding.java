/*
 * Binds the select-unit header layout: a LinearLayout root containing an ImageView SelectAllIv and
 * a nested LinearLayout SelectAllLl. inflate creates the tree and hands it to bind, which resolves
 * both children by ID and throws, naming the field, when either is absent.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.oa.enterprise.R;

public final class ViewSelectunitHeaderviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView SelectAllIv;

  /**
   * SelectAllLl is a LinearLayout child separate from rootView, even though both have that type.
   */
  @NonNull
  public final LinearLayout SelectAllLl;

  private ViewSelectunitHeaderviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView SelectAllIv, @NonNull LinearLayout SelectAllLl) {
    this.rootView = rootView;
    this.SelectAllIv = SelectAllIv;
    this.SelectAllLl = SelectAllLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectunitHeaderviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectunitHeaderviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Without attachToParent, the binding's root comes back detached and the caller must add it to
    // a container.
    View root = inflater.inflate(R.layout.view_selectunit_headerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectunitHeaderviewBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "SelectAllIv";
      // findViewById's result is cast to the declared type on assignment. An ID bound to a view of
      // another class therefore throws ClassCastException rather than the missing-ID error.
      ImageView SelectAllIv = rootView.findViewById(R.id.SelectAll_iv);
      if (SelectAllIv == null) {
        break missingId;
      }

      missingId = "SelectAllLl";
      LinearLayout SelectAllLl = rootView.findViewById(R.id.SelectAll_ll);
      if (SelectAllLl == null) {
        break missingId;
      }

      return new ViewSelectunitHeaderviewBinding((LinearLayout) rootView, SelectAllIv, SelectAllLl);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
