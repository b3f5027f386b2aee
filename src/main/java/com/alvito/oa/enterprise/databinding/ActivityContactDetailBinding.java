/*
 * Wraps the inflated activity_contact_detail layout and holds a typed, non-null reference to each
 * of its twenty-one named child views plus the LinearLayout root. Both inflate overloads build the
 * view tree and hand it to bind. bind resolves every child by resource ID and only then calls the
 * private constructor, so a returned instance always has every field set. A layout lacking any of
 * the IDs fails in bind with a NullPointerException rather than yielding a partly filled binding.
 * All fields are final and set once, so each newly inflated tree needs its own binding.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.alvito.template.components.view.FormInputView;
import cn.com.alvito.template.components.view.FormSelectView;

import com.hjq.bar.TitleBar;
import com.alvito.oa.enterprise.R;

public final class ActivityContactDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FormInputView fivContactCompanyAddress;

  @NonNull
  public final FormInputView fivContactCompanyName;

  @NonNull
  public final FormInputView fivContactDirectSuperior;

  @NonNull
  public final FormInputView fivContactDuty;

  @NonNull
  public final FormInputView fivContactEmail;

  @NonNull
  public final FormInputView fivContactFax;

  @NonNull
  public final FormInputView fivContactHomeAddress;

  @NonNull
  public final FormInputView fivContactHomePhone;

  @NonNull
  public final FormInputView fivContactMobile;

  @NonNull
  public final FormInputView fivContactName;

  @NonNull
  public final FormInputView fivContactOfficePhone;

  @NonNull
  public final FormInputView fivContactOtherContactInfo;

  @NonNull
  public final FormInputView fivContactPost;

  @NonNull
  public final FormInputView fivContactPostCode;

  @NonNull
  public final FormInputView fivContactRank;

  @NonNull
  public final FormInputView fivContactRemark;

  /**
   * The gender and group fields are typed as FormSelectView, while the sixteen contact fields
   * above are FormInputView, so callers must use the select view's API for these two.
   */
  @NonNull
  public final FormSelectView fsvContactGender;

  @NonNull
  public final FormSelectView fsvContactGroup;

  /**
   * These two LinearLayout containers are looked up by ID like the form fields and are just as
   * mandatory: bind fails if either is absent.
   */
  @NonNull
  public final LinearLayout llOrganizationContact;

  @NonNull
  public final LinearLayout llPersonalContact;

  @NonNull
  public final TitleBar tbTitle;

  private ActivityContactDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FormInputView fivContactCompanyAddress, @NonNull FormInputView fivContactCompanyName,
      @NonNull FormInputView fivContactDirectSuperior, @NonNull FormInputView fivContactDuty,
      @NonNull FormInputView fivContactEmail, @NonNull FormInputView fivContactFax,
      @NonNull FormInputView fivContactHomeAddress, @NonNull FormInputView fivContactHomePhone,
      @NonNull FormInputView fivContactMobile, @NonNull FormInputView fivContactName,
      @NonNull FormInputView fivContactOfficePhone,
      @NonNull FormInputView fivContactOtherContactInfo, @NonNull FormInputView fivContactPost,
      @NonNull FormInputView fivContactPostCode, @NonNull FormInputView fivContactRank,
      @NonNull FormInputView fivContactRemark, @NonNull FormSelectView fsvContactGender,
      @NonNull FormSelectView fsvContactGroup, @NonNull LinearLayout llOrganizationContact,
      @NonNull LinearLayout llPersonalContact, @NonNull TitleBar tbTitle) {
    this.rootView = rootView;
    this.fivContactCompanyAddress = fivContactCompanyAddress;
    this.fivContactCompanyName = fivContactCompanyName;
    this.fivContactDirectSuperior = fivContactDirectSuperior;
    this.fivContactDuty = fivContactDuty;
    this.fivContactEmail = fivContactEmail;
    this.fivContactFax = fivContactFax;
    this.fivContactHomeAddress = fivContactHomeAddress;
    this.fivContactHomePhone = fivContactHomePhone;
    this.fivContactMobile = fivContactMobile;
    this.fivContactName = fivContactName;
    this.fivContactOfficePhone = fivContactOfficePhone;
    this.fivContactOtherContactInfo = fivContactOtherContactInfo;
    this.fivContactPost = fivContactPost;
    this.fivContactPostCode = fivContactPostCode;
    this.fivContactRank = fivContactRank;
    this.fivContactRemark = fivContactRemark;
    this.fsvContactGender = fsvContactGender;
    this.fsvContactGroup = fsvContactGroup;
    this.llOrganizationContact = llOrganizationContact;
    this.llPersonalContact = llPersonalContact;
    this.tbTitle = tbTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Repeated calls return the same root rather than a new view.
    return rootView;
  }

  @NonNull
  public static ActivityContactDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's XML layout params
    // against; attaching the view is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for the parent's
    // type without adding the view. That keeps root as the layout's own top view, whereas
    // inflating with attach true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_contact_detail, parent, false);
    if (attachToParent) {
      // This path dereferences parent, so a caller passing true must also supply a parent.
      parent.addView(root);
    }
    // The ID lookups run the same way whether or not the view was attached above.
    return bind(root);
  }

  @NonNull
  public static ActivityContactDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one not found is reported by field name.
    String missingId;
    // A break anywhere inside this labeled block jumps past the return to the throw below.
    // missingId is overwritten just before each lookup, so it always names the view being checked.
    // For example, if fiv_contact_duty is absent, the four earlier lookups succeed, the block
    // breaks with missingId "fivContactDuty", and none of the later views are looked up.
    missingId: {
      missingId = "fivContactCompanyAddress";
      // findViewById searches rootView itself and all of its descendants and returns null when no
      // view carries the ID. The generic return is cast on assignment, so a view of another class
      // under this ID throws ClassCastException instead of reaching the break.
      FormInputView fivContactCompanyAddress = rootView.findViewById(R.id.fiv_contact_company_address);
      if (fivContactCompanyAddress == null) {
        break missingId;
      }

      missingId = "fivContactCompanyName";
      FormInputView fivContactCompanyName = rootView.findViewById(R.id.fiv_contact_company_name);
      if (fivContactCompanyName == null) {
        break missingId;
      }

      missingId = "fivContactDirectSuperior";
      FormInputView fivContactDirectSuperior = rootView.findViewById(R.id.fiv_contact_direct_superior);
      if (fivContactDirectSuperior == null) {
        break missingId;
      }

      missingId = "fivContactDuty";
      FormInputView fivContactDuty = rootView.findViewById(R.id.fiv_contact_duty);
      if (fivContactDuty == null) {
        break missingId;
      }

      missingId = "fivContactEmail";
      FormInputView fivContactEmail = rootView.findViewById(R.id.fiv_contact_email);
      if (fivContactEmail == null) {
        break missingId;
      }

      missingId = "fivContactFax";
      FormInputView fivContactFax = rootView.findViewById(R.id.fiv_contact_fax);
      if (fivContactFax == null) {
        break missingId;
      }

      missingId = "fivContactHomeAddress";
      FormInputView fivContactHomeAddress = rootView.findViewById(R.id.fiv_contact_home_address);
      if (fivContactHomeAddress == null) {
        break missingId;
      }

      missingId = "fivContactHomePhone";
      FormInputView fivContactHomePhone = rootView.findViewById(R.id.fiv_contact_home_phone);
      if (fivContactHomePhone == null) {
        break missingId;
      }

      missingId = "fivContactMobile";
      FormInputView fivContactMobile = rootView.findViewById(R.id.fiv_contact_mobile);
      if (fivContactMobile == null) {
        break missingId;
      }

      missingId = "fivContactName";
      FormInputView fivContactName = rootView.findViewById(R.id.fiv_contact_name);
      if (fivContactName == null) {
        break missingId;
      }

      missingId = "fivContactOfficePhone";
      FormInputView fivContactOfficePhone = rootView.findViewById(R.id.fiv_contact_office_phone);
      if (fivContactOfficePhone == null) {
        break missingId;
      }

      missingId = "fivContactOtherContactInfo";
      FormInputView fivContactOtherContactInfo = rootView.findViewById(R.id.fiv_contact_other_contact_info);
      if (fivContactOtherContactInfo == null) {
        break missingId;
      }

      missingId = "fivContactPost";
      FormInputView fivContactPost = rootView.findViewById(R.id.fiv_contact_post);
      if (fivContactPost == null) {
        break missingId;
      }

      missingId = "fivContactPostCode";
      FormInputView fivContactPostCode = rootView.findViewById(R.id.fiv_contact_post_code);
      if (fivContactPostCode == null) {
        break missingId;
      }

      missingId = "fivContactRank";
      FormInputView fivContactRank = rootView.findViewById(R.id.fiv_contact_rank);
      if (fivContactRank == null) {
        break missingId;
      }

      missingId = "fivContactRemark";
      FormInputView fivContactRemark = rootView.findViewById(R.id.fiv_contact_remark);
      if (fivContactRemark == null) {
        break missingId;
      }

      missingId = "fsvContactGender";
      FormSelectView fsvContactGender = rootView.findViewById(R.id.fsv_contact_gender);
      if (fsvContactGender == null) {
        break missingId;
      }

      missingId = "fsvContactGroup";
      FormSelectView fsvContactGroup = rootView.findViewById(R.id.fsv_contact_group);
      if (fsvContactGroup == null) {
        break missingId;
      }

      missingId = "llOrganizationContact";
      LinearLayout llOrganizationContact = rootView.findViewById(R.id.ll_organization_contact);
      if (llOrganizationContact == null) {
        break missingId;
      }

      missingId = "llPersonalContact";
      LinearLayout llPersonalContact = rootView.findViewById(R.id.ll_personal_contact);
      if (llPersonalContact == null) {
        break missingId;
      }

      missingId = "tbTitle";
      TitleBar tbTitle = rootView.findViewById(R.id.tb_title);
      if (tbTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. If bind is called directly on a different
      // view type, it throws ClassCastException here, and only after every lookup has already
      // succeeded.
      return new ActivityContactDetailBinding((LinearLayout) rootView, fivContactCompanyAddress,
          fivContactCompanyName, fivContactDirectSuperior, fivContactDuty, fivContactEmail,
          fivContactFax, fivContactHomeAddress, fivContactHomePhone, fivContactMobile,
          fivContactName, fivContactOfficePhone, fivContactOtherContactInfo, fivContactPost,
          fivContactPostCode, fivContactRank, fivContactRemark, fsvContactGender, fsvContactGroup,
          llOrganizationContact, llPersonalContact, tbTitle);
    }
    // Reached only through a break. The missing view above would give the message "Missing
    // required view with ID: fivContactDuty".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
