/*
 * Binds the process-center layout, a LinearLayout holding a TextView and a RecyclerView that are
 * exposed as ApplicationTitleTv and WorkbenchChildRv. inflate builds the tree and passes it to
 * bind, which resolves both IDs in order and only then constructs the binding.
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

public final class ViewProcessCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ApplicationTitleTv;

  @NonNull
  public final RecyclerView WorkbenchChildRv;

  private ViewProcessCenterBinding(@NonNull LinearLayout rootView,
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
  public static ViewProcessCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProcessCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_process_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root itself, not parent, so its lookups stay inside this layout
    // even after it is attached to a larger tree.
    return bind(root);
  }

  @NonNull
  public static ViewProcessCenterBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The field name stored before each lookup is what the exception reports. For example, a
      // missing WorkbenchChild_rv yields "Missing required view with ID: WorkbenchChildRv".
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

      // Both children are non-null here, and the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new ViewProcessCenterBinding((LinearLayout) rootView, ApplicationTitleTv,
          WorkbenchChildRv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
