/*
 * Holds the bottom navigation bar, network warning container and pager of the activity_main layout
 * as non-null fields. A caller inflates the layout through either inflate overload, or passes an
 * existing root to bind. bind finds the three children by resource ID and throws, naming the first
 * absent one; otherwise it wraps them with the root cast to LinearLayout.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.view.NoScrollViewPager;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot, which gives callers the LinearLayout type without a
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final LinearLayout netWarningLayout;

  /**
   * Because this field is typed as NoScrollViewPager, the view with this ID must be that class or
   * a subclass, or the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final NoScrollViewPager viewPager;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull LinearLayout netWarningLayout,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.netWarningLayout = netWarningLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root carries no container layout parameters and is not attached; the
    // caller must add it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind gets the layout's own root rather than the parent. When
    // attachToParent is true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its field name.
    int id;
    String missingId;
    // A failed lookup breaks to the throw with the name set just before it. For example, if
    // net_warning_layout is absent, the message names netWarningLayout and view_pager is never
    // looked up.
    missingId: {
      id = R.id.bottom_navigation;
      missingId = "bottomNavigation";
      BottomNavigationView bottomNavigation = rootView.findViewById(id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.net_warning_layout;
      missingId = "netWarningLayout";
      LinearLayout netWarningLayout = rootView.findViewById(id);
      if (netWarningLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      missingId = "viewPager";
      NoScrollViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // This is reached only after all three lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ActivityMainBinding((LinearLayout) rootView, bottomNavigation, netWarningLayout,
          viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
