/*
 * Binds the layout_textview_expand_animation layout to typed view references. inflate builds the
 * view tree and hands its root to bind, which looks up five child views by ID and passes them,
 * with the root, to the private constructor. The object keeps those references in final fields, so
 * callers reach the toggle image, its container, the parent row and the two text views without
 * repeated lookups. bind throws NullPointerException naming the first child it cannot find.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.oa.enterprise.R;

public final class LayoutTextviewExpandAnimationBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns; bind casts whatever root it receives
   * to LinearLayout, so binding any other view type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExpandTextViewAnimationToggle;

  @NonNull
  public final LinearLayout llTextExpandAnimationParent;

  @NonNull
  public final RelativeLayout rlExpandTextViewAnimationToggleLayout;

  @NonNull
  public final TextView tvExpandTextViewAnimation;

  @NonNull
  public final TextView tvExpandTextViewAnimationHint;

  private LayoutTextviewExpandAnimationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivExpandTextViewAnimationToggle,
      @NonNull LinearLayout llTextExpandAnimationParent,
      @NonNull RelativeLayout rlExpandTextViewAnimationToggleLayout,
      @NonNull TextView tvExpandTextViewAnimation, @NonNull TextView tvExpandTextViewAnimationHint) {
    this.rootView = rootView;
    this.ivExpandTextViewAnimationToggle = ivExpandTextViewAnimationToggle;
    this.llTextExpandAnimationParent = llTextExpandAnimationParent;
    this.rlExpandTextViewAnimationToggleLayout = rlExpandTextViewAnimationToggleLayout;
    this.tvExpandTextViewAnimation = tvExpandTextViewAnimation;
    this.tvExpandTextViewAnimationHint = tvExpandTextViewAnimationHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextviewExpandAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not derived from any container and
    // the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextviewExpandAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build the root's layout params
    // from the parent, yet still returns the new root itself instead of the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.layout_textview_expand_animation, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, so callers that
    // attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextviewExpandAnimationBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that was not found.
    int id;
    String missingId;
    missingId: {
      id = R.id.iv_expand_text_view_animation_toggle;
      missingId = "ivExpandTextViewAnimationToggle";
      ImageView ivExpandTextViewAnimationToggle = rootView.findViewById(id);
      if (ivExpandTextViewAnimationToggle == null) {
        break missingId;
      }

      id = R.id.ll_text_expand_animation_parent;
      missingId = "llTextExpandAnimationParent";
      LinearLayout llTextExpandAnimationParent = rootView.findViewById(id);
      if (llTextExpandAnimationParent == null) {
        break missingId;
      }

      id = R.id.rl_expand_text_view_animation_toggle_layout;
      missingId = "rlExpandTextViewAnimationToggleLayout";
      RelativeLayout rlExpandTextViewAnimationToggleLayout = rootView.findViewById(id);
      if (rlExpandTextViewAnimationToggleLayout == null) {
        break missingId;
      }

      id = R.id.tv_expand_text_view_animation;
      missingId = "tvExpandTextViewAnimation";
      TextView tvExpandTextViewAnimation = rootView.findViewById(id);
      if (tvExpandTextViewAnimation == null) {
        break missingId;
      }

      id = R.id.tv_expand_text_view_animation_hint;
      missingId = "tvExpandTextViewAnimationHint";
      TextView tvExpandTextViewAnimationHint = rootView.findViewById(id);
      if (tvExpandTextViewAnimationHint == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The order of the checks above decides which
      // name is reported: if both the hint text view and the toggle image are absent, the message
      // names ivExpandTextViewAnimationToggle because it is checked first.
      return new LayoutTextviewExpandAnimationBinding((LinearLayout) rootView,
          ivExpandTextViewAnimationToggle, llTextExpandAnimationParent,
          rlExpandTextViewAnimationToggleLayout, tvExpandTextViewAnimation,
          tvExpandTextViewAnimationHint);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
