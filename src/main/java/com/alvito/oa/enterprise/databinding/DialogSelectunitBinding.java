/*
 * Exposes the views of the dialog_selectunit layout: a delete-all text, a list and a select text
 * under a LinearLayout root. The inflate overloads feed their result into bind, and bind gives
 * back a binding only after each of the three ids resolves under the root. getRoot returns the
 * very view bind received, cast to LinearLayout.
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

import com.alvito.oa.enterprise.R;

  public final class DialogSelectunitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView DeleteAllTv;

  @NonNull
  public final RecyclerView SelectUnitRv;

  @NonNull
  public final TextView SelectUnitTv;

  private DialogSelectunitBinding(@NonNull LinearLayout rootView, @NonNull TextView DeleteAllTv,
      @NonNull RecyclerView SelectUnitRv, @NonNull TextView SelectUnitTv) {
    this.rootView = rootView;
    this.DeleteAllTv = DeleteAllTv;
    this.SelectUnitRv = SelectUnitRv;
    this.SelectUnitTv = SelectUnitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectunitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectunitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_selectunit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectunitBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing names the error.
    int id;
    String missingId;
    missingId: {
      // Lookups run in this order, so if several ids are absent the message names the earliest,
      // e.g. both DeleteAll_tv and SelectUnit_tv missing yields "Missing required view with ID:
      // DeleteAllTv".
      id = R.id.DeleteAll_tv;
      missingId = "DeleteAllTv";
      TextView DeleteAllTv = rootView.findViewById(id);
      if (DeleteAllTv == null) {
        break missingId;
      }

      id = R.id.SelectUnit_rv;
      missingId = "SelectUnitRv";
      RecyclerView SelectUnitRv = rootView.findViewById(id);
      if (SelectUnitRv == null) {
        break missingId;
      }

      id = R.id.SelectUnit_tv;
      missingId = "SelectUnitTv";
      TextView SelectUnitTv = rootView.findViewById(id);
      if (SelectUnitTv == null) {
        break missingId;
      }

      return new DialogSelectunitBinding((LinearLayout) rootView, DeleteAllTv, SelectUnitRv,
          SelectUnitTv);
    }
    // concat builds the message from the field name held in missingId, not from the numeric id, so
    // the error text names the Java field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
