/*
 * Gives typed access to the search field, title bar, tab strip and pager of the activity_log
 * layout. inflate inflates the layout, optionally attaches it to a parent and passes the root to
 * bind. bind resolves the four children by resource ID in a fixed order and throws at the first
 * absent one, so a returned binding never holds a null view.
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

public final class ActivityLogBinding implements ViewBinding {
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

  private ActivityLogBinding(@NonNull LinearLayout rootView, @NonNull CommonEditView cevSearch,
      @NonNull TitleBar tbTitle, @NonNull TabLayout tlTab, @NonNull ViewPager vpContent) {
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
  public static ActivityLogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so that bind always receives the inflated root. A true
    // attachToParent with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its field name.
    int id;
    String missingId;
    // missingId is reassigned just before each lookup, so a break always names the view that
    // failed. For instance, a missing tl_tab produces the name tlTab, and vp_content is never
    // searched.
    missingId: {
      id = R.id.cev_search;
      missingId = "cevSearch";
      CommonEditView cevSearch = rootView.findViewById(id);
      if (cevSearch == null) {
        break missingId;
      }

      id = R.id.tb_title;
      missingId = "tbTitle";
      TitleBar tbTitle = rootView.findViewById(id);
      if (tbTitle == null) {
        break missingId;
      }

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

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityLogBinding((LinearLayout) rootView, cevSearch, tbTitle, tlTab, vpContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
