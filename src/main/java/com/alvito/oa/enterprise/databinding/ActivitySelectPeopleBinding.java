/*
 * Gives typed access to the 21 views of the activity_select_people layout, among them several
 * RecyclerViews, a search EditText, a TabLayout, a NestedScrollView and a SmartRefreshLayout.
 * Either inflate method inflates the layout and passes its root to bind. bind looks each view up
 * by id in a fixed order and throws a NullPointerException naming the first one it cannot find.
 * Otherwise it hands all of them to the private constructor. getRoot returns the LinearLayout
 * root, as the ViewBinding interface requires.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alvito.oa.enterprise.R;

public final class ActivitySelectPeopleBinding implements ViewBinding {
  /**
   * Holds the view given to bind after the cast to LinearLayout; it is the only field not exposed
   * directly, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All public fields below are final references set once by the constructor; callers read them
   * directly and cannot replace them.
   */
  @NonNull
  public final TextView ConfirmSelectTv;

  @NonNull
  public final LinearLayout DataLl;

  @NonNull
  public final LinearLayout OtherLl;

  @NonNull
  public final LinearLayout PathLl;

  @NonNull
  public final RecyclerView PathRv;

  @NonNull
  public final RecyclerView PeopleRv;

  @NonNull
  public final LinearLayout SearchDataLl;

  @NonNull
  public final RecyclerView SearchDataRv;

  @NonNull
  public final EditText SearchEt;

  @NonNull
  public final LinearLayout SeeSelectUnitLl;

  @NonNull
  public final TextView SelectNameTv;

  @NonNull
  public final TextView SelectNumTv;

  @NonNull
  public final RecyclerView UnitRv;

  @NonNull
  public final LinearLayout UserLl;

  @NonNull
  public final RecyclerView UserPeopleRv;

  /**
   * Found under the id ViewEmpty; this and smart are the two lookups whose id equals the field
   * name exactly.
   */
  @NonNull
  public final LinearLayout ViewEmpty;

  @NonNull
  public final ImageView imvClear;

  @NonNull
  public final NestedScrollView mScrollViewSv;

  @NonNull
  public final SmartRefreshLayout smart;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar tbTitle;

  /**
   * Takes the views in the same order bind finds them; only bind calls it, after all 21 lookups
   * succeeded, so no field is ever null.
   */
  private ActivitySelectPeopleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ConfirmSelectTv, @NonNull LinearLayout DataLl, @NonNull LinearLayout OtherLl,
      @NonNull LinearLayout PathLl, @NonNull RecyclerView PathRv, @NonNull RecyclerView PeopleRv,
      @NonNull LinearLayout SearchDataLl, @NonNull RecyclerView SearchDataRv,
      @NonNull EditText SearchEt, @NonNull LinearLayout SeeSelectUnitLl,
      @NonNull TextView SelectNameTv, @NonNull TextView SelectNumTv, @NonNull RecyclerView UnitRv,
      @NonNull LinearLayout UserLl, @NonNull RecyclerView UserPeopleRv,
      @NonNull LinearLayout ViewEmpty, @NonNull ImageView imvClear,
      @NonNull NestedScrollView mScrollViewSv, @NonNull SmartRefreshLayout smart,
      @NonNull TabLayout tabLayout, @NonNull TitleBar tbTitle) {
    this.rootView = rootView;
    this.ConfirmSelectTv = ConfirmSelectTv;
    this.DataLl = DataLl;
    this.OtherLl = OtherLl;
    this.PathLl = PathLl;
    this.PathRv = PathRv;
    this.PeopleRv = PeopleRv;
    this.SearchDataLl = SearchDataLl;
    this.SearchDataRv = SearchDataRv;
    this.SearchEt = SearchEt;
    this.SeeSelectUnitLl = SeeSelectUnitLl;
    this.SelectNameTv = SelectNameTv;
    this.SelectNumTv = SelectNumTv;
    this.UnitRv = UnitRv;
    this.UserLl = UserLl;
    this.UserPeopleRv = UserPeopleRv;
    this.ViewEmpty = ViewEmpty;
    this.imvClear = imvClear;
    this.mScrollViewSv = mScrollViewSv;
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
  public static ActivitySelectPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-based layout params and the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater; the parent is passed only so it can derive layout
    // params for the root.
    View root = inflater.inflate(R.layout.activity_select_people, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPeopleBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a failed lookup reports which view is missing.
    String missingId;
    // The return at the end of this block runs only when every lookup succeeded; any break skips
    // it and lands on the throw.
    missingId: {
      // Lookups run in this order, so when several views are absent only the first one is
      // reported. Example: if both Path_rv and tab_layout are absent, the block breaks at PathRv
      // and tab_layout is never searched.
      missingId = "ConfirmSelectTv";
      TextView ConfirmSelectTv = rootView.findViewById(R.id.ConfirmSelect_tv);
      if (ConfirmSelectTv == null) {
        break missingId;
      }

      missingId = "DataLl";
      LinearLayout DataLl = rootView.findViewById(R.id.Data_ll);
      if (DataLl == null) {
        break missingId;
      }

      missingId = "OtherLl";
      LinearLayout OtherLl = rootView.findViewById(R.id.Other_ll);
      if (OtherLl == null) {
        break missingId;
      }

      missingId = "PathLl";
      LinearLayout PathLl = rootView.findViewById(R.id.Path_ll);
      if (PathLl == null) {
        break missingId;
      }

      missingId = "PathRv";
      RecyclerView PathRv = rootView.findViewById(R.id.Path_rv);
      if (PathRv == null) {
        break missingId;
      }

      missingId = "PeopleRv";
      RecyclerView PeopleRv = rootView.findViewById(R.id.People_rv);
      if (PeopleRv == null) {
        break missingId;
      }

      missingId = "SearchDataLl";
      LinearLayout SearchDataLl = rootView.findViewById(R.id.SearchData_ll);
      if (SearchDataLl == null) {
        break missingId;
      }

      missingId = "SearchDataRv";
      RecyclerView SearchDataRv = rootView.findViewById(R.id.SearchData_rv);
      if (SearchDataRv == null) {
        break missingId;
      }

      missingId = "SearchEt";
      EditText SearchEt = rootView.findViewById(R.id.Search_et);
      if (SearchEt == null) {
        break missingId;
      }

      missingId = "SeeSelectUnitLl";
      LinearLayout SeeSelectUnitLl = rootView.findViewById(R.id.SeeSelectUnit_ll);
      if (SeeSelectUnitLl == null) {
        break missingId;
      }

      missingId = "SelectNameTv";
      TextView SelectNameTv = rootView.findViewById(R.id.SelectName_tv);
      if (SelectNameTv == null) {
        break missingId;
      }

      missingId = "SelectNumTv";
      TextView SelectNumTv = rootView.findViewById(R.id.SelectNum_tv);
      if (SelectNumTv == null) {
        break missingId;
      }

      missingId = "UnitRv";
      RecyclerView UnitRv = rootView.findViewById(R.id.Unit_rv);
      if (UnitRv == null) {
        break missingId;
      }

      missingId = "UserLl";
      LinearLayout UserLl = rootView.findViewById(R.id.User_ll);
      if (UserLl == null) {
        break missingId;
      }

      missingId = "UserPeopleRv";
      RecyclerView UserPeopleRv = rootView.findViewById(R.id.UserPeople_rv);
      if (UserPeopleRv == null) {
        break missingId;
      }

      missingId = "ViewEmpty";
      LinearLayout ViewEmpty = rootView.findViewById(R.id.ViewEmpty);
      if (ViewEmpty == null) {
        break missingId;
      }

      missingId = "imvClear";
      ImageView imvClear = rootView.findViewById(R.id.imv_clear);
      if (imvClear == null) {
        break missingId;
      }

      missingId = "mScrollViewSv";
      NestedScrollView mScrollViewSv = rootView.findViewById(R.id.mScrollView_sv);
      if (mScrollViewSv == null) {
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
      // tbTitle is searched last, so a missing title bar is reported only after every other view
      // has been found.
      TitleBar tbTitle = rootView.findViewById(R.id.tb_title);
      if (tbTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout comes only after all lookups; a root of another type throws
      // ClassCastException here rather than the NullPointerException below.
      return new ActivitySelectPeopleBinding((LinearLayout) rootView, ConfirmSelectTv, DataLl,
          OtherLl, PathLl, PathRv, PeopleRv, SearchDataLl, SearchDataRv, SearchEt, SeeSelectUnitLl,
          SelectNameTv, SelectNumTv, UnitRv, UserLl, UserPeopleRv, ViewEmpty, imvClear,
          mScrollViewSv, smart, tabLayout, tbTitle);
    }
    // The message carries the field name, not the resource id. Example: a layout lacking imv_clear
    // passes the first 16 lookups and throws with the text ending in imvClear.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
