/*
 * Binds the item_schedule_calendar layout: a LinearLayout root holding a CardView, an ImageView, a
 * nested LinearLayout, four TextViews and two plain Views. inflate turns the layout into a view
 * tree and passes it to bind. bind resolves nine IDs in order and fails on the first one that is
 * missing; it builds the binding only when all nine are present. The binding stores view
 * references and holds no other state.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.alvito.oa.enterprise.R;

public final class ItemScheduleCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvType;

  @NonNull
  public final ImageView ivTimeDot;

  /**
   * llContentLayout is a LinearLayout inside the root and is a different view from rootView. bind
   * reaches it with findViewById on the root, which also searches descendants.
   */
  @NonNull
  public final LinearLayout llContentLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScheduleDuration;

  @NonNull
  public final TextView tvScheduleTitle;

  @NonNull
  public final TextView tvType;

  /**
   * vVerticalLine and vVerticalLineBottom are declared as plain View, so any view class placed at
   * their IDs passes the lookup without a cast failure. Only its absence makes bind throw.
   */
  @NonNull
  public final View vVerticalLine;

  @NonNull
  public final View vVerticalLineBottom;

  private ItemScheduleCalendarBinding(@NonNull LinearLayout rootView, @NonNull CardView cvType,
      @NonNull ImageView ivTimeDot, @NonNull LinearLayout llContentLayout,
      @NonNull TextView tvName, @NonNull TextView tvScheduleDuration,
      @NonNull TextView tvScheduleTitle, @NonNull TextView tvType, @NonNull View vVerticalLine,
      @NonNull View vVerticalLineBottom) {
    this.rootView = rootView;
    this.cvType = cvType;
    this.ivTimeDot = ivTimeDot;
    this.llContentLayout = llContentLayout;
    this.tvName = tvName;
    this.tvScheduleDuration = tvScheduleDuration;
    this.tvScheduleTitle = tvScheduleTitle;
    this.tvType = tvType;
    this.vVerticalLine = vVerticalLine;
    this.vVerticalLineBottom = vVerticalLineBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attach false, whatever attachToParent says. If the inflater attached
    // the view, it would return parent instead of the layout's own root, and bind would then look
    // up and cast the wrong view.
    View root = inflater.inflate(R.layout.item_schedule_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleCalendarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // Lookups run from cvType to vVerticalLineBottom, and each failure breaks out with missingId
    // already set. For example, if only R.id.v_vertical_line_bottom is absent, eight views are
    // found first and the message ends with "vVerticalLineBottom".
    missingId: {
      missingId = "cvType";
      CardView cvType = rootView.findViewById(R.id.cv_type);
      if (cvType == null) {
        break missingId;
      }

      missingId = "ivTimeDot";
      ImageView ivTimeDot = rootView.findViewById(R.id.iv_time_dot);
      if (ivTimeDot == null) {
        break missingId;
      }

      missingId = "llContentLayout";
      LinearLayout llContentLayout = rootView.findViewById(R.id.ll_content_layout);
      if (llContentLayout == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvScheduleDuration";
      TextView tvScheduleDuration = rootView.findViewById(R.id.tv_schedule_duration);
      if (tvScheduleDuration == null) {
        break missingId;
      }

      missingId = "tvScheduleTitle";
      TextView tvScheduleTitle = rootView.findViewById(R.id.tv_schedule_title);
      if (tvScheduleTitle == null) {
        break missingId;
      }

      missingId = "tvType";
      TextView tvType = rootView.findViewById(R.id.tv_type);
      if (tvType == null) {
        break missingId;
      }

      missingId = "vVerticalLine";
      View vVerticalLine = rootView.findViewById(R.id.v_vertical_line);
      if (vVerticalLine == null) {
        break missingId;
      }

      missingId = "vVerticalLineBottom";
      View vVerticalLineBottom = rootView.findViewById(R.id.v_vertical_line_bottom);
      if (vVerticalLineBottom == null) {
        break missingId;
      }

      // A root of any class other than LinearLayout throws ClassCastException here, and only after
      // every lookup has passed.
      return new ItemScheduleCalendarBinding((LinearLayout) rootView, cvType, ivTimeDot,
          llContentLayout, tvName, tvScheduleDuration, tvScheduleTitle, tvType, vVerticalLine,
          vVerticalLineBottom);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
