/*
 * Wraps the activity_continuationmanage layout in a holder whose final fields give typed access to
 * its search box, list, refresh container, tab strip and title bar. Both inflate overloads end in
 * bind, which builds the holder only when all five views are found under the root and otherwise
 * throws, so an instance never holds a partial view tree.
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

import cn.com.alvito.template.components.view.CommonEditView;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alvito.oa.enterprise.R;

public final class ActivityContinuationmanageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonEditView cevSearch;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout smart;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar tbTitle;

  private ActivityContinuationmanageBinding(@NonNull LinearLayout rootView,
      @NonNull CommonEditView cevSearch, @NonNull RecyclerView mRecyclerView,
      @NonNull SmartRefreshLayout smart, @NonNull TabLayout tabLayout,
      @NonNull TitleBar tbTitle) {
    this.rootView = rootView;
    this.cevSearch = cevSearch;
    this.mRecyclerView = mRecyclerView;
    this.smart = smart;
    this.tabLayout = tabLayout;
    this.tbTitle = tbTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContinuationmanageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContinuationmanageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the inflater returns the layout's
    // own root rather than the parent while still taking layout params from the parent; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.activity_continuationmanage, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContinuationmanageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is named in the exception.
    String missingId;
    missingId: {
      missingId = "cevSearch";
      CommonEditView cevSearch = rootView.findViewById(R.id.cev_search);
      if (cevSearch == null) {
        break missingId;
      }

      missingId = "mRecyclerView";
      RecyclerView mRecyclerView = rootView.findViewById(R.id.mRecyclerView);
      if (mRecyclerView == null) {
        break missingId;
      }

      missingId = "smart";
      SmartRefreshLayout smart = rootView.findViewById(R.id.smart);
      if (smart == null) {
        break missingId;
      }

      missingId = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      missingId = "tbTitle";
      TitleBar tbTitle = rootView.findViewById(R.id.tb_title);
      if (tbTitle == null) {
        break missingId;
      }

      // The cast needs the root itself to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityContinuationmanageBinding((LinearLayout) rootView, cevSearch, mRecyclerView,
          smart, tabLayout, tbTitle);
    }
    // Reached only through a break, so missingId holds the field that failed; a tree lacking both
    // smart and tbTitle reports "smart", since smart is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
