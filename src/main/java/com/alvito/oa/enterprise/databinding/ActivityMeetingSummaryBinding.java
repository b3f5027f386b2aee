/*
 * Holds typed references to the summary list and the title bar of the activity_meeting_summary
 * layout, whose root is a LinearLayout. The inflate methods create the view and hand it to bind.
 * bind requires both children and throws a NullPointerException naming the first one missing.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.alvito.oa.enterprise.R;

public final class ActivityMeetingSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSummary;

  @NonNull
  public final TitleBar tbTitle;

  private ActivityMeetingSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSummary, @NonNull TitleBar tbTitle) {
    this.rootView = rootView;
    this.rvSummary = rvSummary;
    this.tbTitle = tbTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetingSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetingSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout's own root; a non-null parent
    // still supplies matching layout params.
    View root = inflater.inflate(R.layout.activity_meeting_summary, parent, false);
    // Needs a non-null parent when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetingSummaryBinding bind(@NonNull View rootView) {
    // Each lookup stops at the first missing view and records its field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.rv_summary;
      RecyclerView rvSummary = rootView.findViewById(id);
      if (rvSummary == null) {
        missingId = "rvSummary";
        break missingId;
      }

      id = R.id.tb_title;
      TitleBar tbTitle = rootView.findViewById(id);
      if (tbTitle == null) {
        missingId = "tbTitle";
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityMeetingSummaryBinding((LinearLayout) rootView, rvSummary, tbTitle);
    }
    // rv_summary is checked first, so when both views are missing the message ends with
    // "rvSummary", and tb_title is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
