/*
 * Wraps the activity_schedule_calendar layout, exposing its calendar container and calendar view,
 * an add button, a project-specific content layout, an expand row, a list, a title bar and two
 * text labels as typed final fields. Both inflate overloads build the tree and hand it to bind,
 * which looks up all nine children by ID in field order, casts the root to LinearLayout and
 * constructs the holder. Any absent child stops construction with an exception naming that field,
 * so a built instance never exposes a null view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.hjq.bar.TitleBar;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.feature.schedule.view.CalendarLinearLayout;

public final class ActivityScheduleCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarLayout clCalendarLayout;

  @NonNull
  public final CalendarView cvCalendarView;

  @NonNull
  public final ImageView ivAddSchedule;

  /**
   * Typed with the project's own CalendarLinearLayout, so the layout must declare that exact class
   * at ll_content_layout or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CalendarLinearLayout llContentLayout;

  @NonNull
  public final LinearLayout llExpand;

  @NonNull
  public final RecyclerView rvRecyclerView;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final TextView tvPeople;

  @NonNull
  public final TextView tvYearMonth;

  /**
   * Private, so instances come only from bind once all nine lookups have returned non-null views.
   */
  private ActivityScheduleCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarLayout clCalendarLayout, @NonNull CalendarView cvCalendarView,
      @NonNull ImageView ivAddSchedule, @NonNull CalendarLinearLayout llContentLayout,
      @NonNull LinearLayout llExpand, @NonNull RecyclerView rvRecyclerView,
      @NonNull TitleBar tbTitle, @NonNull TextView tvPeople, @NonNull TextView tvYearMonth) {
    this.rootView = rootView;
    this.clCalendarLayout = clCalendarLayout;
    this.cvCalendarView = cvCalendarView;
    this.ivAddSchedule = ivAddSchedule;
    this.llContentLayout = llContentLayout;
    this.llExpand = llExpand;
    this.rvRecyclerView = rvRecyclerView;
    this.tbTitle = tbTitle;
    this.tvPeople = tvPeople;
    this.tvYearMonth = tvYearMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree itself, so root is always the layout's own root; it is
    // added to parent only when attachToParent is set.
    View root = inflater.inflate(R.layout.activity_schedule_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleCalendarBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a failed lookup reports which view is missing.
    String missingId;
    // The first failed lookup wins: if both ll_expand and tv_people are absent, only llExpand is
    // reported, because the block exits before tvPeople is searched.
    missingId: {
      missingId = "clCalendarLayout";
      CalendarLayout clCalendarLayout = rootView.findViewById(R.id.cl_calendar_layout);
      if (clCalendarLayout == null) {
        break missingId;
      }

      missingId = "cvCalendarView";
      // The resource IDs cv_calendarView and rv_recyclerView use mixed case, and the lookup must
      // match that spelling exactly.
      CalendarView cvCalendarView = rootView.findViewById(R.id.cv_calendarView);
      if (cvCalendarView == null) {
        break missingId;
      }

      missingId = "ivAddSchedule";
      ImageView ivAddSchedule = rootView.findViewById(R.id.iv_add_schedule);
      if (ivAddSchedule == null) {
        break missingId;
      }

      missingId = "llContentLayout";
      CalendarLinearLayout llContentLayout = rootView.findViewById(R.id.ll_content_layout);
      if (llContentLayout == null) {
        break missingId;
      }

      missingId = "llExpand";
      LinearLayout llExpand = rootView.findViewById(R.id.ll_expand);
      if (llExpand == null) {
        break missingId;
      }

      missingId = "rvRecyclerView";
      RecyclerView rvRecyclerView = rootView.findViewById(R.id.rv_recyclerView);
      if (rvRecyclerView == null) {
        break missingId;
      }

      missingId = "tbTitle";
      TitleBar tbTitle = rootView.findViewById(R.id.tb_title);
      if (tbTitle == null) {
        break missingId;
      }

      missingId = "tvPeople";
      TextView tvPeople = rootView.findViewById(R.id.tv_people);
      if (tvPeople == null) {
        break missingId;
      }

      missingId = "tvYearMonth";
      TextView tvYearMonth = rootView.findViewById(R.id.tv_year_month);
      if (tvYearMonth == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; binding a tree with any other root throws
      // ClassCastException even though all nine children were found.
      return new ActivityScheduleCalendarBinding((LinearLayout) rootView, clCalendarLayout,
          cvCalendarView, ivAddSchedule, llContentLayout, llExpand, rvRecyclerView, tbTitle,
          tvPeople, tvYearMonth);
    }
    // Reached only by break, with missingId holding the last name assigned: for example, a missing
    // R.id.tv_year_month yields the message ending in tvYearMonth after eight successful lookups.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
