/*
 * Binds the activity_continue form layout: two checkboxes, three text inputs, two selection
 * fields, a title bar and a confirm text view. bind looks up all nine views under the given root
 * in a fixed order and only then calls the private constructor; both inflate overloads route
 * through bind, so every public field of a returned instance is set.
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
import cn.com.alvito.template.components.view.FormSelectView;

import com.hjq.bar.TitleBar;
import com.alvito.oa.enterprise.R;

public final class ActivityContinueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbNote;

  @NonNull
  public final CheckBox cbSystem;

  @NonNull
  public final FormInputView fivCompany;

  @NonNull
  public final FormInputView fivReason;

  @NonNull
  public final FormInputView fivTitle;

  @NonNull
  public final FormSelectView fsvDate;

  @NonNull
  public final FormSelectView fsvUrgency;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final TextView tvOk;

  /**
   * Called only by bind with nine checked, non-null views.
   */
  private ActivityContinueBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbNote,
      @NonNull CheckBox cbSystem, @NonNull FormInputView fivCompany,
      @NonNull FormInputView fivReason, @NonNull FormInputView fivTitle,
      @NonNull FormSelectView fsvDate, @NonNull FormSelectView fsvUrgency,
      @NonNull TitleBar tbTitle, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.cbNote = cbNote;
    this.cbSystem = cbSystem;
    this.fivCompany = fivCompany;
    this.fivReason = fivReason;
    this.fivTitle = fivTitle;
    this.fsvDate = fsvDate;
    this.fsvUrgency = fsvUrgency;
    this.tbTitle = tbTitle;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContinueBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned root is this layout's LinearLayout, not the parent;
    // attaching follows only if asked.
    View root = inflater.inflate(R.layout.activity_continue, parent, false);
    // Attaching requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContinueBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is named in the exception.
    String missingId;
    missingId: {
      missingId = "cbNote";
      // findViewById searches the root and all its descendants, so each id may sit at any depth;
      // the result type comes from the local variable, so a view of another class under this id
      // fails with ClassCastException.
      CheckBox cbNote = rootView.findViewById(R.id.cb_note);
      if (cbNote == null) {
        break missingId;
      }

      missingId = "cbSystem";
      CheckBox cbSystem = rootView.findViewById(R.id.cb_system);
      if (cbSystem == null) {
        break missingId;
      }

      missingId = "fivCompany";
      FormInputView fivCompany = rootView.findViewById(R.id.fiv_company);
      if (fivCompany == null) {
        break missingId;
      }

      missingId = "fivReason";
      FormInputView fivReason = rootView.findViewById(R.id.fiv_reason);
      if (fivReason == null) {
        break missingId;
      }

      missingId = "fivTitle";
      FormInputView fivTitle = rootView.findViewById(R.id.fiv_title);
      if (fivTitle == null) {
        break missingId;
      }

      missingId = "fsvDate";
      FormSelectView fsvDate = rootView.findViewById(R.id.fsv_date);
      if (fsvDate == null) {
        break missingId;
      }

      missingId = "fsvUrgency";
      FormSelectView fsvUrgency = rootView.findViewById(R.id.fsv_urgency);
      if (fsvUrgency == null) {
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

      // The root itself must be a LinearLayout, or this cast throws.
      return new ActivityContinueBinding((LinearLayout) rootView, cbNote, cbSystem, fivCompany,
          fivReason, fivTitle, fsvDate, fsvUrgency, tbTitle, tvOk);
    }
    // Reached only by a break; a tree lacking fiv_title and tv_ok reports "fivTitle", as it is
    // looked up earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
