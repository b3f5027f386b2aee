/*
 * Wraps the item_processenter_new layout. inflate builds the view tree and hands it to bind, which
 * looks up one ImageView and one TextView by ID and keeps them in final fields alongside the
 * LinearLayout root. A caller can either inflate a fresh tree or bind a root that is already
 * inflated. Both routes end in the same lookup, which throws a NullPointerException if a required
 * ID is absent.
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

public final class ItemProcessenterNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView IconIv;

  @NonNull
  public final TextView NameTv;

  private ItemProcessenterNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView IconIv,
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
  public static ItemProcessenterNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProcessenterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater takes layout params from the
    // parent without adding the root to it. Attaching happens just below with addView, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_processenter_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProcessenterNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      missingId = "IconIv";
      ImageView IconIv = rootView.findViewById(R.id.Icon_iv);
      if (IconIv == null) {
        break missingId;
      }

      missingId = "NameTv";
      TextView NameTv = rootView.findViewById(R.id.Name_tv);
      if (NameTv == null) {
        break missingId;
      }

      return new ItemProcessenterNewBinding((LinearLayout) rootView, IconIv, NameTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
