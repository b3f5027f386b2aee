/*
 * Holds typed references into the item_recommend_info layout: a LinearLayout root, five TextViews
 * and one LeftOtherTextView. The static inflate methods build the tree from the layout resource
 * and pass it to bind. bind resolves six IDs in a fixed order and builds the instance through the
 * private constructor, so a binding exists only when all six views are found.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.view.LeftOtherTextView;

public final class ItemRecommendInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInfoType;

  @NonNull
  public final TextView tvLeftInfo;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvRecommendReason;

  @NonNull
  public final TextView tvReportDepart;

  /**
   * tvTitle is typed as LeftOtherTextView, so the view under R.id.tv_title must be that class or a
   * subclass. Otherwise the generic cast in findViewById throws ClassCastException during bind,
   * not the missing-view exception.
   */
  @NonNull
  public final LeftOtherTextView tvTitle;

  private ItemRecommendInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvInfoType,
      @NonNull TextView tvLeftInfo, @NonNull TextView tvRecommend,
      @NonNull TextView tvRecommendReason, @NonNull TextView tvReportDepart,
      @NonNull LeftOtherTextView tvTitle) {
    this.rootView = rootView;
    this.tvInfoType = tvInfoType;
    this.tvLeftInfo = tvLeftInfo;
    this.tvRecommend = tvRecommend;
    this.tvRecommendReason = tvRecommendReason;
    this.tvReportDepart = tvReportDepart;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent from which to build layout params for the
    // root's XML layout attributes. The result is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recommend_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      // missingId is set before every lookup, so on break it already holds the name of the field
      // that failed. For example, if tv_left_info is absent after tv_info_type was found, the
      // message reads "Missing required view with ID: tvLeftInfo".
      missingId = "tvInfoType";
      TextView tvInfoType = rootView.findViewById(R.id.tv_info_type);
      if (tvInfoType == null) {
        break missingId;
      }

      missingId = "tvLeftInfo";
      TextView tvLeftInfo = rootView.findViewById(R.id.tv_left_info);
      if (tvLeftInfo == null) {
        break missingId;
      }

      missingId = "tvRecommend";
      TextView tvRecommend = rootView.findViewById(R.id.tv_recommend);
      if (tvRecommend == null) {
        break missingId;
      }

      missingId = "tvRecommendReason";
      TextView tvRecommendReason = rootView.findViewById(R.id.tv_recommend_reason);
      if (tvRecommendReason == null) {
        break missingId;
      }

      missingId = "tvReportDepart";
      TextView tvReportDepart = rootView.findViewById(R.id.tv_report_depart);
      if (tvReportDepart == null) {
        break missingId;
      }

      missingId = "tvTitle";
      LeftOtherTextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout. Any other root class throws
      // ClassCastException here, but only after all six lookups have succeeded.
      return new ItemRecommendInfoBinding((LinearLayout) rootView, tvInfoType, tvLeftInfo,
          tvRecommend, tvRecommendReason, tvReportDepart, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
