/*
 * Wraps the activity_sort_application layout, exposing its RecyclerView and TitleBar. Callers use
 * inflate, or bind on an existing view tree; either way bind resolves both children before the
 * private constructor stores them, and any absent child aborts with a NullPointerException rather
 * than a partly filled binding.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.alvito.oa.enterprise.R;

public final class ActivitySortApplicationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView SortApplicationRv;

  @NonNull
  public final TitleBar tbTitle;

  private ActivitySortApplicationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView SortApplicationRv, @NonNull TitleBar tbTitle) {
    this.rootView = rootView;
    this.SortApplicationRv = SortApplicationRv;
    this.tbTitle = tbTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySortApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false yields a detached root whose layout_ attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySortApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sort_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySortApplicationBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "SortApplicationRv";
      // Lookups run in field order; e.g. if SortApplication_rv is absent the exception names
      // SortApplicationRv and the title bar is never searched.
      RecyclerView SortApplicationRv = rootView.findViewById(R.id.SortApplication_rv);
      if (SortApplicationRv == null) {
        break missingId;
      }

      missingId = "tbTitle";
      TitleBar tbTitle = rootView.findViewById(R.id.tb_title);
      if (tbTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivitySortApplicationBinding((LinearLayout) rootView, SortApplicationRv,
          tbTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
