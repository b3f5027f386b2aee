/*
 * Holds typed references to the calendar, the room summary texts, the list and the title bar of
 * the activity_meeting_room_reservation layout, whose root is a LinearLayout. Both inflate methods
 * pass the new view to bind, which resolves thirteen children by id in a fixed order. Only when
 * all thirteen are found does bind call the private constructor, so every field on an instance is
 * non-null. The empty-state view is not kept as a plain View; it is wrapped in its own
 * ViewEmptyBinding, so callers reach that nested layout's children through emptyView. A missing
 * child makes bind throw a NullPointerException that names the first absent field.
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

public final class ActivityMeetingRoomReservationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarLayout clCalendarLayout;

  @NonNull
  public final CalendarView cvCalendarView;

  /**
   * Nested binding for the included empty-state layout. It is built by ViewEmptyBinding.bind from
   * the view with id empty_view, not by this class's own lookups.
   */
  @NonNull
  public final ViewEmptyBinding emptyView;

  /**
   * Typed as CalendarLinearLayout from the schedule feature package, so the view at
   * ll_content_layout must be of that class or a subclass, or the lookup's cast fails.
   */
  @NonNull
  public final CalendarLinearLayout llContentLayout;

  @NonNull
  public final LinearLayout llMeetingRoomOther;

  @NonNull
  public final LinearLayout llMeetingRoomSelected;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final TextView tvMeetingRoom;

  @NonNull
  public final TextView tvMeetingRoomApproval;

  @NonNull
  public final TextView tvMeetingRoomCapacity;

  @NonNull
  public final TextView tvMeetingRoomLocation;

  @NonNull
  public final TextView tvYearMonth;

  /**
   * Private, so instances come only from bind, after every lookup has passed; the constructor only
   * stores references.
   */
  private ActivityMeetingRoomReservationBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarLayout clCalendarLayout, @NonNull CalendarView cvCalendarView,
      @NonNull ViewEmptyBinding emptyView, @NonNull CalendarLinearLayout llContentLayout,
      @NonNull LinearLayout llMeetingRoomOther, @NonNull LinearLayout llMeetingRoomSelected,
      @NonNull RecyclerView recyclerView, @NonNull TitleBar tbTitle, @NonNull TextView tvMeetingRoom,
      @NonNull TextView tvMeetingRoomApproval, @NonNull TextView tvMeetingRoomCapacity,
      @NonNull TextView tvMeetingRoomLocation, @NonNull TextView tvYearMonth) {
    this.rootView = rootView;
    this.clCalendarLayout = clCalendarLayout;
    this.cvCalendarView = cvCalendarView;
    this.emptyView = emptyView;
    this.llContentLayout = llContentLayout;
    this.llMeetingRoomOther = llMeetingRoomOther;
    this.llMeetingRoomSelected = llMeetingRoomSelected;
    this.recyclerView = recyclerView;
    this.tbTitle = tbTitle;
    this.tvMeetingRoom = tvMeetingRoom;
    this.tvMeetingRoomApproval = tvMeetingRoomApproval;
    this.tvMeetingRoomCapacity = tvMeetingRoomCapacity;
    this.tvMeetingRoomLocation = tvMeetingRoomLocation;
    this.tvYearMonth = tvYearMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetingRoomReservationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no parent-derived layout params and the caller
    // must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetingRoomReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand below. This way the returned view
    // stays the layout's own LinearLayout root that bind expects, while a non-null parent still
    // supplies matching layout params.
    View root = inflater.inflate(R.layout.activity_meeting_room_reservation, parent, false);
    // Requires a non-null parent whenever attachToParent is true; a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetingRoomReservationBinding bind(@NonNull View rootView) {
    // Each lookup stops at the first missing view and records its field name.
    int id;
    // Assigned only right before a break, and the block otherwise ends in a return, so it is
    // always set when the throw after the block runs.
    String missingId;
    missingId: {
      id = R.id.cl_calendar_layout;
      CalendarLayout clCalendarLayout = rootView.findViewById(id);
      if (clCalendarLayout == null) {
        missingId = "clCalendarLayout";
        break missingId;
      }

      id = R.id.cv_calendarView;
      CalendarView cvCalendarView = rootView.findViewById(id);
      if (cvCalendarView == null) {
        missingId = "cvCalendarView";
        break missingId;
      }

      id = R.id.empty_view;
      // Looked up as a plain View because only its presence is checked here; its children are
      // resolved by the nested binding created next.
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        missingId = "emptyView";
        break missingId;
      }
      // Runs before the remaining lookups, so the nested binding is built even when a later view
      // turns out to be missing and bind then throws.
      ViewEmptyBinding binding_emptyView = ViewEmptyBinding.bind(emptyView);

      id = R.id.ll_content_layout;
      CalendarLinearLayout llContentLayout = rootView.findViewById(id);
      if (llContentLayout == null) {
        missingId = "llContentLayout";
        break missingId;
      }

      id = R.id.ll_meeting_room_other;
      LinearLayout llMeetingRoomOther = rootView.findViewById(id);
      if (llMeetingRoomOther == null) {
        missingId = "llMeetingRoomOther";
        break missingId;
      }

      id = R.id.ll_meeting_room_selected;
      LinearLayout llMeetingRoomSelected = rootView.findViewById(id);
      if (llMeetingRoomSelected == null) {
        missingId = "llMeetingRoomSelected";
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        missingId = "recyclerView";
        break missingId;
      }

      // The ids tb_title and recycler_view also appear in other screens' layouts; findViewById
      // searches only within rootView, so those other screens do not affect this lookup.
      id = R.id.tb_title;
      TitleBar tbTitle = rootView.findViewById(id);
      if (tbTitle == null) {
        missingId = "tbTitle";
        break missingId;
      }

      id = R.id.tv_meeting_room;
      TextView tvMeetingRoom = rootView.findViewById(id);
      if (tvMeetingRoom == null) {
        missingId = "tvMeetingRoom";
        break missingId;
      }

      id = R.id.tv_meeting_room_approval;
      TextView tvMeetingRoomApproval = rootView.findViewById(id);
      if (tvMeetingRoomApproval == null) {
        missingId = "tvMeetingRoomApproval";
        break missingId;
      }

      id = R.id.tv_meeting_room_capacity;
      TextView tvMeetingRoomCapacity = rootView.findViewById(id);
      if (tvMeetingRoomCapacity == null) {
        missingId = "tvMeetingRoomCapacity";
        break missingId;
      }

      id = R.id.tv_meeting_room_location;
      TextView tvMeetingRoomLocation = rootView.findViewById(id);
      if (tvMeetingRoomLocation == null) {
        missingId = "tvMeetingRoomLocation";
        break missingId;
      }

      id = R.id.tv_year_month;
      TextView tvYearMonth = rootView.findViewById(id);
      if (tvYearMonth == null) {
        missingId = "tvYearMonth";
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded. emptyView receives the nested binding,
      // not the raw view, and the cast requires the root to be a LinearLayout, or it throws
      // ClassCastException.
      return new ActivityMeetingRoomReservationBinding((LinearLayout) rootView, clCalendarLayout,
          cvCalendarView, binding_emptyView, llContentLayout, llMeetingRoomOther,
          llMeetingRoomSelected, recyclerView, tbTitle, tvMeetingRoom, tvMeetingRoomApproval,
          tvMeetingRoomCapacity, tvMeetingRoomLocation, tvYearMonth);
    }
    // Example: if cl_calendar_layout and cv_calendarView exist but empty_view does not, the
    // message ends with "emptyView", and ViewEmptyBinding.bind and the ten later lookups never
    // run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
