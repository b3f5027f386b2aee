/*
 * Binds the twenty-four child views of the activity_login layout, from text views, edit texts and
 * image views to the layouts that group them, to public final fields. inflate creates the view
 * tree and hands its root to bind. bind searches that tree for each view by resource ID in a fixed
 * sequence, and either builds the binding or throws at the first view it cannot find. Every field
 * is therefore non-null after construction, and the root itself is reachable only through getRoot.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.oa.enterprise.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Private, so the root is exposed only through getRoot, with LinearLayout as its static type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field name is its resource ID with the underscores removed and the following letter
   * capitalised. For example, GetCode_tv becomes GetCodeTv and ll_privacy_agreement becomes
   * llPrivacyAgreement, and the same name appears in bind's error message.
   */
  @NonNull
  public final TextView GetCodeTv;

  @NonNull
  public final TextView LoginTv;

  @NonNull
  public final TextView PactTv;

  @NonNull
  public final LinearLayout PassWordLoginLl;

  @NonNull
  public final LinearLayout PhoneLoginLl;

  @NonNull
  public final LinearLayout PhoneNumberAndCodeLoginLl;

  /**
   * This is the only RelativeLayout field. Because the lookup in bind is typed, a view with this
   * ID but of another class makes the assignment throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout PhoneOneKeyLoginRl;

  @NonNull
  public final TextView PhoneOneKeyTv;

  @NonNull
  public final TextView ReplacePhoneTv;

  /**
   * Each of the four EditText fields has its own ID. If a layout gave two of them the same ID,
   * both fields would hold one view, because findViewById returns the first match in the tree.
   */
  @NonNull
  public final EditText etInputAcount;

  @NonNull
  public final EditText etInputCode;

  @NonNull
  public final EditText etInputPassWord;

  @NonNull
  public final EditText etInputPhoneNumber;

  @NonNull
  public final ImageView imvClear;

  @NonNull
  public final ImageView imvRight;

  @NonNull
  public final ImageView ivAgreePact;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llAgreePact;

  @NonNull
  public final LinearLayout llInputCode;

  @NonNull
  public final LinearLayout llPrivacyAgreement;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvLoginType;

  @NonNull
  public final TextView tvVPNSet;

  /**
   * The constructor is private, so instances come only from bind after every argument has been
   * checked for null. The parameter order matches the lookup order in bind.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView GetCodeTv,
      @NonNull TextView LoginTv, @NonNull TextView PactTv,
      @NonNull LinearLayout PassWordLoginLl, @NonNull LinearLayout PhoneLoginLl,
      @NonNull LinearLayout PhoneNumberAndCodeLoginLl, @NonNull RelativeLayout PhoneOneKeyLoginRl,
      @NonNull TextView PhoneOneKeyTv, @NonNull TextView ReplacePhoneTv,
      @NonNull EditText etInputAcount, @NonNull EditText etInputCode,
      @NonNull EditText etInputPassWord, @NonNull EditText etInputPhoneNumber,
      @NonNull ImageView imvClear, @NonNull ImageView imvRight, @NonNull ImageView ivAgreePact,
      @NonNull ImageView ivLogo, @NonNull LinearLayout llAgreePact,
      @NonNull LinearLayout llInputCode, @NonNull LinearLayout llPrivacyAgreement,
      @NonNull LinearLayout llRight, @NonNull TextView tvForgotPassword,
      @NonNull TextView tvLoginType, @NonNull TextView tvVPNSet) {
    this.rootView = rootView;
    this.GetCodeTv = GetCodeTv;
    this.LoginTv = LoginTv;
    this.PactTv = PactTv;
    this.PassWordLoginLl = PassWordLoginLl;
    this.PhoneLoginLl = PhoneLoginLl;
    this.PhoneNumberAndCodeLoginLl = PhoneNumberAndCodeLoginLl;
    this.PhoneOneKeyLoginRl = PhoneOneKeyLoginRl;
    this.PhoneOneKeyTv = PhoneOneKeyTv;
    this.ReplacePhoneTv = ReplacePhoneTv;
    this.etInputAcount = etInputAcount;
    this.etInputCode = etInputCode;
    this.etInputPassWord = etInputPassWord;
    this.etInputPhoneNumber = etInputPhoneNumber;
    this.imvClear = imvClear;
    this.imvRight = imvRight;
    this.ivAgreePact = ivAgreePact;
    this.ivLogo = ivLogo;
    this.llAgreePact = llAgreePact;
    this.llInputCode = llInputCode;
    this.llPrivacyAgreement = llPrivacyAgreement;
    this.llRight = llRight;
    this.tvForgotPassword = tvForgotPassword;
    this.tvLoginType = tvLoginType;
    this.tvVPNSet = tvVPNSet;
  }

  /**
   * This is a covariant override, so callers get a LinearLayout without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller is responsible for placing getRoot() in
    // the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false during inflation so that the inflated root, not the parent, reaches
    // bind. If attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its field name.
    int id;
    String missingId;
    // Each break jumps past the return to the throw and carries whichever name was assigned last.
    // The lookups run in field order, so if both et_InputCode and iv_logo are absent, the message
    // names only etInputCode.
    missingId: {
      id = R.id.GetCode_tv;
      missingId = "GetCodeTv";
      TextView GetCodeTv = rootView.findViewById(id);
      if (GetCodeTv == null) {
        break missingId;
      }

      id = R.id.Login_tv;
      missingId = "LoginTv";
      TextView LoginTv = rootView.findViewById(id);
      if (LoginTv == null) {
        break missingId;
      }

      id = R.id.Pact_tv;
      missingId = "PactTv";
      TextView PactTv = rootView.findViewById(id);
      if (PactTv == null) {
        break missingId;
      }

      // Finding a container here does not imply its children exist; each child view still gets its
      // own null check further down.
      id = R.id.PassWordLogin_ll;
      missingId = "PassWordLoginLl";
      LinearLayout PassWordLoginLl = rootView.findViewById(id);
      if (PassWordLoginLl == null) {
        break missingId;
      }

      id = R.id.PhoneLogin_ll;
      missingId = "PhoneLoginLl";
      LinearLayout PhoneLoginLl = rootView.findViewById(id);
      if (PhoneLoginLl == null) {
        break missingId;
      }

      id = R.id.PhoneNumberAndCodeLogin_ll;
      missingId = "PhoneNumberAndCodeLoginLl";
      LinearLayout PhoneNumberAndCodeLoginLl = rootView.findViewById(id);
      if (PhoneNumberAndCodeLoginLl == null) {
        break missingId;
      }

      id = R.id.PhoneOneKeyLogin_rl;
      missingId = "PhoneOneKeyLoginRl";
      RelativeLayout PhoneOneKeyLoginRl = rootView.findViewById(id);
      if (PhoneOneKeyLoginRl == null) {
        break missingId;
      }

      id = R.id.PhoneOneKey_tv;
      missingId = "PhoneOneKeyTv";
      TextView PhoneOneKeyTv = rootView.findViewById(id);
      if (PhoneOneKeyTv == null) {
        break missingId;
      }

      id = R.id.ReplacePhone_tv;
      missingId = "ReplacePhoneTv";
      TextView ReplacePhoneTv = rootView.findViewById(id);
      if (ReplacePhoneTv == null) {
        break missingId;
      }

      // From here the IDs switch to lowercase prefixes, but the sequence still follows the
      // constructor's parameter order.
      id = R.id.et_InputAcount;
      missingId = "etInputAcount";
      EditText etInputAcount = rootView.findViewById(id);
      if (etInputAcount == null) {
        break missingId;
      }

      id = R.id.et_InputCode;
      missingId = "etInputCode";
      EditText etInputCode = rootView.findViewById(id);
      if (etInputCode == null) {
        break missingId;
      }

      id = R.id.et_InputPassWord;
      missingId = "etInputPassWord";
      EditText etInputPassWord = rootView.findViewById(id);
      if (etInputPassWord == null) {
        break missingId;
      }

      id = R.id.et_InputPhoneNumber;
      missingId = "etInputPhoneNumber";
      EditText etInputPhoneNumber = rootView.findViewById(id);
      if (etInputPhoneNumber == null) {
        break missingId;
      }

      // A failure at any step from here on is reported only after all thirteen earlier views have
      // already been found.
      id = R.id.imv_clear;
      missingId = "imvClear";
      ImageView imvClear = rootView.findViewById(id);
      if (imvClear == null) {
        break missingId;
      }

      id = R.id.imv_right;
      missingId = "imvRight";
      ImageView imvRight = rootView.findViewById(id);
      if (imvRight == null) {
        break missingId;
      }

      id = R.id.iv_AgreePact;
      missingId = "ivAgreePact";
      ImageView ivAgreePact = rootView.findViewById(id);
      if (ivAgreePact == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      missingId = "ivLogo";
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_AgreePact;
      missingId = "llAgreePact";
      LinearLayout llAgreePact = rootView.findViewById(id);
      if (llAgreePact == null) {
        break missingId;
      }

      id = R.id.ll_InputCode;
      missingId = "llInputCode";
      LinearLayout llInputCode = rootView.findViewById(id);
      if (llInputCode == null) {
        break missingId;
      }

      id = R.id.ll_privacy_agreement;
      missingId = "llPrivacyAgreement";
      LinearLayout llPrivacyAgreement = rootView.findViewById(id);
      if (llPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.ll_right;
      missingId = "llRight";
      LinearLayout llRight = rootView.findViewById(id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.tv_ForgotPassword;
      missingId = "tvForgotPassword";
      TextView tvForgotPassword = rootView.findViewById(id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tv_LoginType;
      missingId = "tvLoginType";
      TextView tvLoginType = rootView.findViewById(id);
      if (tvLoginType == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all twenty-four views were found.
      id = R.id.tv_VPNSet;
      missingId = "tvVPNSet";
      TextView tvVPNSet = rootView.findViewById(id);
      if (tvVPNSet == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. The views are passed by position,
      // so if the constructor's parameters were reordered without changing this call, views of the
      // same type would end up in the wrong fields without any compile error.
      return new ActivityLoginBinding((LinearLayout) rootView, GetCodeTv, LoginTv, PactTv,
          PassWordLoginLl, PhoneLoginLl, PhoneNumberAndCodeLoginLl, PhoneOneKeyLoginRl,
          PhoneOneKeyTv, ReplacePhoneTv, etInputAcount, etInputCode, etInputPassWord,
          etInputPhoneNumber, imvClear, imvRight, ivAgreePact, ivLogo, llAgreePact, llInputCode,
          llPrivacyAgreement, llRight, tvForgotPassword, tvLoginType, tvVPNSet);
    }
    // An example message is "Missing required view with ID: tvVPNSet".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
