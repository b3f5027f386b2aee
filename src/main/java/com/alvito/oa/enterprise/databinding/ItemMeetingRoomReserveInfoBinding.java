/*
 * Wraps one inflated meeting-room reservation row, whose root is a LinearLayout, and exposes its
 * card and four text views as final public fields. Both inflate overloads lead into bind. bind
 * looks up every child by resource id and either builds the holder or throws. After construction,
 * callers read the fields directly, and the holder never searches the view tree again.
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

public final class ItemMeetingRoomReserveInfoBinding implements ViewBinding {
  /**
   * Private so that it is reached only through getRoot. getRoot narrows the return type to
   * LinearLayout, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvType;

  @NonNull
  public final LinearLayout llItemRoot;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvMeetingApplicant;

  @NonNull
  public final TextView tvMeetingTitle;

  @NonNull
  public final TextView tvType;

  private ItemMeetingRoomReserveInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvType, @NonNull LinearLayout llItemRoot, @NonNull TextView tvDuration,
      @NonNull TextView tvMeetingApplicant, @NonNull TextView tvMeetingTitle,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.cvType = cvType;
    this.llItemRoot = llItemRoot;
    this.tvDuration = tvDuration;
    this.tvMeetingApplicant = tvMeetingApplicant;
    this.tvMeetingTitle = tvMeetingTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeetingRoomReserveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters for the root from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeetingRoomReserveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout parameters for the root.
    // Attaching is left to the step below, so bind receives the row's own root and not the parent.
    View root = inflater.inflate(R.layout.item_meeting_room_reserve_info, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeetingRoomReserveInfoBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is not found.
    String missingId;
    // Each failed lookup breaks out of this labeled block to the throw. Reaching the return inside
    // it means all six views were found.
    missingId: {
      missingId = "cvType";
      CardView cvType = rootView.findViewById(R.id.cv_type);
      if (cvType == null) {
        break missingId;
      }

      missingId = "llItemRoot";
      LinearLayout llItemRoot = rootView.findViewById(R.id.ll_item_root);
      if (llItemRoot == null) {
        break missingId;
      }

      missingId = "tvDuration";
      TextView tvDuration = rootView.findViewById(R.id.tv_duration);
      if (tvDuration == null) {
        break missingId;
      }

      missingId = "tvMeetingApplicant";
      TextView tvMeetingApplicant = rootView.findViewById(R.id.tv_meeting_applicant);
      if (tvMeetingApplicant == null) {
        break missingId;
      }

      missingId = "tvMeetingTitle";
      TextView tvMeetingTitle = rootView.findViewById(R.id.tv_meeting_title);
      if (tvMeetingTitle == null) {
        break missingId;
      }

      missingId = "tvType";
      TextView tvType = rootView.findViewById(R.id.tv_type);
      if (tvType == null) {
        break missingId;
      }

      // The cast expects the layout's root element to be a LinearLayout. Any other root type
      // raises ClassCastException here instead of the missing-view error.
      return new ItemMeetingRoomReserveInfoBinding((LinearLayout) rootView, cvType, llItemRoot,
          tvDuration, tvMeetingApplicant, tvMeetingTitle, tvType);
    }
    // The message names the field, not the resource id. For example, a layout without tv_duration
    // gives "Missing required view with ID: tvDuration". Lookups run in field order, so when
    // several views are absent only the first one is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
