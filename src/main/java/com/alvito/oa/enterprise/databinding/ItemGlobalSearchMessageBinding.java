/*
 * Binds item_global_search_message to a holder with a LinearLayout root and four child views: an
 * icon, title and content text, and a divider. inflate builds the tree and hands it to bind, which
 * resolves every child by ID before constructing the holder, so a returned instance never holds a
 * null field.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.oa.enterprise.R;

public final class ItemGlobalSearchMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMessageIcon;

  @NonNull
  public final TextView tvMessageContent;

  @NonNull
  public final TextView tvMessageTitle;

  @NonNull
  public final View vDivider;

  private ItemGlobalSearchMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMessageIcon, @NonNull TextView tvMessageContent,
      @NonNull TextView tvMessageTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivMessageIcon = ivMessageIcon;
    this.tvMessageContent = tvMessageContent;
    this.tvMessageTitle = tvMessageTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGlobalSearchMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGlobalSearchMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this item's own view rather than the parent; when
    // attachToParent is true the view is added to parent afterwards, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_global_search_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGlobalSearchMessageBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in declaration order and stop at the first miss; for example, if both the icon
    // and the divider are absent, the exception names only ivMessageIcon.
    missingId: {
      ImageView ivMessageIcon = rootView.findViewById(R.id.iv_message_icon);
      if (ivMessageIcon == null) {
        missingId = "ivMessageIcon";
        break missingId;
      }

      TextView tvMessageContent = rootView.findViewById(R.id.tv_message_content);
      if (tvMessageContent == null) {
        missingId = "tvMessageContent";
        break missingId;
      }

      TextView tvMessageTitle = rootView.findViewById(R.id.tv_message_title);
      if (tvMessageTitle == null) {
        missingId = "tvMessageTitle";
        break missingId;
      }

      View vDivider = rootView.findViewById(R.id.v_divider);
      if (vDivider == null) {
        missingId = "vDivider";
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ItemGlobalSearchMessageBinding((LinearLayout) rootView, ivMessageIcon,
          tvMessageContent, tvMessageTitle, vDivider);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
