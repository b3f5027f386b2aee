/*
 * Binds the item_dialog_addapplication layout, whose single required view is the TitleName_tv
 * text. With only one lookup, bind checks it directly and does not use a labelled block. Both
 * inflate overloads end in bind.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.oa.enterprise.R;

public final class ItemDialogAddapplicationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TitleNameTv;

  private ItemDialogAddapplicationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView TitleNameTv) {
    this.rootView = rootView;
    this.TitleNameTv = TitleNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogAddapplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogAddapplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the inflated root as the return value; addView below attaches it only on
    // request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_dialog_addapplication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogAddapplicationBinding bind(@NonNull View rootView) {
    // If this lookup fails, the exception message reads "Missing required view with ID:
    // TitleNameTv".
    TextView TitleNameTv = rootView.findViewById(R.id.TitleName_tv);
    if (TitleNameTv == null) {
      String missingId = "TitleNameTv";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new ItemDialogAddapplicationBinding((LinearLayout) rootView, TitleNameTv);
  }
}
