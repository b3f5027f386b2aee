/*
 * Binds the image-viewer layout, whose ConstraintLayout root holds a single PinchImageView. Both
 * inflate overloads end in bind. bind finds the view by ID and builds the binding, or throws a
 * NullPointerException naming pic if it is absent.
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
import com.alvito.oa.enterprise.view.PinchImageView;

public final class ActivityImageViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PinchImageView pic;

  private ActivityImageViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull PinchImageView pic) {
    this.rootView = rootView;
    this.pic = pic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; with attachToParent true, the parent must be non-null for
   * addView.
   */
  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageViewerBinding bind(@NonNull View rootView) {
    // missingId names the first required view that is not found.
    String missingId;
    missingId: {
      // There is only one lookup, so a failure here always reports pic.
      missingId = "pic";
      PinchImageView pic = rootView.findViewById(R.id.pic);
      if (pic == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, matching the type getRoot returns, or the cast throws
      // ClassCastException.
      return new ActivityImageViewerBinding((ConstraintLayout) rootView, pic);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
