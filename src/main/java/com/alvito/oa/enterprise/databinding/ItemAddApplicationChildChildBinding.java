/*
 * Binds the item_add_application_child_child layout, whose Add_tv, ApplicationName_tv and Icon_iv
 * IDs are the same three that ItemAddApplicationChildBinding also looks up. bind finds them in the
 * root's subtree and throws at the first missing one. Otherwise it builds the instance, so its
 * three public fields are non-null.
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

public final class ItemAddApplicationChildChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView AddTv;

  @NonNull
  public final TextView ApplicationNameTv;

  @NonNull
  public final ImageView IconIv;

  private ItemAddApplicationChildChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView AddTv, @NonNull TextView ApplicationNameTv, @NonNull ImageView IconIv) {
    this.rootView = rootView;
    this.AddTv = AddTv;
    this.ApplicationNameTv = ApplicationNameTv;
    this.IconIv = IconIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddApplicationChildChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddApplicationChildChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached from parent so the returned view is this layout's root; it joins parent
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_add_application_child_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddApplicationChildChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    String missingId;
    missingId: {
      TextView AddTv = rootView.findViewById(R.id.Add_tv);
      if (AddTv == null) {
        missingId = "AddTv";
        break missingId;
      }

      TextView ApplicationNameTv = rootView.findViewById(R.id.ApplicationName_tv);
      if (ApplicationNameTv == null) {
        missingId = "ApplicationNameTv";
        break missingId;
      }

      // Must be an ImageView; a view with Icon_iv of another class makes this assignment throw
      // ClassCastException.
      ImageView IconIv = rootView.findViewById(R.id.Icon_iv);
      if (IconIv == null) {
        missingId = "IconIv";
        break missingId;
      }

      return new ItemAddApplicationChildChildBinding((LinearLayout) rootView, AddTv,
          ApplicationNameTv, IconIv);
    }
    // For example a root lacking ApplicationName_tv yields "Missing required view with ID:
    // ApplicationNameTv", and that is reached only after the Add_tv check has passed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
