/*
 * Binds the dialog_file_manager layout to a holder of two views, a TextView and a RecyclerView,
 * under a LinearLayout root. Both inflate overloads build the tree and call bind. bind resolves
 * the two IDs in order, throws NullPointerException naming the first that is absent, and otherwise
 * returns the holder.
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

public final class DialogFileManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ButtonTv;

  @NonNull
  public final RecyclerView TermRv;

  /**
   * Private, so a holder is built only after bind has found both views.
   */
  private DialogFileManagerBinding(@NonNull LinearLayout rootView, @NonNull TextView ButtonTv,
      @NonNull RecyclerView TermRv) {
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
  public static DialogFileManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching; the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFileManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so root is the layout itself; when attachToParent is true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_file_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFileManagerBinding bind(@NonNull View rootView) {
    String missingId;
    // The name is set before each lookup, so a break reports the view that came back null.
    missingId: {
      missingId = "ButtonTv";
      TextView ButtonTv = (TextView) rootView.findViewById(R.id.Button_tv);
      if (ButtonTv == null) {
        break missingId;
      }

      missingId = "TermRv";
      RecyclerView TermRv = (RecyclerView) rootView.findViewById(R.id.Term_rv);
      if (TermRv == null) {
        break missingId;
      }

      // Both lookups passed; the cast requires the root to be a LinearLayout.
      return new DialogFileManagerBinding((LinearLayout) rootView, ButtonTv, TermRv);
    }
    // Example: with Button_tv present and Term_rv absent, the message ends with TermRv; if
    // Button_tv is absent, Term_rv is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
