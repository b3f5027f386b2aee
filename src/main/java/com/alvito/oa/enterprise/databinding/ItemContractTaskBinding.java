/*
 * Holds typed references to the ten views of the item_contract_task layout, including a status
 * card, a divider, an operation row and a LeftOtherTextView title. Both inflate overloads feed the
 * inflated root to bind, which can also be called with any view whose tree contains these ids.
 * bind searches for each id in declaration order and builds the binding only if all ten are
 * present. Otherwise it throws a NullPointerException naming the first absent field, and no
 * binding object is created.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.view.LeftOtherTextView;

public final class ItemContractTaskBinding implements ViewBinding {
  /**
   * The view getRoot returns; because bind casts to LinearLayout, changing the layout's top
   * element type breaks bind with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvContractStatus;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout llOperate;

  @NonNull
  public final TextView tvContactLeft;

  @NonNull
  public final TextView tvContactRight;

  @NonNull
  public final TextView tvContractEndTime;

  @NonNull
  public final TextView tvContractStartTime;

  @NonNull
  public final TextView tvContractUnit;

  @NonNull
  public final LeftOtherTextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Kept private so every instance passes through the null checks in bind first.
   */
  private ItemContractTaskBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvContractStatus, @NonNull View divider,
      @NonNull LinearLayout llOperate, @NonNull TextView tvContactLeft,
      @NonNull TextView tvContactRight, @NonNull TextView tvContractEndTime,
      @NonNull TextView tvContractStartTime, @NonNull TextView tvContractUnit,
      @NonNull LeftOtherTextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.cvContractStatus = cvContractStatus;
    this.divider = divider;
    this.llOperate = llOperate;
    this.tvContactLeft = tvContactLeft;
    this.tvContactRight = tvContactRight;
    this.tvContractEndTime = tvContractEndTime;
    this.tvContractStartTime = tvContractStartTime;
    this.tvContractUnit = tvContractUnit;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContractTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContractTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attach is left false so the returned view is
    // the root and not the parent.
    View root = inflater.inflate(R.layout.item_contract_task, parent, false);
    // Attaching is a separate step that needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContractTaskBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so it names the lookup that caused the break.
    String missingId;
    // The first failed lookup ends the search: with both ll_operate and tv_type absent, the error
    // names llOperate.
    missing: {
      missingId = "cvContractStatus";
      CardView cvContractStatus = rootView.findViewById(R.id.cv_contract_status);
      if (cvContractStatus == null) {
        break missing;
      }

      missingId = "divider";
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missing;
      }

      missingId = "llOperate";
      LinearLayout llOperate = rootView.findViewById(R.id.ll_operate);
      if (llOperate == null) {
        break missing;
      }

      missingId = "tvContactLeft";
      TextView tvContactLeft = rootView.findViewById(R.id.tv_contact_left);
      if (tvContactLeft == null) {
        break missing;
      }

      missingId = "tvContactRight";
      TextView tvContactRight = rootView.findViewById(R.id.tv_contact_right);
      if (tvContactRight == null) {
        break missing;
      }

      missingId = "tvContractEndTime";
      TextView tvContractEndTime = rootView.findViewById(R.id.tv_contract_end_time);
      if (tvContractEndTime == null) {
        break missing;
      }

      missingId = "tvContractStartTime";
      TextView tvContractStartTime = rootView.findViewById(R.id.tv_contract_start_time);
      if (tvContractStartTime == null) {
        break missing;
      }

      missingId = "tvContractUnit";
      TextView tvContractUnit = rootView.findViewById(R.id.tv_contract_unit);
      if (tvContractUnit == null) {
        break missing;
      }

      missingId = "tvTitle";
      LeftOtherTextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missing;
      }

      missingId = "tvType";
      TextView tvType = rootView.findViewById(R.id.tv_type);
      if (tvType == null) {
        break missing;
      }

      // Reached only after all ten checks pass; a root that is not a LinearLayout fails the cast
      // with ClassCastException.
      return new ItemContractTaskBinding((LinearLayout) rootView, cvContractStatus, divider,
          llOperate, tvContactLeft, tvContactRight, tvContractEndTime, tvContractStartTime,
          tvContractUnit, tvTitle, tvType);
    }
    // Example message for a missing tv_contract_unit: "Missing required view with ID:
    // tvContractUnit".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
