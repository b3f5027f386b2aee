/*
 * Maps the activity_my_meeting layout onto typed final fields. Under its LinearLayout root it
 * holds three calendar views, a LinearLayout, a RecyclerView, a TitleBar and a TextView. The
 * inflate overloads create the tree and pass its root to bind. bind finds the seven children by ID
 * and constructs the binding only when every lookup succeeds; otherwise it throws, naming the
 * missing field. getRoot returns the root for the caller to display.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityMyMeetingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * clCalendar, cllCalendar and cvCalendar are three distinct views with their own IDs, and bind
   * checks each one separately.
   */
  @NonNull
  public final CalendarLayout clCalendar;

  @NonNull
  public final CalendarLinearLayout cllCalendar;

  @NonNull
  public final CalendarView cvCalendar;

  @NonNull
  public final LinearLayout llExpand;

  @NonNull
  public final RecyclerView rvMeeting;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final TextView tvYearMonth;

  private ActivityMyMeetingBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarLayout clCalendar, @NonNull CalendarLinearLayout cllCalendar,
      @NonNull CalendarView cvCalendar, @NonNull LinearLayout llExpand,
      @NonNull RecyclerView rvMeeting, @NonNull TitleBar tbTitle, @NonNull TextView tvYearMonth) {
    this.rootView = rootView;
    this.clCalendar = clCalendar;
    this.cllCalendar = cllCalendar;
    this.cvCalendar = cvCalendar;
    this.llExpand = llExpand;
    this.rvMeeting = rvMeeting;
    this.tbTitle = tbTitle;
    this.tvYearMonth = tvYearMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters here; attachToParent
    // decides below whether the view is added to it.
    View root = inflater.inflate(R.layout.activity_my_meeting, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyMeetingBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by its field name.
    int id;
    String missingId;
    // Example: if the layout lacks R.id.cv_calendar, the first two calendar lookups succeed, the
    // third breaks out, and the exception names "cvCalendar".
    missingId: {
      id = R.id.cl_calendar;
      missingId = "clCalendar";
      CalendarLayout clCalendar = rootView.findViewById(id);
      if (clCalendar == null) {
        break missingId;
      }

      id = R.id.cll_calendar;
      missingId = "cllCalendar";
      CalendarLinearLayout cllCalendar = rootView.findViewById(id);
      if (cllCalendar == null) {
        break missingId;
      }

      id = R.id.cv_calendar;
      missingId = "cvCalendar";
      CalendarView cvCalendar = rootView.findViewById(id);
      if (cvCalendar == null) {
        break missingId;
      }

      id = R.id.ll_expand;
      missingId = "llExpand";
      LinearLayout llExpand = rootView.findViewById(id);
      if (llExpand == null) {
        break missingId;
      }

      id = R.id.rv_meeting;
      missingId = "rvMeeting";
      RecyclerView rvMeeting = rootView.findViewById(id);
      if (rvMeeting == null) {
        break missingId;
      }

      // R.id.tb_title is also looked up by the other bindings here, but each lookup searches only
      // this rootView's subtree, so no view from another tree can match.
      id = R.id.tb_title;
      missingId = "tbTitle";
      TitleBar tbTitle = rootView.findViewById(id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.tv_year_month;
      missingId = "tvYearMonth";
      TextView tvYearMonth = rootView.findViewById(id);
      if (tvYearMonth == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; if it is not,
      // ClassCastException is thrown instead of the missing-view exception.
      return new ActivityMyMeetingBinding((LinearLayout) rootView, clCalendar, cllCalendar,
          cvCalendar, llExpand, rvMeeting, tbTitle, tvYearMonth);
    }
    // Only the first missing view is reported, because later lookups never run after a break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
