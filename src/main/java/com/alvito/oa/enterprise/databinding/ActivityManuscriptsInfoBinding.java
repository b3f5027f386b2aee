/*
 * Gives typed access to the title bar, tab strip and pager of the activity_manuscripts_info
 * layout. inflate inflates the layout, attaches it to the parent only on request, and passes the
 * root to bind. bind finds the three children by resource ID in order and builds the binding, or
 * throws at the first one that is missing, so a returned instance has no null fields.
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

public final class ActivityManuscriptsInfoBinding implements ViewBinding {
  /**
   * Kept private; getRoot is the only accessor and returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final TabLayout tlTab;

  @NonNull
  public final ViewPager vpContent;

  private ActivityManuscriptsInfoBinding(@NonNull LinearLayout rootView, @NonNull TitleBar tbTitle,
      @NonNull TabLayout tlTab, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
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
  public static ActivityManuscriptsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add getRoot() to a container or hand it
    // to the activity.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManuscriptsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed here is always false, so the parent contributes only layout
    // parameters and bind receives the inflated root. If attachToParent is true with a null
    // parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_manuscripts_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManuscriptsInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its field name.
    int id;
    String missingId;
    // missingId is updated before each lookup, so the break reports the view that failed. A
    // missing tl_tab, for instance, gives tlTab, and vp_content is then never searched.
    missingId: {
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

      // This is reached only when all three views are found; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityManuscriptsInfoBinding((LinearLayout) rootView, tbTitle, tlTab, vpContent);
    }
    // An example message is "Missing required view with ID: vpContent".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
