/*
 * Binds the item_special_attention layout to three final fields: a contact header image, an
 * attention text and a contact name text. inflate produces the view tree and passes it to bind.
 * bind finds each view by id and returns a complete instance, or throws naming the first view it
 * could not find.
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

public final class ItemSpecialAttentionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContactHeader;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvContactName;

  private ItemSpecialAttentionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivContactHeader, @NonNull TextView tvAttention,
      @NonNull TextView tvContactName) {
    this.rootView = rootView;
    this.ivContactHeader = ivContactHeader;
    this.tvAttention = tvAttention;
    this.tvContactName = tvContactName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved until a container receives
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the layout root. The manual addView that
    // follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_special_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialAttentionBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId tracks the lookup in progress, so the message names the first gap only. If
    // R.id.tv_attention is absent, ivContactHeader passes, the break fires, the message ends in
    // tvAttention, and tvContactName is never searched.
    missingId: {
      missingId = "ivContactHeader";
      ImageView ivContactHeader = rootView.findViewById(R.id.iv_contact_header);
      if (ivContactHeader == null) {
        break missingId;
      }

      missingId = "tvAttention";
      TextView tvAttention = rootView.findViewById(R.id.tv_attention);
      if (tvAttention == null) {
        break missingId;
      }

      missingId = "tvContactName";
      TextView tvContactName = rootView.findViewById(R.id.tv_contact_name);
      if (tvContactName == null) {
        break missingId;
      }

      // The top-level view is cast to LinearLayout only once all three children exist.
      return new ItemSpecialAttentionBinding((LinearLayout) rootView, ivContactHeader, tvAttention,
          tvContactName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
