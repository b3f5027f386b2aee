/*
 * Binds the information-pool layout: a CommonEditView, a TitleBar, a TabLayout and a ViewPager
 * under a LinearLayout root. inflate builds the tree and calls bind, which resolves the four
 * children by ID in a fixed order. bind stores them in final fields only when all are present;
 * otherwise it throws a NullPointerException naming the first absent one.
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

public final class ActivityInfomationPoolBinding implements ViewBinding {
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

  private ActivityInfomationPoolBinding(@NonNull LinearLayout rootView,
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

  /**
   * Inflates without a parent, so the root gets no container layout params and stays unattached.
   */
  @NonNull
  public static ActivityInfomationPoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is fixed at false, and addView is called separately. Passing attachToParent true
   * with a null parent throws a NullPointerException.
   */
  @NonNull
  public static ActivityInfomationPoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_infomation_pool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfomationPoolBinding bind(@NonNull View rootView) {
    // missingId names the first required view that is not found.
    String missingId;
    missingId: {
      // missingId changes just before each lookup, so the break reports the view being looked up.
      // If tl_tab and vp_content are both absent, the message names tlTab.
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

      // All four views are non-null here; the root cast throws ClassCastException unless the top
      // element is a LinearLayout.
      return new ActivityInfomationPoolBinding((LinearLayout) rootView, cevSearch, tbTitle, tlTab,
          vpContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
