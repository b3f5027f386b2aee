/*
 * Binds item_meeting_approval to a holder with a ConstraintLayout root and fifteen child
 * references: a nested content ConstraintLayout, a header image, an operation LinearLayout, a
 * divider view and eleven TextViews. inflate builds the tree and hands it to bind, which resolves
 * each child by ID in the declared order and constructs the holder only when all fifteen are
 * present. The first missing ID stops the lookups and surfaces as a NullPointerException naming
 * that field, so callers never see a partly bound instance.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvito.oa.enterprise.R;

public final class ItemMeetingApprovalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * department and tvDepartment are distinct views found through the IDs department and
   * tv_department; the same pairing holds for place and tvPlace, and for time and tvTime.
   */
  @NonNull
  public final TextView department;

  @NonNull
  public final ImageView imvHeader;

  @NonNull
  public final LinearLayout llOperate;

  @NonNull
  public final TextView place;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvReturn;

  @NonNull
  public final TextView tvSorting;

  @NonNull
  public final TextView tvSortingTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as a plain View, so any widget type carrying view_split in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View viewSplit;

  /**
   * The constructor only stores references; all null checks happen in bind before it is called.
   */
  private ItemMeetingApprovalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull TextView department,
      @NonNull ImageView imvHeader, @NonNull LinearLayout llOperate, @NonNull TextView place,
      @NonNull TextView time, @NonNull TextView tvAgree, @NonNull TextView tvDepartment,
      @NonNull TextView tvPlace, @NonNull TextView tvReturn, @NonNull TextView tvSorting,
      @NonNull TextView tvSortingTime, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull View viewSplit) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.department = department;
    this.imvHeader = imvHeader;
    this.llOperate = llOperate;
    this.place = place;
    this.time = time;
    this.tvAgree = tvAgree;
    this.tvDepartment = tvDepartment;
    this.tvPlace = tvPlace;
    this.tvReturn = tvReturn;
    this.tvSorting = tvSorting;
    this.tvSortingTime = tvSortingTime;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewSplit = viewSplit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the outer ConstraintLayout; clContent is a separate, nested layout.
    return rootView;
  }

  @NonNull
  public static ItemMeetingApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeetingApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this item's root; passing parent still lets
    // its layout params apply, and addView below does the attachment when attachToParent is true.
    View root = inflater.inflate(R.layout.item_meeting_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeetingApprovalBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup searches only the subtree under rootView, so tv_department or imv_header used in
    // other item layouts cannot be picked up here.
    missingId: {
      ConstraintLayout clContent = rootView.findViewById(R.id.cl_content);
      if (clContent == null) {
        missingId = "clContent";
        break missingId;
      }

      TextView department = rootView.findViewById(R.id.department);
      if (department == null) {
        missingId = "department";
        break missingId;
      }

      ImageView imvHeader = rootView.findViewById(R.id.imv_header);
      if (imvHeader == null) {
        missingId = "imvHeader";
        break missingId;
      }

      LinearLayout llOperate = rootView.findViewById(R.id.ll_operate);
      if (llOperate == null) {
        missingId = "llOperate";
        break missingId;
      }

      TextView place = rootView.findViewById(R.id.place);
      if (place == null) {
        missingId = "place";
        break missingId;
      }

      TextView time = rootView.findViewById(R.id.time);
      if (time == null) {
        missingId = "time";
        break missingId;
      }

      TextView tvAgree = rootView.findViewById(R.id.tv_agree);
      if (tvAgree == null) {
        missingId = "tvAgree";
        break missingId;
      }

      TextView tvDepartment = rootView.findViewById(R.id.tv_department);
      if (tvDepartment == null) {
        missingId = "tvDepartment";
        break missingId;
      }

      TextView tvPlace = rootView.findViewById(R.id.tv_place);
      if (tvPlace == null) {
        missingId = "tvPlace";
        break missingId;
      }

      TextView tvReturn = rootView.findViewById(R.id.tv_return);
      if (tvReturn == null) {
        missingId = "tvReturn";
        break missingId;
      }

      // For example, with tv_sorting absent, tvSortingTime, tvTime, tvTitle and viewSplit are
      // never looked up and the message ends in "tvSorting".
      TextView tvSorting = rootView.findViewById(R.id.tv_sorting);
      if (tvSorting == null) {
        missingId = "tvSorting";
        break missingId;
      }

      TextView tvSortingTime = rootView.findViewById(R.id.tv_sorting_time);
      if (tvSortingTime == null) {
        missingId = "tvSortingTime";
        break missingId;
      }

      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        missingId = "tvTime";
        break missingId;
      }

      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }

      View viewSplit = rootView.findViewById(R.id.view_split);
      if (viewSplit == null) {
        missingId = "viewSplit";
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemMeetingApprovalBinding((ConstraintLayout) rootView, clContent, department,
          imvHeader, llOperate, place, time, tvAgree, tvDepartment, tvPlace, tvReturn, tvSorting,
          tvSortingTime, tvTime, tvTitle, viewSplit);
    }
    // Only the labeled-block breaks reach this throw, so missingId is always assigned here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
