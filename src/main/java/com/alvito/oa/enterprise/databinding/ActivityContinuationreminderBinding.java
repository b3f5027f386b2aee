/*
 * Gives typed access to the views of the activity_continuationreminder layout: two checkboxes, a
 * reason input, a title bar and a text view used as a confirm control. bind finds all five under a
 * root and stores them through the private constructor, and both inflate overloads end in bind.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.alvito.template.components.view.FormInputView;

import com.hjq.bar.TitleBar;
import com.alvito.oa.enterprise.R;

public final class ActivityContinuationreminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbNote;

  @NonNull
  public final CheckBox cbSystem;

  @NonNull
  public final FormInputView fivReason;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final TextView tvOk;

  /**
   * Only bind calls this, and only after each argument was found non-null, so no field ever holds
   * null.
   */
  private ActivityContinuationreminderBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbNote, @NonNull CheckBox cbSystem, @NonNull FormInputView fivReason,
      @NonNull TitleBar tbTitle, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.cbNote = cbNote;
    this.cbSystem = cbSystem;
    this.fivReason = fivReason;
    this.tbTitle = tbTitle;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContinuationreminderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays unattached until the
    // caller places getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContinuationreminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding by hand keeps the returned root as this layout's
    // LinearLayout, whatever attachToParent is.
    View root = inflater.inflate(R.layout.activity_continuationreminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContinuationreminderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is named in the exception.
    String missingId;
    missingId: {
      missingId = "cbNote";
      CheckBox cbNote = rootView.findViewById(R.id.cb_note);
      if (cbNote == null) {
        break missingId;
      }

      missingId = "cbSystem";
      CheckBox cbSystem = rootView.findViewById(R.id.cb_system);
      if (cbSystem == null) {
        break missingId;
      }

      missingId = "fivReason";
      FormInputView fivReason = rootView.findViewById(R.id.fiv_reason);
      if (fivReason == null) {
        break missingId;
      }

      missingId = "tbTitle";
      TitleBar tbTitle = rootView.findViewById(R.id.tb_title);
      if (tbTitle == null) {
        break missingId;
      }

      missingId = "tvOk";
      TextView tvOk = rootView.findViewById(R.id.tv_ok);
      if (tvOk == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; another root type fails this cast with
      // ClassCastException.
      return new ActivityContinuationreminderBinding((LinearLayout) rootView, cbNote, cbSystem,
          fivReason, tbTitle, tvOk);
    }
    // For example, a tree with cb_note but no cb_system fails as "cbSystem", the second lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
