/*
 * Holds typed references to the four views of the item_sort_application layout: a name text, an
 * icon image, a relative-layout container and a linear layout with id root. inflate builds the
 * tree and forwards it to bind, which resolves each child by id and throws on the first absent
 * one. The returned object keeps the top-level view for getRoot.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.oa.enterprise.R;

public final class ItemSortApplicationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ApplicationNameTv;

  @NonNull
  public final ImageView IconIv;

  @NonNull
  public final RelativeLayout SortRl;

  /**
   * Looked up by R.id.root and distinct from the rootView field. findViewById also checks the view
   * it is called on, so if the top-level view carries that id, this field and rootView are the
   * same object.
   */
  @NonNull
  public final LinearLayout root;

  private ItemSortApplicationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ApplicationNameTv, @NonNull ImageView IconIv,
      @NonNull RelativeLayout SortRl, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.ApplicationNameTv = ApplicationNameTv;
    this.IconIv = IconIv;
    this.SortRl = SortRl;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The local root here is the freshly inflated top-level view, not the field of the same name.
    // It is inflated unattached so the top-level view comes back, and it is added to parent only
    // on request.
    View root = inflater.inflate(R.layout.item_sort_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortApplicationBinding bind(@NonNull View rootView) {
    String missingId;
    // The label gives every failed lookup one exit. Since missingId is set before each search, a
    // missing R.id.Sort_rl yields a message ending in SortRl after ApplicationNameTv and IconIv
    // were found.
    missingId: {
      missingId = "ApplicationNameTv";
      TextView ApplicationNameTv = rootView.findViewById(R.id.ApplicationName_tv);
      if (ApplicationNameTv == null) {
        break missingId;
      }

      missingId = "IconIv";
      ImageView IconIv = rootView.findViewById(R.id.Icon_iv);
      if (IconIv == null) {
        break missingId;
      }

      missingId = "SortRl";
      RelativeLayout SortRl = rootView.findViewById(R.id.Sort_rl);
      if (SortRl == null) {
        break missingId;
      }

      missingId = "root";
      LinearLayout root = rootView.findViewById(R.id.root);
      if (root == null) {
        break missingId;
      }

      // The top-level view must be a LinearLayout; the cast runs only after all four lookups
      // succeed.
      return new ItemSortApplicationBinding((LinearLayout) rootView, ApplicationNameTv, IconIv,
          SortRl, root);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
