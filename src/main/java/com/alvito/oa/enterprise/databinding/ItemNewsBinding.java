/*
 * Binds one news list row that has a RelativeLayout root. It exposes two image views, three text
 * views and a BadgeView counter as fields. The inflate overloads create the tree and hand it to
 * bind. bind finds each child by id in a fixed order and throws on the first one it cannot find.
 * The holder keeps the root privately and returns it through a covariant getRoot.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.view.BadgeView;

public final class ItemNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imvIcon;

  @NonNull
  public final ImageView imvTop;

  @NonNull
  public final TextView tvContent;

  /**
   * Typed as BadgeView although it is named like a text view. The lookup below is assigned to this
   * type, so the view at tv_count must be a BadgeView or a subclass of it.
   */
  @NonNull
  public final BadgeView tvCount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  private ItemNewsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imvIcon,
      @NonNull ImageView imvTop, @NonNull TextView tvContent, @NonNull BadgeView tvCount,
      @NonNull TextView tvDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imvIcon = imvIcon;
    this.imvTop = imvTop;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the row gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout parameters. Attaching happens separately below, so
    // the object bound is always this row's root.
    View root = inflater.inflate(R.layout.item_news, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is not found.
    String missingId;
    // Every lookup updates missingId before it tests for null, so the name held at a break is
    // always the view that was just searched for.
    missingId: {
      missingId = "imvIcon";
      ImageView imvIcon = rootView.findViewById(R.id.imv_icon);
      if (imvIcon == null) {
        break missingId;
      }

      missingId = "imvTop";
      ImageView imvTop = rootView.findViewById(R.id.imv_top);
      if (imvTop == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      missingId = "tvCount";
      // findViewById is generic, so this assignment is an implicit cast. A non-BadgeView at
      // tv_count throws ClassCastException rather than being reported as missing.
      BadgeView tvCount = rootView.findViewById(R.id.tv_count);
      if (tvCount == null) {
        break missingId;
      }

      missingId = "tvDate";
      TextView tvDate = rootView.findViewById(R.id.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Otherwise this cast throws before any binding is
      // returned.
      return new ItemNewsBinding((RelativeLayout) rootView, imvIcon, imvTop, tvContent, tvCount,
          tvDate, tvTitle);
    }
    // The message carries the field name, for example "Missing required view with ID: tvCount"
    // when tv_count is absent. It does not carry the resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
