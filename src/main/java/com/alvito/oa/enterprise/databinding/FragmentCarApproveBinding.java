/*
 * Binds the fragment_car_approve layout, whose root is a SmartRefreshLayout, to a refresh layout
 * field and a RecyclerView. The inflate overloads inflate and then call bind; bind finds both
 * children by id and throws a NullPointerException naming the first missing one.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alvito.oa.enterprise.R;

  public final class FragmentCarApproveBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final SmartRefreshLayout rl;

  @NonNull
  public final RecyclerView rv;

  private FragmentCarApproveBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout rl, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rl = rl;
    this.rv = rv;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarApproveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; attaching happens through addView
    // below.
    View root = inflater.inflate(R.layout.fragment_car_approve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarApproveBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing names the error.
    int id;
    String missingId;
    missingId: {
      // findViewById also matches the view it is called on, so if the root itself carries this id,
      // rl and rootView are the same object.
      id = R.id.rl;
      missingId = "rl";
      SmartRefreshLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rv;
      missingId = "rv";
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // The root is cast to SmartRefreshLayout rather than LinearLayout; a layout whose root is
      // another type throws ClassCastException here.
      return new FragmentCarApproveBinding((SmartRefreshLayout) rootView, rl, rv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
