/*
 * Wraps the dialog_addapplication layout: a LinearLayout root with a RelativeLayout, a TextView
 * and a RecyclerView looked up by ID. The inflate overloads hand the new tree to bind. bind either
 * returns a holder with all three views or throws NullPointerException naming the missing one. No
 * adapter or listener is set here, so callers configure TermRv after binding.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvito.oa.enterprise.R;

public final class DialogAddapplicationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout CloseRl;

  @NonNull
  public final TextView HintMessageTv;

  @NonNull
  public final RecyclerView TermRv;

  /**
   * Called only by bind once all three views are confirmed present.
   */
  private DialogAddapplicationBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout CloseRl, @NonNull TextView HintMessageTv,
      @NonNull RecyclerView TermRv) {
    this.rootView = rootView;
    this.CloseRl = CloseRl;
    this.HintMessageTv = HintMessageTv;
    this.TermRv = TermRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddapplicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent supplies layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddapplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attach off here keeps the returned view the layout root. With attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_addapplication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddapplicationBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId always holds the name of the view being looked up, so the break carries that name
    // to the throw.
    missingId: {
      missingId = "CloseRl";
      RelativeLayout CloseRl = (RelativeLayout) rootView.findViewById(R.id.Close_rl);
      if (CloseRl == null) {
        break missingId;
      }

      missingId = "HintMessageTv";
      TextView HintMessageTv = (TextView) rootView.findViewById(R.id.HintMessage_tv);
      if (HintMessageTv == null) {
        break missingId;
      }

      missingId = "TermRv";
      RecyclerView TermRv = (RecyclerView) rootView.findViewById(R.id.Term_rv);
      if (TermRv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a tree with a different top view throws
      // ClassCastException instead of binding.
      return new DialogAddapplicationBinding((LinearLayout) rootView, CloseRl, HintMessageTv,
          TermRv);
    }
    // Example: if Term_rv is missing but the other two IDs are found, the third step breaks and
    // the message ends with TermRv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
