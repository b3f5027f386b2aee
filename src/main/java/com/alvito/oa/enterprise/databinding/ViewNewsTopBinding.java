/*
 * Gives typed access to the news-top layout: an ImageView, a BadgeView and a TextView under a
 * ConstraintLayout root. Callers use inflate, optionally attaching to a parent, or call bind on an
 * existing tree. Both routes end in bind, which looks up the three IDs in order and constructs the
 * binding only if all are found.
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
import com.alvito.oa.enterprise.view.BadgeView;

public final class ViewNewsTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvTop;

  @NonNull
  public final BadgeView tvCount;

  @NonNull
  public final TextView tvTop;

  private ViewNewsTopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imvTop,
      @NonNull BadgeView tvCount, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.imvTop = imvTop;
    this.tvCount = tvCount;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewsTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewsTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated tree is not attached yet; when a parent is given, it supplies the layout
    // params.
    View root = inflater.inflate(R.layout.view_news_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewsTopBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in the order imvTop, tvCount, tvTop and stop at the first null. missingId then
    // still holds that field's name for the message below.
    missingId: {
      missingId = "imvTop";
      ImageView imvTop = rootView.findViewById(R.id.imv_top);
      if (imvTop == null) {
        break missingId;
      }

      missingId = "tvCount";
      BadgeView tvCount = rootView.findViewById(R.id.tv_count);
      if (tvCount == null) {
        break missingId;
      }

      missingId = "tvTop";
      TextView tvTop = rootView.findViewById(R.id.tv_top);
      if (tvTop == null) {
        break missingId;
      }

      // Reaching this line means all three children were found; the root must be a
      // ConstraintLayout for the cast to succeed.
      return new ViewNewsTopBinding((ConstraintLayout) rootView, imvTop, tvCount, tvTop);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
