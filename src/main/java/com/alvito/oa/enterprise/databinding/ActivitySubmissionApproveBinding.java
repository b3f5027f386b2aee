/*
 * Wraps the activity_submission_approve layout, binding a search field, a TitleBar, a TabLayout
 * and a ViewPager. inflate produces the tree and defers to bind, which resolves the four children
 * one after another and only then builds the binding, so callers can use every public field
 * without null checks; a missing child raises NullPointerException.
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

public final class ActivitySubmissionApproveBinding implements ViewBinding {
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

  private ActivitySubmissionApproveBinding(@NonNull LinearLayout rootView,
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
  public static ActivitySubmissionApproveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without a parent to resolve the root's layout params; the root must be
    // added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmissionApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater so the method still returns this
    // layout's root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_submission_approve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmissionApproveBinding bind(@NonNull View rootView) {
    String missingId;
    // Order matters for the message only: the first failing lookup wins, e.g. a layout without
    // tl_tab throws with tlTab even if vp_content is also missing.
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

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ActivitySubmissionApproveBinding((LinearLayout) rootView, cevSearch, tbTitle,
          tlTab, vpContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
