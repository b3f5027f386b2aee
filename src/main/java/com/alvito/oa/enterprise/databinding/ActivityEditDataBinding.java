/*
 * Gathers the activity_edit_data layout's root LinearLayout and twelve child views, eight of them
 * TextGroupView instances, into public final fields. The inflate overloads inflate the layout and
 * pass its root to bind; bind also accepts a view inflated by other means. Lookups run in
 * declaration order and stop at the first absent id, so bind either returns an instance with no
 * null field or throws naming that one view.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.alvito.template.components.view.TextGroupView;

import com.hjq.bar.TitleBar;
import com.alvito.oa.enterprise.R;

public final class ActivityEditDataBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, now typed as LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvHeadPortrait;

  @NonNull
  public final ImageView imvRight;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final TextGroupView tgvCommonWords;

  @NonNull
  public final TextGroupView tgvDepartment;

  @NonNull
  public final TextGroupView tgvDepartmentTitle;

  @NonNull
  public final TextGroupView tgvMail;

  @NonNull
  public final TextGroupView tgvPhoneNumber;

  @NonNull
  public final TextGroupView tgvSignature;

  @NonNull
  public final TextGroupView tgvUserAccount;

  @NonNull
  public final TextGroupView tgvUserName;

  /**
   * Reachable only from bind, after each argument has been checked non-null. Eight parameters
   * share the TextGroupView type, so reordering them here or in bind's call would compile yet wire
   * fields to the wrong views.
   */
  private ActivityEditDataBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imvHeadPortrait, @NonNull ImageView imvRight,
      @NonNull LinearLayout llContent, @NonNull TitleBar tbTitle,
      @NonNull TextGroupView tgvCommonWords, @NonNull TextGroupView tgvDepartment,
      @NonNull TextGroupView tgvDepartmentTitle, @NonNull TextGroupView tgvMail,
      @NonNull TextGroupView tgvPhoneNumber, @NonNull TextGroupView tgvSignature,
      @NonNull TextGroupView tgvUserAccount, @NonNull TextGroupView tgvUserName) {
    this.rootView = rootView;
    this.imvHeadPortrait = imvHeadPortrait;
    this.imvRight = imvRight;
    this.llContent = llContent;
    this.tbTitle = tbTitle;
    this.tgvCommonWords = tgvCommonWords;
    this.tgvDepartment = tgvDepartment;
    this.tgvDepartmentTitle = tgvDepartmentTitle;
    this.tgvMail = tgvMail;
    this.tgvPhoneNumber = tgvPhoneNumber;
    this.tgvSignature = tgvSignature;
    this.tgvUserAccount = tgvUserAccount;
    this.tgvUserName = tgvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root stays detached and gets no layout
   * params from a parent.
   */
  @NonNull
  public static ActivityEditDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachment off and adds the root to parent by hand only when attachToParent is
   * true; parent then must be non-null or addView throws. With attachToParent false, a given
   * parent only shapes the root's layout params.
   */
  @NonNull
  public static ActivityEditDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException on an absent id and ClassCastException if rootView is not a
   * LinearLayout or a found view has another type.
   */
  @NonNull
  public static ActivityEditDataBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is absent.
    String missingId;
    // Each break skips the return below and lands on the throw with missingId naming the failed
    // lookup.
    missingId: {
      missingId = "imvHeadPortrait";
      ImageView imvHeadPortrait = rootView.findViewById(R.id.imv_head_portrait);
      if (imvHeadPortrait == null) {
        break missingId;
      }

      missingId = "imvRight";
      ImageView imvRight = rootView.findViewById(R.id.imv_right);
      if (imvRight == null) {
        break missingId;
      }

      missingId = "llContent";
      LinearLayout llContent = rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      missingId = "tbTitle";
      TitleBar tbTitle = rootView.findViewById(R.id.tb_title);
      if (tbTitle == null) {
        break missingId;
      }

      missingId = "tgvCommonWords";
      TextGroupView tgvCommonWords = rootView.findViewById(R.id.tgv_common_words);
      if (tgvCommonWords == null) {
        break missingId;
      }

      missingId = "tgvDepartment";
      TextGroupView tgvDepartment = rootView.findViewById(R.id.tgv_department);
      if (tgvDepartment == null) {
        break missingId;
      }

      // Example: with tgv_department_title missing and the six lookups above successful, the break
      // leaves missingId as "tgvDepartmentTitle", the exception message ends with that field name,
      // and tgvMail onward are never searched.
      missingId = "tgvDepartmentTitle";
      TextGroupView tgvDepartmentTitle = rootView.findViewById(R.id.tgv_department_title);
      if (tgvDepartmentTitle == null) {
        break missingId;
      }

      missingId = "tgvMail";
      TextGroupView tgvMail = rootView.findViewById(R.id.tgv_mail);
      if (tgvMail == null) {
        break missingId;
      }

      missingId = "tgvPhoneNumber";
      TextGroupView tgvPhoneNumber = rootView.findViewById(R.id.tgv_phone_number);
      if (tgvPhoneNumber == null) {
        break missingId;
      }

      missingId = "tgvSignature";
      TextGroupView tgvSignature = rootView.findViewById(R.id.tgv_signature);
      if (tgvSignature == null) {
        break missingId;
      }

      missingId = "tgvUserAccount";
      TextGroupView tgvUserAccount = rootView.findViewById(R.id.tgv_user_account);
      if (tgvUserAccount == null) {
        break missingId;
      }

      missingId = "tgvUserName";
      TextGroupView tgvUserName = rootView.findViewById(R.id.tgv_user_name);
      if (tgvUserName == null) {
        break missingId;
      }

      return new ActivityEditDataBinding((LinearLayout) rootView, imvHeadPortrait, imvRight,
          llContent, tbTitle, tgvCommonWords, tgvDepartment, tgvDepartmentTitle, tgvMail,
          tgvPhoneNumber, tgvSignature, tgvUserAccount, tgvUserName);
    }
    // Reached only via a break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
