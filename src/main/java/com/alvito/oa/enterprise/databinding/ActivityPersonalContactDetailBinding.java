/*
 * Collects the title bar and ten TextGroupView rows of the activity_personal_contact_detail layout
 * into one holder whose root is a LinearLayout. inflate creates the tree unattached, optionally
 * adds it to a parent, and then passes it to bind. bind checks the eleven ids one after another
 * and throws as soon as one is absent, so a returned holder has all of its views. Each reference
 * is captured once at bind time and is never reassigned.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.alvito.template.components.view.TextGroupView;

import com.hjq.bar.TitleBar;
import com.alvito.oa.enterprise.R;

public final class ActivityPersonalContactDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final TextGroupView tgvAccount;

  @NonNull
  public final TextGroupView tgvDepartment;

  @NonNull
  public final TextGroupView tgvDirectSuperior;

  @NonNull
  public final TextGroupView tgvEmail;

  @NonNull
  public final TextGroupView tgvGender;

  @NonNull
  public final TextGroupView tgvInnerEmail;

  @NonNull
  public final TextGroupView tgvJobTitle;

  @NonNull
  public final TextGroupView tgvMobile;

  @NonNull
  public final TextGroupView tgvOfficePhone;

  @NonNull
  public final TextGroupView tgvPost;

  /**
   * Private, so the only way to get an instance is bind, where each argument has already been
   * checked for null.
   */
  private ActivityPersonalContactDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar tbTitle, @NonNull TextGroupView tgvAccount,
      @NonNull TextGroupView tgvDepartment, @NonNull TextGroupView tgvDirectSuperior,
      @NonNull TextGroupView tgvEmail, @NonNull TextGroupView tgvGender,
      @NonNull TextGroupView tgvInnerEmail, @NonNull TextGroupView tgvJobTitle,
      @NonNull TextGroupView tgvMobile, @NonNull TextGroupView tgvOfficePhone,
      @NonNull TextGroupView tgvPost) {
    this.rootView = rootView;
    this.tbTitle = tbTitle;
    this.tgvAccount = tgvAccount;
    this.tgvDepartment = tgvDepartment;
    this.tgvDirectSuperior = tgvDirectSuperior;
    this.tgvEmail = tgvEmail;
    this.tgvGender = tgvGender;
    this.tgvInnerEmail = tgvInnerEmail;
    this.tgvJobTitle = tgvJobTitle;
    this.tgvMobile = tgvMobile;
    this.tgvOfficePhone = tgvOfficePhone;
    this.tgvPost = tgvPost;
  }

  /**
   * Returns the root view that bind received, unchanged.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent, so the returned tree has no container
   * layout parameters and is detached.
   */
  @NonNull
  public static ActivityPersonalContactDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalContactDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot set to false, the returned view is the layout's own root and not the
    // parent. The parent only shapes the layout parameters.
    View root = inflater.inflate(R.layout.activity_personal_contact_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws before any view is
    // bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalContactDetailBinding bind(@NonNull View rootView) {
    // Before each lookup, the label variable is set to the name of the field being filled. A break
    // therefore carries the first unresolved name out of the block; for example, if tgv_gender is
    // absent, the message ends in "tgvGender" and the remaining five lookups are never made.
    String missingId;
    missingId: {
      missingId = "tbTitle";
      TitleBar tbTitle = rootView.findViewById(R.id.tb_title);
      if (tbTitle == null) {
        break missingId;
      }

      missingId = "tgvAccount";
      TextGroupView tgvAccount = rootView.findViewById(R.id.tgv_account);
      if (tgvAccount == null) {
        break missingId;
      }

      missingId = "tgvDepartment";
      TextGroupView tgvDepartment = rootView.findViewById(R.id.tgv_department);
      if (tgvDepartment == null) {
        break missingId;
      }

      missingId = "tgvDirectSuperior";
      TextGroupView tgvDirectSuperior = rootView.findViewById(R.id.tgv_direct_superior);
      if (tgvDirectSuperior == null) {
        break missingId;
      }

      missingId = "tgvEmail";
      TextGroupView tgvEmail = rootView.findViewById(R.id.tgv_email);
      if (tgvEmail == null) {
        break missingId;
      }

      missingId = "tgvGender";
      TextGroupView tgvGender = rootView.findViewById(R.id.tgv_gender);
      if (tgvGender == null) {
        break missingId;
      }

      missingId = "tgvInnerEmail";
      TextGroupView tgvInnerEmail = rootView.findViewById(R.id.tgv_inner_email);
      if (tgvInnerEmail == null) {
        break missingId;
      }

      missingId = "tgvJobTitle";
      TextGroupView tgvJobTitle = rootView.findViewById(R.id.tgv_job_title);
      if (tgvJobTitle == null) {
        break missingId;
      }

      missingId = "tgvMobile";
      TextGroupView tgvMobile = rootView.findViewById(R.id.tgv_mobile);
      if (tgvMobile == null) {
        break missingId;
      }

      missingId = "tgvOfficePhone";
      TextGroupView tgvOfficePhone = rootView.findViewById(R.id.tgv_office_phone);
      if (tgvOfficePhone == null) {
        break missingId;
      }

      missingId = "tgvPost";
      TextGroupView tgvPost = rootView.findViewById(R.id.tgv_post);
      if (tgvPost == null) {
        break missingId;
      }

      // The cast assumes the view given to bind is a LinearLayout; any other type throws a
      // ClassCastException at this point.
      return new ActivityPersonalContactDetailBinding((LinearLayout) rootView, tbTitle, tgvAccount,
          tgvDepartment, tgvDirectSuperior, tgvEmail, tgvGender, tgvInnerEmail, tgvJobTitle,
          tgvMobile, tgvOfficePhone, tgvPost);
    }
    // Only a break reaches this line, because the block returns when all eleven lookups succeed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
