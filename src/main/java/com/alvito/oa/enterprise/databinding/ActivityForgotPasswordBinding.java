/*
 * Binds the forgot-password layout: eight child views (two LinearLayouts, three TextViews, an
 * EditText, a PhoneCode view and a TitleBar) under a LinearLayout root. Either inflate overload
 * builds the tree and passes it to bind. bind looks up each child by ID in declaration order and
 * stops at the first one missing, throwing a NullPointerException that names it. When all eight
 * are found, they are stored in final fields and stay fixed for the life of the binding.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.view.PhoneCode;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  /**
   * Kept private; callers get it through getRoot, typed as LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout CodeTimeLl;

  @NonNull
  public final TextView GetCodeTv;

  @NonNull
  public final EditText etInputPhone;

  @NonNull
  public final LinearLayout llInputPhone;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvTime;

  /**
   * Assigned straight from findViewById, so if the layout declares a different view type at
   * v_PhoneCode, bind fails with ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final PhoneCode vPhoneCode;

  private ActivityForgotPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout CodeTimeLl, @NonNull TextView GetCodeTv, @NonNull EditText etInputPhone,
      @NonNull LinearLayout llInputPhone, @NonNull TitleBar tbTitle, @NonNull TextView tvSendCode,
      @NonNull TextView tvTime, @NonNull PhoneCode vPhoneCode) {
    this.rootView = rootView;
    this.CodeTimeLl = CodeTimeLl;
    this.GetCodeTv = GetCodeTv;
    this.etInputPhone = etInputPhone;
    this.llInputPhone = llInputPhone;
    this.tbTitle = tbTitle;
    this.tvSendCode = tvSendCode;
    this.tvTime = tvTime;
    this.vPhoneCode = vPhoneCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent, so no container supplies layout params and nothing is attached.
   */
  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches on its own; the explicit addView means attachToParent true requires a
   * non-null parent.
   */
  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // missingId names the first required view that is not found.
    String missingId;
    missingId: {
      // The eight lookups run top to bottom, and missingId is updated just before each one. If
      // GetCode_tv and tv_Time are both absent, the message names GetCodeTv, the earlier of the
      // two.
      missingId = "CodeTimeLl";
      LinearLayout CodeTimeLl = rootView.findViewById(R.id.CodeTime_ll);
      if (CodeTimeLl == null) {
        break missingId;
      }

      missingId = "GetCodeTv";
      TextView GetCodeTv = rootView.findViewById(R.id.GetCode_tv);
      if (GetCodeTv == null) {
        break missingId;
      }

      missingId = "etInputPhone";
      EditText etInputPhone = rootView.findViewById(R.id.et_InputPhone);
      if (etInputPhone == null) {
        break missingId;
      }

      missingId = "llInputPhone";
      LinearLayout llInputPhone = rootView.findViewById(R.id.ll_InputPhone);
      if (llInputPhone == null) {
        break missingId;
      }

      missingId = "tbTitle";
      TitleBar tbTitle = rootView.findViewById(R.id.tb_title);
      if (tbTitle == null) {
        break missingId;
      }

      missingId = "tvSendCode";
      TextView tvSendCode = rootView.findViewById(R.id.tv_SendCode);
      if (tvSendCode == null) {
        break missingId;
      }

      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(R.id.tv_Time);
      if (tvTime == null) {
        break missingId;
      }

      missingId = "vPhoneCode";
      PhoneCode vPhoneCode = rootView.findViewById(R.id.v_PhoneCode);
      if (vPhoneCode == null) {
        break missingId;
      }

      // Only reached when every lookup returned a view; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityForgotPasswordBinding((LinearLayout) rootView, CodeTimeLl, GetCodeTv,
          etInputPhone, llInputPhone, tbTitle, tvSendCode, tvTime, vPhoneCode);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
