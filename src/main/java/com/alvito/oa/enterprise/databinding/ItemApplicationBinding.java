/*
 * Binds the item_application layout, a LinearLayout root with an IconIv image and a NameTv text
 * view. bind finds both by ID in the root's subtree and throws if either is missing. Otherwise it
 * builds the instance, so both public fields are non-null.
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

public final class ItemApplicationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView IconIv;

  @NonNull
  public final TextView NameTv;

  private ItemApplicationBinding(@NonNull LinearLayout rootView, @NonNull ImageView IconIv,
      @NonNull TextView NameTv) {
    this.rootView = rootView;
    this.IconIv = IconIv;
    this.NameTv = NameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplicationBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    String missingId;
    missingId: {
      ImageView IconIv = rootView.findViewById(R.id.Icon_iv);
      if (IconIv == null) {
        missingId = "IconIv";
        break missingId;
      }

      TextView NameTv = rootView.findViewById(R.id.Name_tv);
      if (NameTv == null) {
        missingId = "NameTv";
        break missingId;
      }

      // Requires the root passed to bind to be a LinearLayout, or the cast throws
      // ClassCastException.
      return new ItemApplicationBinding((LinearLayout) rootView, IconIv, NameTv);
    }
    // Icon_iv is checked first, so a root missing both IDs yields "Missing required view with ID:
    // IconIv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
