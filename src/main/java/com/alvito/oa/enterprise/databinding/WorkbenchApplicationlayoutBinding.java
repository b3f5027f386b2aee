/*
 * Binds the workbench application layout: a LinearLayout root with two RecyclerViews,
 * AllApplicationRv and MyApplicationRv, and a TextView, ManagerTv. inflate creates the tree and
 * passes it to bind. bind looks up the three IDs in alphabetical field order and constructs the
 * binding only when all exist, giving callers non-null typed references.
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

public final class WorkbenchApplicationlayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView AllApplicationRv;

  @NonNull
  public final TextView ManagerTv;

  @NonNull
  public final RecyclerView MyApplicationRv;

  /**
   * The two RecyclerView parameters share a type. Their order here and in bind's constructor call
   * is what keeps AllApplicationRv and MyApplicationRv from being swapped.
   */
  private WorkbenchApplicationlayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView AllApplicationRv, @NonNull TextView ManagerTv,
      @NonNull RecyclerView MyApplicationRv) {
    this.rootView = rootView;
    this.AllApplicationRv = AllApplicationRv;
    this.ManagerTv = ManagerTv;
    this.MyApplicationRv = MyApplicationRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkbenchApplicationlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkbenchApplicationlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, but the view is attached only through addView below, so the
    // returned root is the inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.workbench_applicationlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkbenchApplicationlayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // A missing view breaks out with missingId holding its field name. For example, a layout
    // without Manager_tv gives "Missing required view with ID: ManagerTv".
    missingId: {
      missingId = "AllApplicationRv";
      RecyclerView AllApplicationRv = rootView.findViewById(R.id.AllApplication_rv);
      if (AllApplicationRv == null) {
        break missingId;
      }

      missingId = "ManagerTv";
      TextView ManagerTv = rootView.findViewById(R.id.Manager_tv);
      if (ManagerTv == null) {
        break missingId;
      }

      missingId = "MyApplicationRv";
      RecyclerView MyApplicationRv = rootView.findViewById(R.id.MyApplication_rv);
      if (MyApplicationRv == null) {
        break missingId;
      }

      return new WorkbenchApplicationlayoutBinding((LinearLayout) rootView, AllApplicationRv,
          ManagerTv, MyApplicationRv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
