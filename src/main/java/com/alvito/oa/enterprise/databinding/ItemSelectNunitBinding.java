/*
 * Gives typed references to the five views of the item_select_nunit layout, so a caller looks each
 * one up only once. Both inflate paths build the view tree and pass it to bind. bind finds every
 * child by id in a fixed order and throws if one is absent. A caller that already holds an
 * inflated tree can call bind directly. All fields are final and are set once by the private
 * constructor.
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

public final class ItemSelectNunitBinding implements ViewBinding {
  /**
   * Top-level view. bind casts its argument to LinearLayout only after every lookup succeeds, so a
   * tree with another root type fails at that cast with ClassCastException.
   */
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

  private ItemSelectNunitBinding(@NonNull LinearLayout rootView, @NonNull ImageView IsSelectIv,
      @NonNull LinearLayout LowerLevelLl, @NonNull TextView LowerLevelTv, @NonNull TextView NameTv,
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
  public static ItemSelectNunitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectNunitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, while a non-null
    // parent still shapes the root's layout params. Attaching is done on the next line, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_nunit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectNunitBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is reassigned before each lookup, so a break leaves it naming the first field
    // whose view was not found. For example, if only R.id.Name_tv is absent, the first three
    // lookups pass and the message ends in NameTv.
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

      return new ItemSelectNunitBinding((LinearLayout) rootView, IsSelectIv, LowerLevelLl,
          LowerLevelTv, NameTv, SelectItemLl);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
