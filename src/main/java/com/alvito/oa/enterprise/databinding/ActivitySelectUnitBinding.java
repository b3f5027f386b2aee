/*
 * Gives typed access to the 12 views of the activity_select_unit layout, including three
 * RecyclerViews, a search EditText and a title bar. Either inflate method inflates the layout and
 * passes its root to bind, which finds each view by id in a fixed order. If one is absent, bind
 * throws a NullPointerException naming it. Otherwise it passes all of them with the LinearLayout
 * root to the private constructor, and getRoot later returns that root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.alvito.oa.enterprise.R;

public final class ActivitySelectUnitBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ConfirmSelectTv;

  @NonNull
  public final LinearLayout DataLl;

  @NonNull
  public final RecyclerView PathRv;

  @NonNull
  public final RecyclerView RecyclerViewRv;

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
  public final ImageView imvClear;

  @NonNull
  public final TitleBar tbTitle;

  /**
   * Only bind calls this, after all 12 lookups returned views, so every field is set once and is
   * non-null.
   */
  private ActivitySelectUnitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ConfirmSelectTv, @NonNull LinearLayout DataLl,
      @NonNull RecyclerView PathRv, @NonNull RecyclerView RecyclerViewRv,
      @NonNull LinearLayout SearchDataLl, @NonNull RecyclerView SearchDataRv,
      @NonNull EditText SearchEt, @NonNull LinearLayout SeeSelectUnitLl,
      @NonNull TextView SelectNameTv, @NonNull TextView SelectNumTv, @NonNull ImageView imvClear,
      @NonNull TitleBar tbTitle) {
    this.rootView = rootView;
    this.ConfirmSelectTv = ConfirmSelectTv;
    this.DataLl = DataLl;
    this.PathRv = PathRv;
    this.RecyclerViewRv = RecyclerViewRv;
    this.SearchDataLl = SearchDataLl;
    this.SearchDataRv = SearchDataRv;
    this.SearchEt = SearchEt;
    this.SeeSelectUnitLl = SeeSelectUnitLl;
    this.SelectNameTv = SelectNameTv;
    this.SelectNumTv = SelectNumTv;
    this.imvClear = imvClear;
    this.tbTitle = tbTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; the parent only lets it derive layout params, and
    // attaching happens in the check below.
    View root = inflater.inflate(R.layout.activity_select_unit, parent, false);
    // attachToParent true with a null parent fails at addView, so a parent is required in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectUnitBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a failed lookup reports which view is missing.
    String missingId;
    // Every break leaves this block before the return, so control reaches the throw only when a
    // lookup failed.
    missingId: {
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

      missingId = "PathRv";
      RecyclerView PathRv = rootView.findViewById(R.id.Path_rv);
      if (PathRv == null) {
        break missingId;
      }

      // The field RecyclerViewRv is found under the id RecyclerView_rv, and RecyclerViewRv is the
      // name reported if it is absent.
      missingId = "RecyclerViewRv";
      RecyclerView RecyclerViewRv = rootView.findViewById(R.id.RecyclerView_rv);
      if (RecyclerViewRv == null) {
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

      missingId = "imvClear";
      ImageView imvClear = rootView.findViewById(R.id.imv_clear);
      if (imvClear == null) {
        break missingId;
      }

      missingId = "tbTitle";
      TitleBar tbTitle = rootView.findViewById(R.id.tb_title);
      if (tbTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all lookups; a non-LinearLayout root throws
      // ClassCastException here.
      return new ActivitySelectUnitBinding((LinearLayout) rootView, ConfirmSelectTv, DataLl, PathRv,
          RecyclerViewRv, SearchDataLl, SearchDataRv, SearchEt, SeeSelectUnitLl, SelectNameTv,
          SelectNumTv, imvClear, tbTitle);
    }
    // Example: if Search_et and imv_clear are both absent, the first six lookups pass, the block
    // breaks at SearchEt, and only SearchEt is named in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
