/*
 * Gives typed access to the fragment_workbench layout, where ApplicationLayout is held as a nested
 * binding rather than a plain view. bind locates the included root by ID and passes it to
 * WorkbenchApplicationlayoutBinding.bind. It then checks the two LinearLayouts and the
 * SmartRefreshLayout and builds the instance through the private constructor. A missing ID here
 * ends in an exception instead of a partly filled binding.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alvito.oa.enterprise.R;

public final class FragmentWorkbenchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WorkbenchApplicationlayoutBinding ApplicationLayout;

  @NonNull
  public final LinearLayout ApplicationLl;

  @NonNull
  public final LinearLayout JobBoardLl;

  @NonNull
  public final SmartRefreshLayout smart;

  private FragmentWorkbenchBinding(@NonNull LinearLayout rootView,
      @NonNull WorkbenchApplicationlayoutBinding ApplicationLayout,
      @NonNull LinearLayout ApplicationLl, @NonNull LinearLayout JobBoardLl,
      @NonNull SmartRefreshLayout smart) {
    this.rootView = rootView;
    this.ApplicationLayout = ApplicationLayout;
    this.ApplicationLl = ApplicationLl;
    this.JobBoardLl = JobBoardLl;
    this.smart = smart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkbenchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkbenchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned view is the layout root; addView below attaches it only
    // on request.
    View root = inflater.inflate(R.layout.fragment_workbench, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkbenchBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    String missingId;
    missingId: {
      View ApplicationLayout = rootView.findViewById(R.id.ApplicationLayout);
      if (ApplicationLayout == null) {
        missingId = "ApplicationLayout";
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it raises leaves this
      // method before Application_ll, JobBoard_ll and smart are checked.
      WorkbenchApplicationlayoutBinding binding_ApplicationLayout = WorkbenchApplicationlayoutBinding.bind(ApplicationLayout);

      LinearLayout ApplicationLl = rootView.findViewById(R.id.Application_ll);
      if (ApplicationLl == null) {
        missingId = "ApplicationLl";
        break missingId;
      }

      LinearLayout JobBoardLl = rootView.findViewById(R.id.JobBoard_ll);
      if (JobBoardLl == null) {
        missingId = "JobBoardLl";
        break missingId;
      }

      SmartRefreshLayout smart = rootView.findViewById(R.id.smart);
      if (smart == null) {
        missingId = "smart";
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a root of another class throws
      // ClassCastException.
      return new FragmentWorkbenchBinding((LinearLayout) rootView, binding_ApplicationLayout,
          ApplicationLl, JobBoardLl, smart);
    }
    // For example a root without JobBoard_ll yields "Missing required view with ID: JobBoardLl";
    // the name comes from the field, not the resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
