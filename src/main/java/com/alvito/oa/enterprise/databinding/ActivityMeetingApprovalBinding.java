/*
 * Gives typed access to the tab strip and pager of the activity_meeting_approval layout. inflate
 * inflates the layout, attaches it only on request, and passes the root to bind. bind looks up
 * both children by resource ID and throws at the first missing one, so a returned binding always
 * holds both views.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.alvito.oa.enterprise.R;

public final class ActivityMeetingApprovalBinding implements ViewBinding {
  /**
   * Private, exposed only through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tlTab;

  @NonNull
  public final ViewPager vpContent;

  private ActivityMeetingApprovalBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tlTab, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.tlTab = tlTab;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetingApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetingApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that bind gets the inflated root. When attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_meeting_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetingApprovalBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its field name.
    int id;
    String missingId;
    // If tl_tab is absent, the break fires with missingId set to tlTab, and vp_content is never
    // searched.
    missingId: {
      id = R.id.tl_tab;
      missingId = "tlTab";
      TabLayout tlTab = rootView.findViewById(id);
      if (tlTab == null) {
        break missingId;
      }

      id = R.id.vp_content;
      missingId = "vpContent";
      ViewPager vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // This is reached only when both lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityMeetingApprovalBinding((LinearLayout) rootView, tlTab, vpContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
