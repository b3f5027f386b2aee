/*
 * Binds the item_add_application layout, a LinearLayout root holding a RecyclerView and a title
 * TextView. inflate passes the new root to bind, which finds both children by ID. It throws if
 * either is absent and otherwise returns an instance whose two public fields are non-null.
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

public final class ItemAddApplicationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView AddApplicationChildRv;

  @NonNull
  public final TextView ApplicationTitleTv;

  private ItemAddApplicationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView AddApplicationChildRv, @NonNull TextView ApplicationTitleTv) {
    this.rootView = rootView;
    this.AddApplicationChildRv = AddApplicationChildRv;
    this.ApplicationTitleTv = ApplicationTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets it supply layout params while the return value
    // stays the item's own root.
    View root = inflater.inflate(R.layout.item_add_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddApplicationBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    String missingId;
    missingId: {
      RecyclerView AddApplicationChildRv = rootView.findViewById(R.id.AddApplicationChild_rv);
      if (AddApplicationChildRv == null) {
        missingId = "AddApplicationChildRv";
        break missingId;
      }

      // Looked up second, so when both IDs are absent the exception names AddApplicationChildRv
      // only.
      TextView ApplicationTitleTv = rootView.findViewById(R.id.ApplicationTitle_tv);
      if (ApplicationTitleTv == null) {
        missingId = "ApplicationTitleTv";
        break missingId;
      }

      return new ItemAddApplicationBinding((LinearLayout) rootView, AddApplicationChildRv,
          ApplicationTitleTv);
    }
    // The message uses the field name, e.g. "Missing required view with ID: ApplicationTitleTv"
    // when ApplicationTitle_tv is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
