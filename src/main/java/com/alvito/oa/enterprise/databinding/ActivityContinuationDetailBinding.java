/*
 * Binds the activity_continuation_detail layout, which combines a title bar, form input and select
 * views, a WebView and a row holding two TextViews and a divider under a LinearLayout root. The
 * inflate overloads create the tree and delegate to bind. bind checks each of twelve child IDs in
 * field order and builds the binding only when all are found, so every public field of a returned
 * instance is non-null. The first absent ID ends the lookups and is reported by field name in a
 * NullPointerException.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.alvito.template.components.view.FormInputView;
import cn.com.alvito.template.components.view.FormSelectView;

import com.hjq.bar.TitleBar;
import com.alvito.oa.enterprise.R;

public final class ActivityContinuationDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ButtonLl;

  @NonNull
  public final TextView LeftTv;

  @NonNull
  public final TextView RightTv;

  @NonNull
  public final View divider;

  @NonNull
  public final FormInputView fivCompany;

  /**
   * Typed as FormSelectView, unlike fivCompany and fivTitle, so code using it must rely on the
   * select view's API rather than the input view's.
   */
  @NonNull
  public final FormSelectView fivReason;

  @NonNull
  public final FormInputView fivTitle;

  @NonNull
  public final FormSelectView fsvEndDate;

  @NonNull
  public final FormSelectView fsvStartDate;

  @NonNull
  public final FormSelectView fsvUrgency;

  @NonNull
  public final TitleBar tbTitle;

  /**
   * The WebView is mandatory like the rest: a layout variant without the webView ID cannot be
   * bound here.
   */
  @NonNull
  public final WebView webView;

  private ActivityContinuationDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ButtonLl, @NonNull TextView LeftTv, @NonNull TextView RightTv,
      @NonNull View divider, @NonNull FormInputView fivCompany, @NonNull FormSelectView fivReason,
      @NonNull FormInputView fivTitle, @NonNull FormSelectView fsvEndDate,
      @NonNull FormSelectView fsvStartDate, @NonNull FormSelectView fsvUrgency,
      @NonNull TitleBar tbTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.ButtonLl = ButtonLl;
    this.LeftTv = LeftTv;
    this.RightTv = RightTv;
    this.divider = divider;
    this.fivCompany = fivCompany;
    this.fivReason = fivReason;
    this.fivTitle = fivTitle;
    this.fsvEndDate = fsvEndDate;
    this.fsvStartDate = fsvStartDate;
    this.fsvUrgency = fsvUrgency;
    this.tbTitle = tbTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContinuationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContinuationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for LayoutParams keeps the returned root as the layout's top view, which
    // bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_continuation_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContinuationDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one not found is reported by field name.
    String missingId;
    // ButtonLl is checked first, so a layout missing every ID reports "ButtonLl", and a later
    // failure such as an absent fsv_urgency reports "fsvUrgency" only after the nine earlier
    // lookups succeed.
    missingId: {
      missingId = "ButtonLl";
      LinearLayout ButtonLl = rootView.findViewById(R.id.Button_ll);
      if (ButtonLl == null) {
        break missingId;
      }

      missingId = "LeftTv";
      TextView LeftTv = rootView.findViewById(R.id.Left_tv);
      if (LeftTv == null) {
        break missingId;
      }

      missingId = "RightTv";
      TextView RightTv = rootView.findViewById(R.id.Right_tv);
      if (RightTv == null) {
        break missingId;
      }

      missingId = "divider";
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      missingId = "fivCompany";
      FormInputView fivCompany = rootView.findViewById(R.id.fiv_company);
      if (fivCompany == null) {
        break missingId;
      }

      missingId = "fivReason";
      // The generic lookup is cast to FormSelectView on assignment, so a different view class
      // stored under fiv_reason throws ClassCastException here rather than taking the break.
      FormSelectView fivReason = rootView.findViewById(R.id.fiv_reason);
      if (fivReason == null) {
        break missingId;
      }

      missingId = "fivTitle";
      FormInputView fivTitle = rootView.findViewById(R.id.fiv_title);
      if (fivTitle == null) {
        break missingId;
      }

      missingId = "fsvEndDate";
      FormSelectView fsvEndDate = rootView.findViewById(R.id.fsv_end_date);
      if (fsvEndDate == null) {
        break missingId;
      }

      missingId = "fsvStartDate";
      FormSelectView fsvStartDate = rootView.findViewById(R.id.fsv_start_date);
      if (fsvStartDate == null) {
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

      missingId = "webView";
      WebView webView = rootView.findViewById(R.id.webView);
      if (webView == null) {
        break missingId;
      }

      // Only reachable when all twelve lookups succeed. The cast then requires the root to be a
      // LinearLayout.
      return new ActivityContinuationDetailBinding((LinearLayout) rootView, ButtonLl, LeftTv,
          RightTv, divider, fivCompany, fivReason, fivTitle, fsvEndDate, fsvStartDate, fsvUrgency,
          tbTitle, webView);
    }
    // Reached only via a break, with missingId naming the first view whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
