/*
 * Binds the dialog_permission_manager layout, exposing its root LinearLayout, a button text and a
 * list. Both inflate overloads inflate the layout and pass the result to bind, and bind alone can
 * also wrap a view inflated elsewhere. The constructor is private, so every instance comes out of
 * bind after both children were found.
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

  public final class DialogPermissionManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ButtonTv;

  @NonNull
  public final RecyclerView TermRv;

  private DialogPermissionManagerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ButtonTv, @NonNull RecyclerView TermRv) {
    this.rootView = rootView;
    this.ButtonTv = ButtonTv;
    this.TermRv = TermRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root params are not resolved against any container; callers
    // that need them should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_permission_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionManagerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing names the error.
    int id;
    String missingId;
    missingId: {
      id = R.id.Button_tv;
      missingId = "ButtonTv";
      TextView ButtonTv = rootView.findViewById(id);
      if (ButtonTv == null) {
        break missingId;
      }

      id = R.id.Term_rv;
      missingId = "TermRv";
      RecyclerView TermRv = rootView.findViewById(id);
      if (TermRv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout, even though
      // both children were found.
      return new DialogPermissionManagerBinding((LinearLayout) rootView, ButtonTv, TermRv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
