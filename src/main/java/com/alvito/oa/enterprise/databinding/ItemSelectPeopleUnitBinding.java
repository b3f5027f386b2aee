/*
 * Exposes the five views of the item_select_people_unit layout as final fields: a selection image,
 * a lower-level container and its text, a name text and the row container. Callers either inflate
 * the layout, which hands the new tree to bind, or bind a tree they already have. bind checks each
 * id in turn and refuses to build a partial object.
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
import androidx.viewbinding.ViewBinding;

import com.alvito.oa.enterprise.R;

public final class ItemSelectPeopleUnitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView IsSelectIv;

  @NonNull
  public final LinearLayout LowerLevelLl;

  @NonNull
  public final TextView LowerLevelTv;

  @NonNull
  public final TextView NameTv;

  @NonNull
  public final LinearLayout SelectItemLl;

  /**
   * Private, so instances come only from bind, which guarantees that no field is null.
   */
  private ItemSelectPeopleUnitBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView IsSelectIv, @NonNull LinearLayout LowerLevelLl,
      @NonNull TextView LowerLevelTv, @NonNull TextView NameTv,
      @NonNull LinearLayout SelectItemLl) {
    this.rootView = rootView;
    this.IsSelectIv = IsSelectIv;
    this.LowerLevelLl = LowerLevelLl;
    this.LowerLevelTv = LowerLevelTv;
    this.NameTv = NameTv;
    this.SelectItemLl = SelectItemLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectPeopleUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. The caller adds getRoot() to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectPeopleUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself, because attachment is never delegated to the inflater. A
    // non-null parent only supplies layout params, and addView below needs that parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_people_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectPeopleUnitBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in field-name order, and missingId always names the one in progress. For
    // example, if R.id.LowerLevel_tv alone is absent, IsSelectIv and LowerLevelLl are found, the
    // loop breaks, and the message ends in LowerLevelTv.
    missingId: {
      missingId = "IsSelectIv";
      ImageView IsSelectIv = rootView.findViewById(R.id.IsSelect_iv);
      if (IsSelectIv == null) {
        break missingId;
      }

      missingId = "LowerLevelLl";
      LinearLayout LowerLevelLl = rootView.findViewById(R.id.LowerLevel_ll);
      if (LowerLevelLl == null) {
        break missingId;
      }

      missingId = "LowerLevelTv";
      TextView LowerLevelTv = rootView.findViewById(R.id.LowerLevel_tv);
      if (LowerLevelTv == null) {
        break missingId;
      }

      missingId = "NameTv";
      TextView NameTv = rootView.findViewById(R.id.Name_tv);
      if (NameTv == null) {
        break missingId;
      }

      missingId = "SelectItemLl";
      LinearLayout SelectItemLl = rootView.findViewById(R.id.SelectItem_ll);
      if (SelectItemLl == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The root must itself be a
      // LinearLayout, or this cast throws.
      return new ItemSelectPeopleUnitBinding((LinearLayout) rootView, IsSelectIv, LowerLevelLl,
          LowerLevelTv, NameTv, SelectItemLl);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
