/*
 * Binds the activity_contact_base_info layout, holding final references to twenty-seven views:
 * three ImageViews, seven LinearLayouts, a TitleBar, nine TextGroupViews and seven TextViews, all
 * under a root LinearLayout. Both inflate overloads inflate the layout and pass it to bind, which
 * resolves every view by ID in field order and constructs the binding only once all are present. A
 * missing view stops bind at the first gap with a NullPointerException carrying that field's name.
 * Callers read the public fields directly; nothing here changes them after construction.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.alvito.template.components.view.TextGroupView;

import com.hjq.bar.TitleBar;
import com.alvito.oa.enterprise.R;

public final class ActivityContactBaseInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, cast to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Three ImageViews, looked up from iv_attention_info_more, iv_contact_header and
   * iv_contact_mobile_more.
   */
  @NonNull
  public final ImageView ivAttentionInfoMore;

  @NonNull
  public final ImageView ivContactHeader;

  @NonNull
  public final ImageView ivContactMobileMore;

  /**
   * Seven LinearLayout fields, each taken from the ll_ ID matching its name, from
   * ll_attention_info through ll_send_inner_email.
   */
  @NonNull
  public final LinearLayout llAttentionInfo;

  @NonNull
  public final LinearLayout llBottomOperateLayout;

  @NonNull
  public final LinearLayout llCallPhone;

  @NonNull
  public final LinearLayout llContactMobile;

  @NonNull
  public final LinearLayout llJoinMyGroup;

  @NonNull
  public final LinearLayout llMoreInfo;

  @NonNull
  public final LinearLayout llSendInnerEmail;

  /**
   * Looked up from R.id.tb_title, the same ID name the other bindings use; the search is limited
   * to this layout's tree, so there is no overlap.
   */
  @NonNull
  public final TitleBar tbTitle;

  /**
   * Nine TextGroupView fields from the tgv_contact_ IDs; these are a separate set from the
   * TextView fields below.
   */
  @NonNull
  public final TextGroupView tgvContactDepartment;

  @NonNull
  public final TextGroupView tgvContactDirectSupervisor;

  @NonNull
  public final TextGroupView tgvContactEmail;

  @NonNull
  public final TextGroupView tgvContactGender;

  @NonNull
  public final TextGroupView tgvContactGroup;

  @NonNull
  public final TextGroupView tgvContactJobTitle;

  @NonNull
  public final TextGroupView tgvContactMore;

  /**
   * tgvContactName and tvContactName coexist: this one comes from tgv_contact_name as a
   * TextGroupView, the other from tv_contact_name as a TextView.
   */
  @NonNull
  public final TextGroupView tgvContactName;

  @NonNull
  public final TextGroupView tgvContactOfficePhone;

  /**
   * Seven TextView fields, each bound to the tv_ ID matching its name.
   */
  @NonNull
  public final TextView tvAttentionInfo;

  @NonNull
  public final TextView tvContactAttention;

  @NonNull
  public final TextView tvContactMobile;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvOrgName;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvViewMobileAll;

  /**
   * Parameters must stay in the same order as the arguments in bind; runs of same-typed parameters
   * mean a swap between, say, tvOrgName and tvType would compile yet assign each to the wrong
   * field.
   */
  private ActivityContactBaseInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAttentionInfoMore, @NonNull ImageView ivContactHeader,
      @NonNull ImageView ivContactMobileMore, @NonNull LinearLayout llAttentionInfo,
      @NonNull LinearLayout llBottomOperateLayout, @NonNull LinearLayout llCallPhone,
      @NonNull LinearLayout llContactMobile, @NonNull LinearLayout llJoinMyGroup,
      @NonNull LinearLayout llMoreInfo, @NonNull LinearLayout llSendInnerEmail,
      @NonNull TitleBar tbTitle, @NonNull TextGroupView tgvContactDepartment,
      @NonNull TextGroupView tgvContactDirectSupervisor, @NonNull TextGroupView tgvContactEmail,
      @NonNull TextGroupView tgvContactGender, @NonNull TextGroupView tgvContactGroup,
      @NonNull TextGroupView tgvContactJobTitle, @NonNull TextGroupView tgvContactMore,
      @NonNull TextGroupView tgvContactName, @NonNull TextGroupView tgvContactOfficePhone,
      @NonNull TextView tvAttentionInfo, @NonNull TextView tvContactAttention,
      @NonNull TextView tvContactMobile, @NonNull TextView tvContactName,
      @NonNull TextView tvOrgName, @NonNull TextView tvType, @NonNull TextView tvViewMobileAll) {
    // Each field is assigned exactly once here and is final, so later code cannot rebind a
    // reference.
    this.rootView = rootView;
    this.ivAttentionInfoMore = ivAttentionInfoMore;
    this.ivContactHeader = ivContactHeader;
    this.ivContactMobileMore = ivContactMobileMore;
    this.llAttentionInfo = llAttentionInfo;
    this.llBottomOperateLayout = llBottomOperateLayout;
    this.llCallPhone = llCallPhone;
    this.llContactMobile = llContactMobile;
    this.llJoinMyGroup = llJoinMyGroup;
    this.llMoreInfo = llMoreInfo;
    this.llSendInnerEmail = llSendInnerEmail;
    this.tbTitle = tbTitle;
    this.tgvContactDepartment = tgvContactDepartment;
    this.tgvContactDirectSupervisor = tgvContactDirectSupervisor;
    this.tgvContactEmail = tgvContactEmail;
    this.tgvContactGender = tgvContactGender;
    this.tgvContactGroup = tgvContactGroup;
    this.tgvContactJobTitle = tgvContactJobTitle;
    this.tgvContactMore = tgvContactMore;
    this.tgvContactName = tgvContactName;
    this.tgvContactOfficePhone = tgvContactOfficePhone;
    this.tvAttentionInfo = tvAttentionInfo;
    this.tvContactAttention = tvContactAttention;
    this.tvContactMobile = tvContactMobile;
    this.tvContactName = tvContactName;
    this.tvOrgName = tvOrgName;
    this.tvType = tvType;
    this.tvViewMobileAll = tvViewMobileAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach set to false, so the null parent is never dereferenced by
    // the addView below.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached because LayoutInflater.inflate returns the parent, not the layout root, when
    // asked to attach; bind needs the root itself to find views and for its cast.
    View root = inflater.inflate(R.layout.activity_contact_base_info, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactBaseInfoBinding bind(@NonNull View rootView) {
    // Updated to the current field name before each of the twenty-seven lookups; after a break it
    // holds the name of the first view that could not be found.
    String missingId;
    // A break from any check below skips straight to the throw after this block, so the
    // constructor call at the end runs only if every lookup succeeded.
    missingId: {
      missingId = "ivAttentionInfoMore";
      // Lookups follow field declaration order; that order decides which name is reported when
      // more than one view is missing.
      ImageView ivAttentionInfoMore = rootView.findViewById(R.id.iv_attention_info_more);
      if (ivAttentionInfoMore == null) {
        break missingId;
      }

      missingId = "ivContactHeader";
      ImageView ivContactHeader = rootView.findViewById(R.id.iv_contact_header);
      if (ivContactHeader == null) {
        break missingId;
      }

      missingId = "ivContactMobileMore";
      ImageView ivContactMobileMore = rootView.findViewById(R.id.iv_contact_mobile_more);
      if (ivContactMobileMore == null) {
        break missingId;
      }

      missingId = "llAttentionInfo";
      LinearLayout llAttentionInfo = rootView.findViewById(R.id.ll_attention_info);
      if (llAttentionInfo == null) {
        break missingId;
      }

      missingId = "llBottomOperateLayout";
      LinearLayout llBottomOperateLayout = rootView.findViewById(R.id.ll_bottom_operate_layout);
      if (llBottomOperateLayout == null) {
        break missingId;
      }

      missingId = "llCallPhone";
      LinearLayout llCallPhone = rootView.findViewById(R.id.ll_call_phone);
      if (llCallPhone == null) {
        break missingId;
      }

      missingId = "llContactMobile";
      LinearLayout llContactMobile = rootView.findViewById(R.id.ll_contact_mobile);
      if (llContactMobile == null) {
        break missingId;
      }

      missingId = "llJoinMyGroup";
      LinearLayout llJoinMyGroup = rootView.findViewById(R.id.ll_join_my_group);
      if (llJoinMyGroup == null) {
        break missingId;
      }

      missingId = "llMoreInfo";
      LinearLayout llMoreInfo = rootView.findViewById(R.id.ll_more_info);
      if (llMoreInfo == null) {
        break missingId;
      }

      missingId = "llSendInnerEmail";
      LinearLayout llSendInnerEmail = rootView.findViewById(R.id.ll_send_inner_email);
      if (llSendInnerEmail == null) {
        break missingId;
      }

      missingId = "tbTitle";
      // If both iv_contact_header and tb_title were absent, only "ivContactHeader" would be
      // reported, since the earlier failure breaks out first.
      TitleBar tbTitle = rootView.findViewById(R.id.tb_title);
      if (tbTitle == null) {
        break missingId;
      }

      missingId = "tgvContactDepartment";
      TextGroupView tgvContactDepartment = rootView.findViewById(R.id.tgv_contact_department);
      if (tgvContactDepartment == null) {
        break missingId;
      }

      missingId = "tgvContactDirectSupervisor";
      // Same check as the other lookups, only split across two lines because of the long ID name.
      TextGroupView tgvContactDirectSupervisor =
          rootView.findViewById(R.id.tgv_contact_direct_supervisor);
      if (tgvContactDirectSupervisor == null) {
        break missingId;
      }

      missingId = "tgvContactEmail";
      TextGroupView tgvContactEmail = rootView.findViewById(R.id.tgv_contact_email);
      if (tgvContactEmail == null) {
        break missingId;
      }

      missingId = "tgvContactGender";
      TextGroupView tgvContactGender = rootView.findViewById(R.id.tgv_contact_gender);
      if (tgvContactGender == null) {
        break missingId;
      }

      missingId = "tgvContactGroup";
      TextGroupView tgvContactGroup = rootView.findViewById(R.id.tgv_contact_group);
      if (tgvContactGroup == null) {
        break missingId;
      }

      missingId = "tgvContactJobTitle";
      TextGroupView tgvContactJobTitle = rootView.findViewById(R.id.tgv_contact_job_title);
      if (tgvContactJobTitle == null) {
        break missingId;
      }

      missingId = "tgvContactMore";
      TextGroupView tgvContactMore = rootView.findViewById(R.id.tgv_contact_more);
      if (tgvContactMore == null) {
        break missingId;
      }

      missingId = "tgvContactName";
      // The lookup here is typed as TextGroupView; the similarly named tv_contact_name lookup
      // further down is a plain TextView, so the two IDs must refer to different views.
      TextGroupView tgvContactName = rootView.findViewById(R.id.tgv_contact_name);
      if (tgvContactName == null) {
        break missingId;
      }

      missingId = "tgvContactOfficePhone";
      TextGroupView tgvContactOfficePhone = rootView.findViewById(R.id.tgv_contact_office_phone);
      if (tgvContactOfficePhone == null) {
        break missingId;
      }

      missingId = "tvAttentionInfo";
      TextView tvAttentionInfo = rootView.findViewById(R.id.tv_attention_info);
      if (tvAttentionInfo == null) {
        break missingId;
      }

      missingId = "tvContactAttention";
      TextView tvContactAttention = rootView.findViewById(R.id.tv_contact_attention);
      if (tvContactAttention == null) {
        break missingId;
      }

      missingId = "tvContactMobile";
      TextView tvContactMobile = rootView.findViewById(R.id.tv_contact_mobile);
      if (tvContactMobile == null) {
        break missingId;
      }

      missingId = "tvContactName";
      TextView tvContactName = rootView.findViewById(R.id.tv_contact_name);
      if (tvContactName == null) {
        break missingId;
      }

      missingId = "tvOrgName";
      TextView tvOrgName = rootView.findViewById(R.id.tv_org_name);
      if (tvOrgName == null) {
        break missingId;
      }

      missingId = "tvType";
      TextView tvType = rootView.findViewById(R.id.tv_type);
      if (tvType == null) {
        break missingId;
      }

      missingId = "tvViewMobileAll";
      // The last lookup; once it passes, all twenty-seven locals are non-null and the block
      // proceeds to the return.
      TextView tvViewMobileAll = rootView.findViewById(R.id.tv_view_mobile_all);
      if (tvViewMobileAll == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; rootView is cast to
      // LinearLayout here, and a different root type would fail with a ClassCastException.
      return new ActivityContactBaseInfoBinding((LinearLayout) rootView, ivAttentionInfoMore,
          ivContactHeader, ivContactMobileMore, llAttentionInfo, llBottomOperateLayout, llCallPhone,
          llContactMobile, llJoinMyGroup, llMoreInfo, llSendInnerEmail, tbTitle,
          tgvContactDepartment, tgvContactDirectSupervisor, tgvContactEmail, tgvContactGender,
          tgvContactGroup, tgvContactJobTitle, tgvContactMore, tgvContactName, tgvContactOfficePhone,
          tvAttentionInfo, tvContactAttention, tvContactMobile, tvContactName, tvOrgName, tvType,
          tvViewMobileAll);
    }
    // For example, with only tv_view_mobile_all absent, twenty-six lookups pass, missingId is
    // "tvViewMobileAll", and the message reads "Missing required view with ID: tvViewMobileAll".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
