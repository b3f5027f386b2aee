/*
 * Captures the search text, child list, search container and title bar of activity_processcenter
 * under a LinearLayout root. Inflation always happens unattached and then goes through bind, which
 * also accepts an existing tree. The four ids are looked up in order, and the first one that
 * resolves to null stops the process with a NullPointerException naming it.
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

import com.hjq.bar.TitleBar;
import com.alvito.oa.enterprise.R;

public final class ActivityProcesscenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView AnnouncementSearchTv;

  @NonNull
  public final RecyclerView WorkbenchChildRv;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TitleBar tbTitle;

  /**
   * Private, so only bind can call it, and every argument has already been checked for null.
   */
  private ActivityProcesscenterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView AnnouncementSearchTv, @NonNull RecyclerView WorkbenchChildRv,
      @NonNull LinearLayout llSearch, @NonNull TitleBar tbTitle) {
    this.rootView = rootView;
    this.AnnouncementSearchTv = AnnouncementSearchTv;
    this.WorkbenchChildRv = WorkbenchChildRv;
    this.llSearch = llSearch;
    this.tbTitle = tbTitle;
  }

  /**
   * Returns the view bind was given, which is the top of this layout's tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProcesscenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProcesscenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root comes back rather than the parent. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_processcenter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProcesscenterBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the first absent field's name; for
    // example, if WorkbenchChild_rv is absent, the message ends in "WorkbenchChildRv" and the last
    // two lookups are skipped.
    String missingId;
    missingId: {
      missingId = "AnnouncementSearchTv";
      TextView AnnouncementSearchTv = rootView.findViewById(R.id.AnnouncementSearch_tv);
      if (AnnouncementSearchTv == null) {
        break missingId;
      }

      missingId = "WorkbenchChildRv";
      RecyclerView WorkbenchChildRv = rootView.findViewById(R.id.WorkbenchChild_rv);
      if (WorkbenchChildRv == null) {
        break missingId;
      }

      missingId = "llSearch";
      LinearLayout llSearch = rootView.findViewById(R.id.ll_search);
      if (llSearch == null) {
        break missingId;
      }

      missingId = "tbTitle";
      TitleBar tbTitle = rootView.findViewById(R.id.tb_title);
      if (tbTitle == null) {
        break missingId;
      }

      // Requires the view passed to bind to be a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new ActivityProcesscenterBinding((LinearLayout) rootView, AnnouncementSearchTv,
          WorkbenchChildRv, llSearch, tbTitle);
    }
    // Reached only when a lookup breaks out of the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
