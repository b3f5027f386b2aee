/*
 * Binds the popup_submission_screen layout, which exposes no child views: bind only checks and
 * casts the root, and getRoot returns it as a ConstraintLayout.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvito.oa.enterprise.R;

public final class PopupSubmissionScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private PopupSubmissionScreenBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSubmissionScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSubmissionScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_submission_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSubmissionScreenBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only null guard; a null root
    // throws here rather than at some later use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ConstraintLayout, or the cast throws ClassCastException.
    return new PopupSubmissionScreenBinding((ConstraintLayout) rootView);
  }
}
