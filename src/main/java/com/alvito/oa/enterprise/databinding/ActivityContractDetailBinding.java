/*
 * Binds the activity_contract_detail layout: an inner LinearLayout, a title bar, a tab strip, a
 * divider view and a ViewPager. bind finds all five under a root and passes them to the private
 * constructor; the inflate overloads build the tree first and then call bind, so a binding exists
 * only when every view is present.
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
import com.hjq.bar.TitleBar;
import com.alvito.oa.enterprise.R;

public final class ActivityContractDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llInfoOperation;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final TabLayout tlTab;

  /**
   * Typed as plain View, so any widget with the view_split id satisfies bind.
   */
  @NonNull
  public final View viewSplit;

  @NonNull
  public final ViewPager vpContent;

  private ActivityContractDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llInfoOperation, @NonNull TitleBar tbTitle, @NonNull TabLayout tlTab,
      @NonNull View viewSplit, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.llInfoOperation = llInfoOperation;
    this.tbTitle = tbTitle;
    this.tlTab = tlTab;
    this.viewSplit = viewSplit;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches here, so the returned root is this layout's LinearLayout rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_contract_detail, parent, false);
    // Needs a non-null parent when attaching, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is named in the exception.
    String missingId;
    missingId: {
      missingId = "llInfoOperation";
      LinearLayout llInfoOperation = rootView.findViewById(R.id.ll_info_operation);
      if (llInfoOperation == null) {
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

      missingId = "viewSplit";
      View viewSplit = rootView.findViewById(R.id.view_split);
      if (viewSplit == null) {
        break missingId;
      }

      missingId = "vpContent";
      ViewPager vpContent = rootView.findViewById(R.id.vp_content);
      if (vpContent == null) {
        break missingId;
      }

      // Both the root and llInfoOperation must be LinearLayouts; the root is cast here and would
      // throw ClassCastException otherwise.
      return new ActivityContractDetailBinding((LinearLayout) rootView, llInfoOperation, tbTitle,
          tlTab, viewSplit, vpContent);
    }
    // Reached only by a break; if vp_content is the only id absent, the message ends in
    // "vpContent".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
