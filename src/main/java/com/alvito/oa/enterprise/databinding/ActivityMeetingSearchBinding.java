/*
 * Holds typed references to the search field, the back icon, the result area, a
 * SmartRefreshLayout, the meeting list, the search history view and the tab strip of the
 * activity_meeting_search layout, whose root is a LinearLayout. Both inflate methods delegate to
 * bind, which finds the seven children by id in a fixed order. The binding is built only once all
 * seven are present. Any missing child stops the lookups, and bind throws a NullPointerException
 * naming that field.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.alvito.template.components.view.CommonEditView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.feature.history.SearchHistoryView;

public final class ActivityMeetingSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonEditView cevSearch;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final SmartRefreshLayout rl;

  @NonNull
  public final RecyclerView rvMeeting;

  /**
   * Typed as SearchHistoryView from the app's history feature package, so the view at id shv must
   * be of that class, or the lookup's cast throws ClassCastException.
   */
  @NonNull
  public final SearchHistoryView shv;

  @NonNull
  public final TabLayout tlTab;

  /**
   * Private; only bind constructs instances, and only after every view has been found, which is
   * why the public fields can be marked non-null.
   */
  private ActivityMeetingSearchBinding(@NonNull LinearLayout rootView,
      @NonNull CommonEditView cevSearch, @NonNull ImageView imvBack,
      @NonNull LinearLayout llResult, @NonNull SmartRefreshLayout rl,
      @NonNull RecyclerView rvMeeting, @NonNull SearchHistoryView shv, @NonNull TabLayout tlTab) {
    this.rootView = rootView;
    this.cevSearch = cevSearch;
    this.imvBack = imvBack;
    this.llResult = llResult;
    this.rl = rl;
    this.rvMeeting = rvMeeting;
    this.shv = shv;
    this.tlTab = tlTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetingSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root gets no parent-derived layout params, and the caller
    // is responsible for adding getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetingSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root reaches bind, then attaches by hand
    // below. A non-null parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.activity_meeting_search, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetingSearchBinding bind(@NonNull View rootView) {
    // Each lookup stops at the first missing view and records its field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.cev_search;
      // CommonEditView comes from a shared template components package. A view at cev_search of
      // another class makes the cast on findViewById's result throw ClassCastException, not the
      // missing-view error.
      CommonEditView cevSearch = rootView.findViewById(id);
      if (cevSearch == null) {
        missingId = "cevSearch";
        break missingId;
      }

      id = R.id.imv_back;
      ImageView imvBack = rootView.findViewById(id);
      if (imvBack == null) {
        missingId = "imvBack";
        break missingId;
      }

      id = R.id.ll_result;
      LinearLayout llResult = rootView.findViewById(id);
      if (llResult == null) {
        missingId = "llResult";
        break missingId;
      }

      id = R.id.rl;
      SmartRefreshLayout rl = rootView.findViewById(id);
      if (rl == null) {
        missingId = "rl";
        break missingId;
      }

      id = R.id.rv_meeting;
      RecyclerView rvMeeting = rootView.findViewById(id);
      if (rvMeeting == null) {
        missingId = "rvMeeting";
        break missingId;
      }

      id = R.id.shv;
      SearchHistoryView shv = rootView.findViewById(id);
      if (shv == null) {
        missingId = "shv";
        break missingId;
      }

      id = R.id.tl_tab;
      TabLayout tlTab = rootView.findViewById(id);
      if (tlTab == null) {
        missingId = "tlTab";
        break missingId;
      }

      // Reached only when all seven lookups found a view; the cast requires the root to be a
      // LinearLayout, or it throws ClassCastException.
      return new ActivityMeetingSearchBinding((LinearLayout) rootView, cevSearch, imvBack,
          llResult, rl, rvMeeting, shv, tlTab);
    }
    // Example: if cev_search, imv_back and ll_result are found but the view with id rl is not, the
    // message ends with "rl", and rv_meeting, shv and tl_tab are not looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
