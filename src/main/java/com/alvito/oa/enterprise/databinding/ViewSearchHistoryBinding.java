/*
 * Binds the search-history layout: a FlowLayout, an ImageView and a TextView inside a
 * ConstraintLayout root, exposed as flHistory, imvClear and tvHistory. Callers either inflate a
 * fresh tree, optionally adding it to a parent, or bind one already in place. Either way bind
 * checks all three IDs before a binding exists, so holders may use the fields without null checks.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.feature.history.FlowLayout;

public final class ViewSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlowLayout flHistory;

  @NonNull
  public final ImageView imvClear;

  @NonNull
  public final TextView tvHistory;

  /**
   * Private, so the only way in is through bind, which keeps every field non-null.
   */
  private ViewSearchHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowLayout flHistory, @NonNull ImageView imvClear, @NonNull TextView tvHistory) {
    this.rootView = rootView;
    this.flHistory = flHistory;
    this.imvClear = imvClear;
    this.tvHistory = tvHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchHistoryBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Checks run flHistory, imvClear, tvHistory. The first missing view ends the block with
      // missingId naming it, and later views are not looked up.
      missingId = "flHistory";
      FlowLayout flHistory = rootView.findViewById(R.id.fl_history);
      if (flHistory == null) {
        break missingId;
      }

      missingId = "imvClear";
      ImageView imvClear = rootView.findViewById(R.id.imv_clear);
      if (imvClear == null) {
        break missingId;
      }

      missingId = "tvHistory";
      TextView tvHistory = rootView.findViewById(R.id.tv_history);
      if (tvHistory == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ViewSearchHistoryBinding((ConstraintLayout) rootView, flHistory, imvClear,
          tvHistory);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
