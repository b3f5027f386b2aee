/*
 * Holds typed references to the seven views of the activity_submission_return layout, so callers
 * reach them without repeated lookups. Either inflate overload builds the view tree and passes it
 * to bind. bind finds each child by ID and stops at the first one that is absent; otherwise it
 * wraps them all, with a LinearLayout root, in an immutable holder. bind can also be called
 * directly on a tree that was inflated elsewhere, as long as its root is a LinearLayout.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.alvito.oa.enterprise.R;

public final class ActivitySubmissionReturnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbNote;

  @NonNull
  public final CheckBox cbSystem;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvReason;

  /**
   * Private, so instances come only from bind, after every one of the seven lookups has returned a
   * non-null view.
   */
  private ActivitySubmissionReturnBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbNote,
      @NonNull CheckBox cbSystem, @NonNull EditText etReason, @NonNull TitleBar tbTitle,
      @NonNull TextView tvCount, @NonNull TextView tvOk, @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.cbNote = cbNote;
    this.cbSystem = cbSystem;
    this.etReason = etReason;
    this.tbTitle = tbTitle;
    this.tvCount = tvCount;
    this.tvOk = tvOk;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmissionReturnBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with a null parent and no attaching, the root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmissionReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attachToParent is true, so the returned root stays the
    // inflated layout rather than the parent, while a non-null parent still supplies layout
    // params; the view is then added by hand. With attachToParent true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_submission_return, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmissionReturnBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is overwritten just before each lookup, so when a break leaves this labeled block
    // it names the first view not found. Lookups run in field order.
    missingId: {
      missingId = "cbNote";
      CheckBox cbNote = (CheckBox) rootView.findViewById(R.id.cb_note);
      if (cbNote == null) {
        break missingId;
      }

      missingId = "cbSystem";
      CheckBox cbSystem = (CheckBox) rootView.findViewById(R.id.cb_system);
      if (cbSystem == null) {
        break missingId;
      }

      missingId = "etReason";
      EditText etReason = (EditText) rootView.findViewById(R.id.et_reason);
      if (etReason == null) {
        break missingId;
      }

      missingId = "tbTitle";
      TitleBar tbTitle = (TitleBar) rootView.findViewById(R.id.tb_title);
      if (tbTitle == null) {
        break missingId;
      }

      missingId = "tvCount";
      TextView tvCount = (TextView) rootView.findViewById(R.id.tv_count);
      if (tvCount == null) {
        break missingId;
      }

      missingId = "tvOk";
      TextView tvOk = (TextView) rootView.findViewById(R.id.tv_ok);
      if (tvOk == null) {
        break missingId;
      }

      missingId = "tvReason";
      TextView tvReason = (TextView) rootView.findViewById(R.id.tv_reason);
      if (tvReason == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast requires the root itself to be a
      // LinearLayout, or it throws ClassCastException.
      return new ActivitySubmissionReturnBinding((LinearLayout) rootView, cbNote, cbSystem,
          etReason, tbTitle, tvCount, tvOk, tvReason);
    }
    // Example: a layout without tv_count passes cbNote, cbSystem, etReason and tbTitle, breaks at
    // tvCount and throws "Missing required view with ID: tvCount"; tvOk and tvReason are never
    // looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
