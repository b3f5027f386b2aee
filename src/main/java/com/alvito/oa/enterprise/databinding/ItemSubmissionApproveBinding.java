/*
 * Provides typed access to the twelve child views of the item_submission_approve layout, whose
 * top-level view is a ConstraintLayout. The flow is the same for every caller: inflate builds the
 * tree and hands it to bind, or the caller passes an existing tree to bind. bind searches for each
 * id in a fixed order and either returns an instance with every field non-null or throws naming
 * the first field it could not fill.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.view.LeftOtherTextView;

public final class ItemSubmissionApproveBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot. bind casts its argument to ConstraintLayout, so the
   * layout's outermost element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by its own id, so it is a separate ConstraintLayout unless the top-level view
   * carries R.id.cl_content, in which case findViewById returns the top-level view itself.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final LinearLayout llOperate;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReturn;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final LeftOtherTextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Typed as plain View, so any widget under R.id.view_split satisfies the binding.
   */
  @NonNull
  public final View viewSplit;

  /**
   * Private, so instances come only from bind. Argument order must match the order bind passes the
   * twelve lookups, because several neighbours share the TextView type and a swap would still
   * compile.
   */
  private ItemSubmissionApproveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull LinearLayout llOperate,
      @NonNull LinearLayout llType, @NonNull TextView tvAgree, @NonNull TextView tvCompany,
      @NonNull TextView tvDate, @NonNull TextView tvName, @NonNull TextView tvReturn,
      @NonNull TextView tvStatus, @NonNull LeftOtherTextView tvTitle, @NonNull TextView tvType,
      @NonNull View viewSplit) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.llOperate = llOperate;
    this.llType = llType;
    this.tvAgree = tvAgree;
    this.tvCompany = tvCompany;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvReturn = tvReturn;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.viewSplit = viewSplit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubmissionApproveBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached shorthand: no parent is given, so the root's layout_ attributes stay unresolved
    // until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubmissionApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater, so the layout root is returned in every
    // case. The parent only supplies layout params, and the addView below requires it to be
    // non-null when attaching.
    View root = inflater.inflate(R.layout.item_submission_approve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubmissionApproveBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is reassigned before each of the twelve searches, so a break reports the first
    // absent view. For example, with only R.id.tv_date missing, the five earlier lookups pass, the
    // message ends in tvDate, and the last six are never searched.
    missingId: {
      missingId = "clContent";
      ConstraintLayout clContent = rootView.findViewById(R.id.cl_content);
      if (clContent == null) {
        break missingId;
      }

      missingId = "llOperate";
      LinearLayout llOperate = rootView.findViewById(R.id.ll_operate);
      if (llOperate == null) {
        break missingId;
      }

      missingId = "llType";
      LinearLayout llType = rootView.findViewById(R.id.ll_type);
      if (llType == null) {
        break missingId;
      }

      missingId = "tvAgree";
      TextView tvAgree = rootView.findViewById(R.id.tv_agree);
      if (tvAgree == null) {
        break missingId;
      }

      missingId = "tvCompany";
      TextView tvCompany = rootView.findViewById(R.id.tv_company);
      if (tvCompany == null) {
        break missingId;
      }

      missingId = "tvDate";
      TextView tvDate = rootView.findViewById(R.id.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvReturn";
      TextView tvReturn = rootView.findViewById(R.id.tv_return);
      if (tvReturn == null) {
        break missingId;
      }

      missingId = "tvStatus";
      TextView tvStatus = rootView.findViewById(R.id.tv_status);
      if (tvStatus == null) {
        break missingId;
      }

      missingId = "tvTitle";
      // The generic result is cast to LeftOtherTextView on assignment, so a different widget type
      // under R.id.tv_title throws ClassCastException here rather than reaching the null check.
      LeftOtherTextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "tvType";
      TextView tvType = rootView.findViewById(R.id.tv_type);
      if (tvType == null) {
        break missingId;
      }

      missingId = "viewSplit";
      View viewSplit = rootView.findViewById(R.id.view_split);
      if (viewSplit == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The root cast is the last check that can
      // fail.
      return new ItemSubmissionApproveBinding((ConstraintLayout) rootView, clContent, llOperate,
          llType, tvAgree, tvCompany, tvDate, tvName, tvReturn, tvStatus, tvTitle, tvType,
          viewSplit);
    }
    // The exception message carries the field name, such as tvDate, not the resource id name, such
    // as tv_date.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
