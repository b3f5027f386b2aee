/*
 * Binds a permission-management row under a LinearLayout root. It exposes three text views, two
 * image views and two LinearLayout containers as fields. inflate creates the row and adds it to a
 * parent if asked, then always calls bind. bind finds the seven children in declaration order and
 * constructs the holder only when every one is present, otherwise it throws naming the first one
 * absent.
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

public final class ItemPermissionManageUnitorpeopleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field names start with capitals, matching resource ids such as Creator_tv with the
   * underscore removed. Code that uses these fields must spell them exactly this way.
   */
  @NonNull
  public final TextView CreatorTv;

  @NonNull
  public final ImageView HeaderIv;

  @NonNull
  public final ImageView MoreIv;

  @NonNull
  public final TextView NameTv;

  @NonNull
  public final LinearLayout PermissionLl;

  @NonNull
  public final TextView PermissionNameTv;

  @NonNull
  public final LinearLayout SetMasterLl;

  private ItemPermissionManageUnitorpeopleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView CreatorTv, @NonNull ImageView HeaderIv, @NonNull ImageView MoreIv,
      @NonNull TextView NameTv, @NonNull LinearLayout PermissionLl,
      @NonNull TextView PermissionNameTv, @NonNull LinearLayout SetMasterLl) {
    this.rootView = rootView;
    this.CreatorTv = CreatorTv;
    this.HeaderIv = HeaderIv;
    this.MoreIv = MoreIv;
    this.NameTv = NameTv;
    this.PermissionLl = PermissionLl;
    this.PermissionNameTv = PermissionNameTv;
    this.SetMasterLl = SetMasterLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPermissionManageUnitorpeopleBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row. No parent layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPermissionManageUnitorpeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters. attachToRoot is false so that bind always
    // receives this row's root rather than the parent.
    View root = inflater.inflate(R.layout.item_permission_manage_unitorpeople, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPermissionManageUnitorpeopleBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is not found.
    String missingId;
    // Lookups stop at the first null, so the views after a missing one are never searched.
    missingId: {
      missingId = "CreatorTv";
      TextView CreatorTv = rootView.findViewById(R.id.Creator_tv);
      if (CreatorTv == null) {
        break missingId;
      }

      missingId = "HeaderIv";
      ImageView HeaderIv = rootView.findViewById(R.id.Header_iv);
      if (HeaderIv == null) {
        break missingId;
      }

      missingId = "MoreIv";
      ImageView MoreIv = rootView.findViewById(R.id.More_iv);
      if (MoreIv == null) {
        break missingId;
      }

      missingId = "NameTv";
      TextView NameTv = rootView.findViewById(R.id.Name_tv);
      if (NameTv == null) {
        break missingId;
      }

      missingId = "PermissionLl";
      LinearLayout PermissionLl = rootView.findViewById(R.id.Permission_ll);
      if (PermissionLl == null) {
        break missingId;
      }

      missingId = "PermissionNameTv";
      TextView PermissionNameTv = rootView.findViewById(R.id.PermissionName_tv);
      if (PermissionNameTv == null) {
        break missingId;
      }

      missingId = "SetMasterLl";
      // SetMaster_ll is the last lookup. A non-null result here means all seven views are present.
      LinearLayout SetMasterLl = rootView.findViewById(R.id.SetMaster_ll);
      if (SetMasterLl == null) {
        break missingId;
      }

      // Casts the root to LinearLayout. A layout with a different root type fails at this point.
      return new ItemPermissionManageUnitorpeopleBinding((LinearLayout) rootView, CreatorTv,
          HeaderIv, MoreIv, NameTv, PermissionLl, PermissionNameTv, SetMasterLl);
    }
    // The message names the field, not the resource id. For example, a missing PermissionName_tv
    // gives "Missing required view with ID: PermissionNameTv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
