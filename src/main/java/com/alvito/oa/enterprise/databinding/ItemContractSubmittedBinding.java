/*
 * Binds the item_contract_submitted layout to nine typed view fields: a status card, a
 * LeftOtherTextView title and seven text views. Callers go through inflate, or through bind for a
 * view that is already inflated. bind finds each child by id, one after another, and stops at the
 * first null with a NullPointerException naming that field. Because the constructor is private and
 * every field is final, each binding holds a complete, fixed set of views from a single tree.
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

public final class ItemContractSubmittedBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind produces it by casting the view it receives, so the layout must have
   * a LinearLayout at its top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvContractStatus;

  @NonNull
  public final TextView tvContractEndTime;

  @NonNull
  public final TextView tvContractStartTime;

  @NonNull
  public final TextView tvContractUnit;

  @NonNull
  public final TextView tvLeftInfo;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvRecommendReason;

  @NonNull
  public final LeftOtherTextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Only bind calls this, after all nine lookups have succeeded.
   */
  private ItemContractSubmittedBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvContractStatus, @NonNull TextView tvContractEndTime,
      @NonNull TextView tvContractStartTime, @NonNull TextView tvContractUnit,
      @NonNull TextView tvLeftInfo, @NonNull TextView tvRecommend,
      @NonNull TextView tvRecommendReason, @NonNull LeftOtherTextView tvTitle,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.cvContractStatus = cvContractStatus;
    this.tvContractEndTime = tvContractEndTime;
    this.tvContractStartTime = tvContractStartTime;
    this.tvContractUnit = tvContractUnit;
    this.tvLeftInfo = tvLeftInfo;
    this.tvRecommend = tvRecommend;
    this.tvRecommendReason = tvRecommendReason;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContractSubmittedBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that passes no parent and no attaching, leaving the root detached
    // without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContractSubmittedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the inflated root, which bind
    // can cast, while a given parent still shapes its layout params.
    View root = inflater.inflate(R.layout.item_contract_submitted, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContractSubmittedBinding bind(@NonNull View rootView) {
    // Holds the field name of the lookup in progress and is read only by the throw after the
    // labelled block.
    String missingId;
    // Order matters for the message: if tvLeftInfo and tvRecommendReason were both absent, only
    // tvLeftInfo would be reported.
    missing: {
      missingId = "cvContractStatus";
      CardView cvContractStatus = rootView.findViewById(R.id.cv_contract_status);
      if (cvContractStatus == null) {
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

      missingId = "tvLeftInfo";
      TextView tvLeftInfo = rootView.findViewById(R.id.tv_left_info);
      if (tvLeftInfo == null) {
        break missing;
      }

      missingId = "tvRecommend";
      TextView tvRecommend = rootView.findViewById(R.id.tv_recommend);
      if (tvRecommend == null) {
        break missing;
      }

      missingId = "tvRecommendReason";
      TextView tvRecommendReason = rootView.findViewById(R.id.tv_recommend_reason);
      if (tvRecommendReason == null) {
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

      // Reached only when all nine views were found.
      return new ItemContractSubmittedBinding((LinearLayout) rootView, cvContractStatus,
          tvContractEndTime, tvContractStartTime, tvContractUnit, tvLeftInfo, tvRecommend,
          tvRecommendReason, tvTitle, tvType);
    }
    // For example, a missing tv_recommend yields "Missing required view with ID: tvRecommend".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
