/*
 * Wraps a view inflated from the item_application_list layout, holding its LinearLayout root plus
 * a title TextView and a RecyclerView as final fields. Both inflate overloads end in bind, which
 * looks each child up by id and builds the object only when all are found, so callers holding an
 * already inflated view can call bind directly.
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

public final class ItemApplicationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ApplicationTitleTv;

  @NonNull
  public final RecyclerView WorkbenchChildRv;

  private ItemApplicationListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ApplicationTitleTv, @NonNull RecyclerView WorkbenchChildRv) {
    this.rootView = rootView;
    this.ApplicationTitleTv = ApplicationTitleTv;
    this.WorkbenchChildRv = WorkbenchChildRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplicationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplicationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root instead of the parent, while parent
    // still supplies layout params; attaching happens below via addView.
    View root = inflater.inflate(R.layout.item_application_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplicationListBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup so a break names the first absent view, e.g. no
    // WorkbenchChild_rv yields "Missing required view with ID: WorkbenchChildRv".
    missingId: {
      missingId = "ApplicationTitleTv";
      TextView ApplicationTitleTv = rootView.findViewById(R.id.ApplicationTitle_tv);
      if (ApplicationTitleTv == null) {
        break missingId;
      }

      missingId = "WorkbenchChildRv";
      RecyclerView WorkbenchChildRv = rootView.findViewById(R.id.WorkbenchChild_rv);
      if (WorkbenchChildRv == null) {
        break missingId;
      }

      return new ItemApplicationListBinding((LinearLayout) rootView, ApplicationTitleTv,
          WorkbenchChildRv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
