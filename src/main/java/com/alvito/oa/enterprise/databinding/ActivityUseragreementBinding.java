/*
 * Wraps the activity_useragreement layout and exposes a single checked child, the TitleBar with ID
 * tb_title, under a LinearLayout root. Inflation and binding follow the same path as the other
 * holders: inflate, then bind. bind throws if tb_title is not found.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.alvito.oa.enterprise.R;

public final class ActivityUseragreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar tbTitle;

  /**
   * Private, so bind's null check always runs before an instance exists.
   */
  private ActivityUseragreementBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar tbTitle) {
    this.rootView = rootView;
    this.tbTitle = tbTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUseragreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUseragreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflate call so root is the layout itself. If attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_useragreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUseragreementBinding bind(@NonNull View rootView) {
    String missingId;
    // With one lookup, the block can only break with missingId set to "tbTitle".
    missingId: {
      missingId = "tbTitle";
      TitleBar tbTitle = (TitleBar) rootView.findViewById(R.id.tb_title);
      if (tbTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityUseragreementBinding((LinearLayout) rootView, tbTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
