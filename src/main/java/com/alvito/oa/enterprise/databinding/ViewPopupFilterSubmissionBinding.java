/*
 * Binds the submission filter popup layout: three DateFilterView children, three GridFilterView
 * children and two TextViews, tvConfirm and tvReset, inside a LinearLayout root. Both inflate
 * overloads funnel into bind. bind resolves all eight children by ID before the private
 * constructor stores them, so every public field is non-null once a binding exists.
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
import com.alvito.oa.enterprise.feature.submission.DateFilterView;
import com.alvito.oa.enterprise.feature.submission.GridFilterView;

public final class ViewPopupFilterSubmissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DateFilterView dfvEndTime;

  @NonNull
  public final DateFilterView dfvReportTime;

  @NonNull
  public final DateFilterView dfvStartTime;

  @NonNull
  public final GridFilterView gfvEmergencyLevel;

  @NonNull
  public final GridFilterView gfvInfoType;

  @NonNull
  public final GridFilterView gfvStatus;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReset;

  /**
   * Parameters follow the field order, and bind must pass views in it. Several share a type, so a
   * swap would compile yet assign, say, the start-time view to dfvEndTime.
   */
  private ViewPopupFilterSubmissionBinding(@NonNull LinearLayout rootView,
      @NonNull DateFilterView dfvEndTime, @NonNull DateFilterView dfvReportTime,
      @NonNull DateFilterView dfvStartTime, @NonNull GridFilterView gfvEmergencyLevel,
      @NonNull GridFilterView gfvInfoType, @NonNull GridFilterView gfvStatus,
      @NonNull TextView tvConfirm, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.dfvEndTime = dfvEndTime;
    this.dfvReportTime = dfvReportTime;
    this.dfvStartTime = dfvStartTime;
    this.gfvEmergencyLevel = gfvEmergencyLevel;
    this.gfvInfoType = gfvInfoType;
    this.gfvStatus = gfvStatus;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopupFilterSubmissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopupFilterSubmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching separately through addView, instead of letting the inflater attach, keeps the
    // returned view as the inflated root that bind needs. A null parent with attachToParent true
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_popup_filter_submission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopupFilterSubmissionBinding bind(@NonNull View rootView) {
    String missingId;
    // There are eight lookups, and each records its field name first. The first null stops the
    // chain, so a layout missing both gfv_status and tv_reset reports only gfvStatus.
    missingId: {
      missingId = "dfvEndTime";
      DateFilterView dfvEndTime = rootView.findViewById(R.id.dfv_end_time);
      if (dfvEndTime == null) {
        break missingId;
      }

      missingId = "dfvReportTime";
      DateFilterView dfvReportTime = rootView.findViewById(R.id.dfv_report_time);
      if (dfvReportTime == null) {
        break missingId;
      }

      missingId = "dfvStartTime";
      DateFilterView dfvStartTime = rootView.findViewById(R.id.dfv_start_time);
      if (dfvStartTime == null) {
        break missingId;
      }

      missingId = "gfvEmergencyLevel";
      GridFilterView gfvEmergencyLevel = rootView.findViewById(R.id.gfv_emergency_level);
      if (gfvEmergencyLevel == null) {
        break missingId;
      }

      missingId = "gfvInfoType";
      GridFilterView gfvInfoType = rootView.findViewById(R.id.gfv_info_type);
      if (gfvInfoType == null) {
        break missingId;
      }

      missingId = "gfvStatus";
      GridFilterView gfvStatus = rootView.findViewById(R.id.gfv_status);
      if (gfvStatus == null) {
        break missingId;
      }

      missingId = "tvConfirm";
      TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      missingId = "tvReset";
      TextView tvReset = rootView.findViewById(R.id.tv_reset);
      if (tvReset == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, and the binding is built only after all
      // eight children are found.
      return new ViewPopupFilterSubmissionBinding((LinearLayout) rootView, dfvEndTime,
          dfvReportTime, dfvStartTime, gfvEmergencyLevel, gfvInfoType, gfvStatus, tvConfirm,
          tvReset);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
