/*
 * Binds the activity_organization layout: a LinearLayout, three RecyclerViews, a TitleBar and a
 * plain View under a LinearLayout root. The inflate overloads build the tree and call bind. bind
 * looks up the six children in order and constructs the binding only when every one is found;
 * otherwise it throws, naming the first missing field. getRoot returns the root for display.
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

public final class ActivityOrganizationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * recyclerOrganization, recyclerOrganizationNavigation and recyclerSearch share a type, but each
   * is tied to its own ID. Swapping IDs in the layout would swap which list each field holds
   * without any error.
   */
  @NonNull
  public final RecyclerView recyclerOrganization;

  @NonNull
  public final RecyclerView recyclerOrganizationNavigation;

  @NonNull
  public final RecyclerView recyclerSearch;

  @NonNull
  public final TitleBar tbTitle;

  /**
   * Declared as plain View, so the lookup accepts any view class under R.id.v_divider.
   */
  @NonNull
  public final View vDivider;

  /**
   * Private, so callers get instances only from bind, after every argument has been null-checked.
   */
  private ActivityOrganizationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSearch, @NonNull RecyclerView recyclerOrganization,
      @NonNull RecyclerView recyclerOrganizationNavigation, @NonNull RecyclerView recyclerSearch,
      @NonNull TitleBar tbTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.llSearch = llSearch;
    this.recyclerOrganization = recyclerOrganization;
    this.recyclerOrganizationNavigation = recyclerOrganizationNavigation;
    this.recyclerSearch = recyclerSearch;
    this.tbTitle = tbTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so no addView is attempted.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; the parent, if any, only provides layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.activity_organization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrganizationBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by its field name.
    int id;
    String missingId;
    // Example: if R.id.recycler_search is missing, the first three lookups pass, the fourth breaks
    // out, and the exception reads "Missing required view with ID: recyclerSearch".
    missingId: {
      id = R.id.ll_search;
      missingId = "llSearch";
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.recycler_organization;
      missingId = "recyclerOrganization";
      RecyclerView recyclerOrganization = rootView.findViewById(id);
      if (recyclerOrganization == null) {
        break missingId;
      }

      id = R.id.recycler_organization_navigation;
      missingId = "recyclerOrganizationNavigation";
      RecyclerView recyclerOrganizationNavigation = rootView.findViewById(id);
      if (recyclerOrganizationNavigation == null) {
        break missingId;
      }

      id = R.id.recycler_search;
      missingId = "recyclerSearch";
      RecyclerView recyclerSearch = rootView.findViewById(id);
      if (recyclerSearch == null) {
        break missingId;
      }

      id = R.id.tb_title;
      missingId = "tbTitle";
      TitleBar tbTitle = rootView.findViewById(id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      missingId = "vDivider";
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // Only reached when all six lookups found a view; the root must be a LinearLayout for the
      // cast.
      return new ActivityOrganizationBinding((LinearLayout) rootView, llSearch,
          recyclerOrganization, recyclerOrganizationNavigation, recyclerSearch, tbTitle, vDivider);
    }
    // missingId names the first absent field; views after it are not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
