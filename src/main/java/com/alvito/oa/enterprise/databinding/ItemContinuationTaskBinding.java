/*
 * Keeps typed references to the views of the item_continuation_task layout, so callers can reach
 * them without repeated lookups. Both inflate overloads end in bind, and a caller can also pass an
 * already inflated view to bind directly. bind looks up eleven child views by id in a fixed order.
 * It builds the binding only when every lookup succeeds and throws a NullPointerException naming
 * the first view that is absent. All references are final, so one binding stays tied to one
 * inflated view tree.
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

public final class ItemContinuationTaskBinding implements ViewBinding {
  /**
   * Outermost view, handed back by getRoot; bind gets it by casting its argument, so the layout's
   * top element must be a LinearLayout.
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
  public final TextView tvSponsor;

  @NonNull
  public final LeftOtherTextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemContinuationTaskBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvContractStatus, @NonNull View divider,
      @NonNull LinearLayout llOperate, @NonNull TextView tvContactLeft,
      @NonNull TextView tvContactRight, @NonNull TextView tvContractEndTime,
      @NonNull TextView tvContractStartTime, @NonNull TextView tvContractUnit,
      @NonNull TextView tvSponsor, @NonNull LeftOtherTextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.cvContractStatus = cvContractStatus;
    this.divider = divider;
    this.llOperate = llOperate;
    this.tvContactLeft = tvContactLeft;
    this.tvContactRight = tvContactRight;
    this.tvContractEndTime = tvContractEndTime;
    this.tvContractStartTime = tvContractStartTime;
    this.tvContractUnit = tvContractUnit;
    this.tvSponsor = tvSponsor;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContinuationTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContinuationTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when a parent is given, because the parent still supplies
    // layout params for the root, and inflate then returns the root itself rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.item_continuation_task, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContinuationTaskBinding bind(@NonNull View rootView) {
    // missingId is set just before each lookup, so when a break leaves the labelled block it
    // already holds the name of the view that was not found.
    String missingId;
    // Lookups stop at the first absent view: if divider and tvType were both missing, the message
    // would name only divider.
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

      missingId = "tvSponsor";
      TextView tvSponsor = rootView.findViewById(R.id.tv_sponsor);
      if (tvSponsor == null) {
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

      // Reached only when all eleven lookups returned non-null; the cast throws ClassCastException
      // if rootView is not a LinearLayout.
      return new ItemContinuationTaskBinding((LinearLayout) rootView, cvContractStatus, divider,
          llOperate, tvContactLeft, tvContactRight, tvContractEndTime, tvContractStartTime,
          tvContractUnit, tvSponsor, tvTitle, tvType);
    }
    // Runs only after a break; for example, a missing tv_sponsor gives "Missing required view with
    // ID: tvSponsor".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
