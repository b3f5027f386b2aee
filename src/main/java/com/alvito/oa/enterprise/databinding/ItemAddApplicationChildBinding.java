/*
 * Binds the item_add_application_child layout: a nested RecyclerView, AddTv and ApplicationNameTv
 * text views, two images, and a More row with its own LinearLayout and TextView. bind looks up the
 * seven children by ID in the order the fields are declared and stops at the first missing one
 * with an exception. Otherwise it hands them all to the private constructor. The result's public
 * fields are therefore non-null and fixed for the binding's lifetime.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvito.oa.enterprise.R;

public final class ItemAddApplicationChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView AddApplicationChildChildRv;

  @NonNull
  public final TextView AddTv;

  @NonNull
  public final TextView ApplicationNameTv;

  @NonNull
  public final ImageView IconIv;

  @NonNull
  public final ImageView MoreIv;

  @NonNull
  public final LinearLayout MoreLl;

  @NonNull
  public final TextView MoreTv;

  private ItemAddApplicationChildBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView AddApplicationChildChildRv, @NonNull TextView AddTv,
      @NonNull TextView ApplicationNameTv, @NonNull ImageView IconIv, @NonNull ImageView MoreIv,
      @NonNull LinearLayout MoreLl, @NonNull TextView MoreTv) {
    this.rootView = rootView;
    this.AddApplicationChildChildRv = AddApplicationChildChildRv;
    this.AddTv = AddTv;
    this.ApplicationNameTv = ApplicationNameTv;
    this.IconIv = IconIv;
    this.MoreIv = MoreIv;
    this.MoreLl = MoreLl;
    this.MoreTv = MoreTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddApplicationChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against a container;
    // callers that have the parent should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddApplicationChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_application_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddApplicationChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    String missingId;
    missingId: {
      // The ID lookups search the whole subtree under rootView, not just its direct children.
      RecyclerView AddApplicationChildChildRv = rootView.findViewById(R.id.AddApplicationChildChild_rv);
      if (AddApplicationChildChildRv == null) {
        missingId = "AddApplicationChildChildRv";
        break missingId;
      }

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

      ImageView IconIv = rootView.findViewById(R.id.Icon_iv);
      if (IconIv == null) {
        missingId = "IconIv";
        break missingId;
      }

      ImageView MoreIv = rootView.findViewById(R.id.More_iv);
      if (MoreIv == null) {
        missingId = "MoreIv";
        break missingId;
      }

      // MoreLl must be a LinearLayout; a view with More_ll of another class throws
      // ClassCastException at this assignment instead of reaching the null check.
      LinearLayout MoreLl = rootView.findViewById(R.id.More_ll);
      if (MoreLl == null) {
        missingId = "MoreLl";
        break missingId;
      }

      TextView MoreTv = rootView.findViewById(R.id.More_tv);
      if (MoreTv == null) {
        missingId = "MoreTv";
        break missingId;
      }

      // The root cast requires the layout's root to be a LinearLayout; otherwise
      // ClassCastException follows even with all children present.
      return new ItemAddApplicationChildBinding((LinearLayout) rootView, AddApplicationChildChildRv,
          AddTv, ApplicationNameTv, IconIv, MoreIv, MoreLl, MoreTv);
    }
    // Only the first absent view is named: a root lacking both More_iv and More_tv gives "Missing
    // required view with ID: MoreIv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
