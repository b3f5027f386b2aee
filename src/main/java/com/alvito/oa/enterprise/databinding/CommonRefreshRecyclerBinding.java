/*
 * Binds the common_refresh_recycler layout without looking up any child views. Inflation requires
 * a parent, because the layout's views are added straight into it. The parent itself then becomes
 * the holder's root.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alvito.oa.enterprise.R;

public final class CommonRefreshRecyclerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CommonRefreshRecyclerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonRefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Both parameters are annotated non-null, but the check is still done at run time so a null
    // parent fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a non-null root to this two-argument inflate attaches the inflated views to parent,
    // so parent, not a new child, is what gets bound as the root.
    inflater.inflate(R.layout.common_refresh_recycler, parent);
    return bind(parent);
  }

  @NonNull
  public static CommonRefreshRecyclerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No views are looked up, so any non-null view is accepted as the root.
    return new CommonRefreshRecyclerBinding(rootView);
  }
}
