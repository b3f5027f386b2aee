/*
 * Holds typed references to the title bar and the nine TextGroupView rows of the
 * activity_meeting_room_detail layout, whose root is a LinearLayout. Callers either use one of the
 * two inflate methods, both of which end in bind, or call bind directly on a view that is already
 * inflated. bind looks up all ten children by resource id in a fixed order and calls the private
 * constructor only after every lookup has succeeded. As a result, every public field is non-null
 * on any instance that exists. If a child is missing, bind throws a NullPointerException that
 * names the first missing field instead.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.alvito.template.components.view.TextGroupView;

import com.hjq.bar.TitleBar;
import com.alvito.oa.enterprise.R;

public final class ActivityMeetingRoomDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed only through getRoot, which is what a caller adds to a
   * window or parent to show the whole tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final TextGroupView tgvMeetingRemark;

  @NonNull
  public final TextGroupView tgvMeetingRoomAddress;

  @NonNull
  public final TextGroupView tgvMeetingRoomCapacity;

  @NonNull
  public final TextGroupView tgvMeetingRoomDevices;

  @NonNull
  public final TextGroupView tgvMeetingRoomManager;

  @NonNull
  public final TextGroupView tgvMeetingRoomName;

  @NonNull
  public final TextGroupView tgvMeetingRoomScopeOfUse;

  @NonNull
  public final TextGroupView tgvMeetingRoomStatus;

  @NonNull
  public final TextGroupView tgvMeetingRoomType;

  /**
   * Private, so bind is the only way to obtain an instance; the constructor just stores the
   * references and does no lookup or checking of its own.
   */
  private ActivityMeetingRoomDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar tbTitle, @NonNull TextGroupView tgvMeetingRemark,
      @NonNull TextGroupView tgvMeetingRoomAddress, @NonNull TextGroupView tgvMeetingRoomCapacity,
      @NonNull TextGroupView tgvMeetingRoomDevices, @NonNull TextGroupView tgvMeetingRoomManager,
      @NonNull TextGroupView tgvMeetingRoomName, @NonNull TextGroupView tgvMeetingRoomScopeOfUse,
      @NonNull TextGroupView tgvMeetingRoomStatus, @NonNull TextGroupView tgvMeetingRoomType) {
    this.rootView = rootView;
    this.tbTitle = tbTitle;
    this.tgvMeetingRemark = tgvMeetingRemark;
    this.tgvMeetingRoomAddress = tgvMeetingRoomAddress;
    this.tgvMeetingRoomCapacity = tgvMeetingRoomCapacity;
    this.tgvMeetingRoomDevices = tgvMeetingRoomDevices;
    this.tgvMeetingRoomManager = tgvMeetingRoomManager;
    this.tgvMeetingRoomName = tgvMeetingRoomName;
    this.tgvMeetingRoomScopeOfUse = tgvMeetingRoomScopeOfUse;
    this.tgvMeetingRoomStatus = tgvMeetingRoomStatus;
    this.tgvMeetingRoomType = tgvMeetingRoomType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetingRoomDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params for the root from a parent's
    // type, and nothing is attached, so the caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetingRoomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. Passing parent still lets the
    // inflater give the root layout params matching the parent's type, and the addView below does
    // the attaching. The returned view is therefore the layout's own root, which bind needs, not
    // the parent that inflating with true would return.
    View root = inflater.inflate(R.layout.activity_meeting_room_detail, parent, false);
    // attachToParent true with a null parent fails here with a NullPointerException, so a caller
    // that asks for attachment must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetingRoomDetailBinding bind(@NonNull View rootView) {
    // Each lookup stops at the first missing view and records its field name.
    int id;
    // Assigned just before each break. The labeled block ends in a return, so the only way out of
    // it to the throw is a break after a failed lookup, which means missingId is always set when
    // the throw runs.
    String missingId;
    missingId: {
      id = R.id.tb_title;
      // findViewById searches rootView and its descendants and casts the match to the local's
      // type, so a view with this id but a different class raises ClassCastException rather than
      // the missing-view error.
      TitleBar tbTitle = rootView.findViewById(id);
      if (tbTitle == null) {
        missingId = "tbTitle";
        break missingId;
      }

      id = R.id.tgv_meeting_remark;
      TextGroupView tgvMeetingRemark = rootView.findViewById(id);
      if (tgvMeetingRemark == null) {
        missingId = "tgvMeetingRemark";
        break missingId;
      }

      id = R.id.tgv_meeting_room_address;
      TextGroupView tgvMeetingRoomAddress = rootView.findViewById(id);
      if (tgvMeetingRoomAddress == null) {
        missingId = "tgvMeetingRoomAddress";
        break missingId;
      }

      id = R.id.tgv_meeting_room_capacity;
      TextGroupView tgvMeetingRoomCapacity = rootView.findViewById(id);
      if (tgvMeetingRoomCapacity == null) {
        missingId = "tgvMeetingRoomCapacity";
        break missingId;
      }

      id = R.id.tgv_meeting_room_devices;
      TextGroupView tgvMeetingRoomDevices = rootView.findViewById(id);
      if (tgvMeetingRoomDevices == null) {
        missingId = "tgvMeetingRoomDevices";
        break missingId;
      }

      id = R.id.tgv_meeting_room_manager;
      TextGroupView tgvMeetingRoomManager = rootView.findViewById(id);
      if (tgvMeetingRoomManager == null) {
        missingId = "tgvMeetingRoomManager";
        break missingId;
      }

      id = R.id.tgv_meeting_room_name;
      TextGroupView tgvMeetingRoomName = rootView.findViewById(id);
      if (tgvMeetingRoomName == null) {
        missingId = "tgvMeetingRoomName";
        break missingId;
      }

      id = R.id.tgv_meeting_room_scope_of_use;
      TextGroupView tgvMeetingRoomScopeOfUse = rootView.findViewById(id);
      if (tgvMeetingRoomScopeOfUse == null) {
        missingId = "tgvMeetingRoomScopeOfUse";
        break missingId;
      }

      id = R.id.tgv_meeting_room_status;
      TextGroupView tgvMeetingRoomStatus = rootView.findViewById(id);
      if (tgvMeetingRoomStatus == null) {
        missingId = "tgvMeetingRoomStatus";
        break missingId;
      }

      id = R.id.tgv_meeting_room_type;
      TextGroupView tgvMeetingRoomType = rootView.findViewById(id);
      if (tgvMeetingRoomType == null) {
        missingId = "tgvMeetingRoomType";
        break missingId;
      }

      // Reached only when all ten lookups found a view. The cast requires the layout's root to be
      // a LinearLayout; any other root type throws ClassCastException here.
      return new ActivityMeetingRoomDetailBinding((LinearLayout) rootView, tbTitle,
          tgvMeetingRemark, tgvMeetingRoomAddress, tgvMeetingRoomCapacity, tgvMeetingRoomDevices,
          tgvMeetingRoomManager, tgvMeetingRoomName, tgvMeetingRoomScopeOfUse, tgvMeetingRoomStatus,
          tgvMeetingRoomType);
    }
    // Example: if tb_title is found but tgv_meeting_remark is not, the message is "Missing
    // required view with ID: tgvMeetingRemark", and the eight rows after it are never looked up.
    // The message carries the field name, not the resource id name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
