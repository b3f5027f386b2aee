/*
 * Connects the activity_add_application layout's list, search text, see-all image, tab strip and
 * title bar to typed fields. inflate produces the view tree and hands its root to bind, which
 * finds each child by id and passes all five to the private constructor. getRoot returns the outer
 * LinearLayout. A missing child aborts binding with a NullPointerException naming the field.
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

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.alvito.oa.enterprise.R;

public final class ActivityAddApplicationBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it holds the same view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView AddApplicationRv;

  @NonNull
  public final TextView SearchApplicationNameTv;

  @NonNull
  public final ImageView SeeAllIv;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar tbTitle;

  private ActivityAddApplicationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView AddApplicationRv, @NonNull TextView SearchApplicationNameTv,
      @NonNull ImageView SeeAllIv, @NonNull TabLayout tabLayout, @NonNull TitleBar tbTitle) {
    this.rootView = rootView;
    this.AddApplicationRv = AddApplicationRv;
    this.SearchApplicationNameTv = SearchApplicationNameTv;
    this.SeeAllIv = SeeAllIv;
    this.tabLayout = tabLayout;
    this.tbTitle = tbTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout parameters suited to that container; attaching
    // is done separately so that bind sees the inflated root.
    View root = inflater.inflate(R.layout.activity_add_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddApplicationBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The labelled block acts as an early exit: reaching the return means all five views were
    // found, while any break falls through to the throw below.
    missingId: {
      id = R.id.AddApplication_rv;
      RecyclerView AddApplicationRv = rootView.findViewById(id);
      if (AddApplicationRv == null) {
        missingId = "AddApplicationRv";
        break missingId;
      }

      id = R.id.SearchApplicationName_tv;
      TextView SearchApplicationNameTv = rootView.findViewById(id);
      if (SearchApplicationNameTv == null) {
        missingId = "SearchApplicationNameTv";
        break missingId;
      }

      id = R.id.SeeAll_iv;
      ImageView SeeAllIv = rootView.findViewById(id);
      if (SeeAllIv == null) {
        missingId = "SeeAllIv";
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        missingId = "tabLayout";
        break missingId;
      }

      id = R.id.tb_title;
      TitleBar tbTitle = rootView.findViewById(id);
      if (tbTitle == null) {
        missingId = "tbTitle";
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAddApplicationBinding((LinearLayout) rootView, AddApplicationRv,
          SearchApplicationNameTv, SeeAllIv, tabLayout, tbTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
