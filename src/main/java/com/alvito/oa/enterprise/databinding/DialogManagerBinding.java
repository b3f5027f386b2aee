/*
 * Wraps the views of the dialog_manager layout so callers reach a button text, a hint message text
 * and a list without repeated lookups. Callers either inflate the layout through one of the
 * inflate overloads, which both end in bind, or hand an already inflated view to bind directly.
 * bind resolves each child by id and fails fast with a NullPointerException naming the first
 * absent field, so a binding that exists always holds non-null views. The root must be a
 * LinearLayout, because bind casts to it.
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

  public final class DialogManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ButtonTv;

  @NonNull
  public final TextView HintMessageTv;

  @NonNull
  public final RecyclerView TermRv;

  private DialogManagerBinding(@NonNull LinearLayout rootView, @NonNull TextView ButtonTv,
      @NonNull TextView HintMessageTv, @NonNull RecyclerView TermRv) {
    this.rootView = rootView;
    this.ButtonTv = ButtonTv;
    this.HintMessageTv = HintMessageTv;
    this.TermRv = TermRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is asked, so parent only supplies
    // layout params and the attaching is done by addView below; passing attachToParent true with a
    // null parent throws on addView.
    View root = inflater.inflate(R.layout.dialog_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogManagerBinding bind(@NonNull View rootView) {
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

      id = R.id.HintMessage_tv;
      missingId = "HintMessageTv";
      TextView HintMessageTv = rootView.findViewById(id);
      if (HintMessageTv == null) {
        break missingId;
      }

      id = R.id.Term_rv;
      missingId = "TermRv";
      RecyclerView TermRv = rootView.findViewById(id);
      if (TermRv == null) {
        break missingId;
      }

      return new DialogManagerBinding((LinearLayout) rootView, ButtonTv, HintMessageTv, TermRv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
