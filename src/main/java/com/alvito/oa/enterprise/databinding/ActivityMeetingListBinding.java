/*
 * Binds the meeting-list layout. The static inflate methods build the tree from
 * R.layout.activity_meeting_list and pass it to bind, which finds cevSearch, tbTitle, tlTab and
 * vpContent by ID and returns an instance holding them with the LinearLayout root. A missing view
 * aborts binding with a NullPointerException naming the field.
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

import cn.com.alvito.template.components.view.CommonEditView;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.alvito.oa.enterprise.R;

public final class ActivityMeetingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonEditView cevSearch;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final TabLayout tlTab;

  @NonNull
  public final ViewPager vpContent;

  private ActivityMeetingListBinding(@NonNull LinearLayout rootView,
      @NonNull CommonEditView cevSearch, @NonNull TitleBar tbTitle, @NonNull TabLayout tlTab,
      @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.cevSearch = cevSearch;
    this.tbTitle = tbTitle;
    this.tlTab = tlTab;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root rather than parent, which bind
    // needs; attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_meeting_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetingListBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so the first missing view can be reported.
    String missingId;
    // Lookups run in field order and the first null breaks to the throw, so if tl_tab is absent
    // the message ends in "tlTab" and vp_content is never looked up.
    missingId: {
      missingId = "cevSearch";
      CommonEditView cevSearch = rootView.findViewById(R.id.cev_search);
      if (cevSearch == null) {
        break missingId;
      }

      missingId = "tbTitle";
      TitleBar tbTitle = rootView.findViewById(R.id.tb_title);
      if (tbTitle == null) {
        break missingId;
      }

      missingId = "tlTab";
      TabLayout tlTab = rootView.findViewById(R.id.tl_tab);
      if (tlTab == null) {
        break missingId;
      }

      missingId = "vpContent";
      ViewPager vpContent = rootView.findViewById(R.id.vp_content);
      if (vpContent == null) {
        break missingId;
      }

      // The root is cast only here, so a layout whose top element is not a LinearLayout throws
      // ClassCastException only after all four lookups succeed.
      return new ActivityMeetingListBinding((LinearLayout) rootView, cevSearch, tbTitle, tlTab,
          vpContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
