/*
 * Binds the list_item layout: inflate builds the view tree and passes its LinearLayout root to
 * bind, which resolves the check box, icon and label by ID and stores them, with the root, in
 * final fields. A missing child stops bind with NullPointerException naming that child.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.oa.enterprise.R;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelectTree;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView idTreenodeLabel;

  private ListItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelectTree,
      @NonNull ImageView icon, @NonNull TextView idTreenodeLabel) {
    this.rootView = rootView;
    this.cbSelectTree = cbSelectTree;
    this.icon = icon;
    this.idTreenodeLabel = idTreenodeLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, so the returned view
    // is the item root and not the parent.
    View root = inflater.inflate(R.layout.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that was not found.
    int id;
    String missingId;
    missingId: {
      id = R.id.cb_select_tree;
      missingId = "cbSelectTree";
      CheckBox cbSelectTree = rootView.findViewById(id);
      if (cbSelectTree == null) {
        break missingId;
      }

      // R.id.icon is searched for only under this root, so an icon elsewhere in the window does
      // not satisfy it; a null result jumps past the return to the throw.
      id = R.id.icon;
      missingId = "icon";
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.id_treenode_label;
      missingId = "idTreenodeLabel";
      TextView idTreenodeLabel = rootView.findViewById(id);
      if (idTreenodeLabel == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new ListItemBinding((LinearLayout) rootView, cbSelectTree, icon, idTreenodeLabel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
