/*
 * Wraps a parent ViewGroup after the week-bar layout has been inflated into it, and holds no child
 * references. inflate attaches the content to parent and binds parent itself, so getRoot returns
 * the caller's container rather than a new view.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alvito.oa.enterprise.R;

public final class ViewWeekBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewWeekBarBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // These explicit checks turn a null argument into a NullPointerException whose message names
    // the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_week_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewWeekBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewWeekBarBinding(rootView);
  }
}
