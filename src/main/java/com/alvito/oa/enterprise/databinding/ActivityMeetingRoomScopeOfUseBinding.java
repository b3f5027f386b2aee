/*
 * Holds typed references to the list, the tab strip, the title bar, the scope text and the divider
 * of the activity_meeting_room_scope_of_use layout, whose root is a LinearLayout. Both inflate
 * methods hand the new view to bind. bind finds the five children by id in a fixed order and
 * builds the binding only when all are present. Otherwise it throws a NullPointerException naming
 * the first missing field.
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

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.alvito.oa.enterprise.R;

public final class ActivityMeetingRoomScopeOfUseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final TextView tvScopeOfUse;

  /**
   * Declared as a plain View, so a view of any class with the id v_divider satisfies the lookup,
   * and no cast can fail for it.
   */
  @NonNull
  public final View vDivider;

  /**
   * Private, so bind is the only way to get an instance, and it calls the constructor only once
   * all five views are found.
   */
  private ActivityMeetingRoomScopeOfUseBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TabLayout tabLayout,
      @NonNull TitleBar tbTitle, @NonNull TextView tvScopeOfUse, @NonNull View vDivider) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.tbTitle = tbTitle;
    this.tvScopeOfUse = tvScopeOfUse;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetingRoomScopeOfUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetingRoomScopeOfUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root that bind expects.
    // Passing parent still gives that root layout params matching the parent's type.
    View root = inflater.inflate(R.layout.activity_meeting_room_scope_of_use, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView, so a parent
    // is required whenever attachment is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetingRoomScopeOfUseBinding bind(@NonNull View rootView) {
    // Each lookup stops at the first missing view and records its field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        missingId = "recyclerView";
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        missingId = "tabLayout";
        break missingId;
      }

      id = R.id.tb_title;
      TitleBar tbTitle = rootView.findViewById(id);
      if (tbTitle == null) {
        missingId = "tbTitle";
        break missingId;
      }

      id = R.id.tv_scope_of_use;
      TextView tvScopeOfUse = rootView.findViewById(id);
      if (tvScopeOfUse == null) {
        missingId = "tvScopeOfUse";
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        missingId = "vDivider";
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityMeetingRoomScopeOfUseBinding((LinearLayout) rootView, recyclerView,
          tabLayout, tbTitle, tvScopeOfUse, vDivider);
    }
    // Example: if recycler_view is present but tab_layout is missing, the message ends with
    // "tabLayout", and tb_title, tv_scope_of_use and v_divider are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
