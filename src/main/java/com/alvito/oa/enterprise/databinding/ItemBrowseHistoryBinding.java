/*
 * Wraps a view inflated from the item_browse_history layout, exposing three TextViews, an
 * ImageView and a RelativeLayout under a LinearLayout root. Both inflate overloads route to bind,
 * which checks the five children in declaration order and builds the binding only when all exist,
 * so each public field is non-null once an instance exists.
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

public final class ItemBrowseHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView CreatorTv;

  @NonNull
  public final ImageView FileTypeIv;

  @NonNull
  public final TextView FolderTv;

  @NonNull
  public final RelativeLayout MoreRl;

  @NonNull
  public final TextView TitleTv;

  private ItemBrowseHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView CreatorTv,
      @NonNull ImageView FileTypeIv, @NonNull TextView FolderTv, @NonNull RelativeLayout MoreRl,
      @NonNull TextView TitleTv) {
    this.rootView = rootView;
    this.CreatorTv = CreatorTv;
    this.FileTypeIv = FileTypeIv;
    this.FolderTv = FolderTv;
    this.MoreRl = MoreRl;
    this.TitleTv = TitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrowseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrowseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root, which bind then casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.item_browse_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrowseHistoryBinding bind(@NonNull View rootView) {
    String missingId;
    // The lookups run in order CreatorTv, FileTypeIv, FolderTv, MoreRl, TitleTv; missingId is
    // overwritten before each, so a break reports the first absent one, e.g. no More_rl gives
    // "Missing required view with ID: MoreRl" even if Title_tv is missing too.
    missingId: {
      missingId = "CreatorTv";
      TextView CreatorTv = rootView.findViewById(R.id.Creator_tv);
      if (CreatorTv == null) {
        break missingId;
      }

      missingId = "FileTypeIv";
      ImageView FileTypeIv = rootView.findViewById(R.id.FileType_iv);
      if (FileTypeIv == null) {
        break missingId;
      }

      missingId = "FolderTv";
      TextView FolderTv = rootView.findViewById(R.id.Folder_tv);
      if (FolderTv == null) {
        break missingId;
      }

      missingId = "MoreRl";
      RelativeLayout MoreRl = rootView.findViewById(R.id.More_rl);
      if (MoreRl == null) {
        break missingId;
      }

      missingId = "TitleTv";
      TextView TitleTv = rootView.findViewById(R.id.Title_tv);
      if (TitleTv == null) {
        break missingId;
      }

      // Reached only when none of the five lookups returned null; rootView must be a LinearLayout
      // for the cast.
      return new ItemBrowseHistoryBinding((LinearLayout) rootView, CreatorTv, FileTypeIv, FolderTv,
          MoreRl, TitleTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
