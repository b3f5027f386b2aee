/*
 * Binds the view_grid_filter layout: inflate builds the tree and bind resolves its RecyclerView
 * and title text view, keeping them with the LinearLayout root in final fields.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvito.oa.enterprise.R;

public final class ViewGridFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRecyclerView;

  @NonNull
  public final TextView tvTitle;

  private ViewGridFilterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRecyclerView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvRecyclerView = rvRecyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGridFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without layout params derived
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGridFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_grid_filter, parent, false);
    // Attaching after inflation keeps the returned value as the new root; a true flag needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGridFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that was not found.
    int id;
    String missingId;
    missingId: {
      // On failure, the message uses the field form rvRecyclerView, not the resource name
      // rv_recyclerView.
      id = R.id.rv_recyclerView;
      missingId = "rvRecyclerView";
      RecyclerView rvRecyclerView = rootView.findViewById(id);
      if (rvRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; if both views are absent, the exception names
      // rvRecyclerView, the first one checked.
      return new ViewGridFilterBinding((LinearLayout) rootView, rvRecyclerView, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
