/*
 * Binds the item_select_people layout to five typed, final view fields: a header image, a
 * selection image, two text views and a row container. inflate creates the tree and delegates to
 * bind. bind looks up each view by id under the given root and either returns a fully populated
 * instance or throws naming the first view it could not find.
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
import com.alvito.oa.enterprise.view.CircleImageView;

public final class ItemSelectPeopleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView HeaderIv;

  @NonNull
  public final ImageView IsSelectIv;

  @NonNull
  public final TextView NameTv;

  @NonNull
  public final TextView OrgNameTv;

  @NonNull
  public final LinearLayout SelectItemLl;

  private ItemSelectPeopleBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView HeaderIv, @NonNull ImageView IsSelectIv, @NonNull TextView NameTv,
      @NonNull TextView OrgNameTv, @NonNull LinearLayout SelectItemLl) {
    this.rootView = rootView;
    this.HeaderIv = HeaderIv;
    this.IsSelectIv = IsSelectIv;
    this.NameTv = NameTv;
    this.OrgNameTv = OrgNameTv;
    this.SelectItemLl = SelectItemLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout_ attributes
    // against, so they are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout params match it; attaching happens separately
    // below, so the returned view is always the layout root. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_select_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectPeopleBinding bind(@NonNull View rootView) {
    String missingId;
    // Every failed null check breaks to the throw below, carrying the field name set just before
    // that lookup. If R.id.OrgName_tv is missing, HeaderIv, IsSelectIv and NameTv are found first
    // and the message ends in OrgNameTv.
    missingId: {
      missingId = "HeaderIv";
      // The generic findViewById result is cast on assignment, so a view of another type under
      // this id raises ClassCastException here instead of reaching the null check.
      CircleImageView HeaderIv = rootView.findViewById(R.id.Header_iv);
      if (HeaderIv == null) {
        break missingId;
      }

      missingId = "IsSelectIv";
      ImageView IsSelectIv = rootView.findViewById(R.id.IsSelect_iv);
      if (IsSelectIv == null) {
        break missingId;
      }

      missingId = "NameTv";
      TextView NameTv = rootView.findViewById(R.id.Name_tv);
      if (NameTv == null) {
        break missingId;
      }

      missingId = "OrgNameTv";
      TextView OrgNameTv = rootView.findViewById(R.id.OrgName_tv);
      if (OrgNameTv == null) {
        break missingId;
      }

      missingId = "SelectItemLl";
      LinearLayout SelectItemLl = rootView.findViewById(R.id.SelectItem_ll);
      if (SelectItemLl == null) {
        break missingId;
      }

      // The cast to LinearLayout runs last, after all five children are confirmed present.
      return new ItemSelectPeopleBinding((LinearLayout) rootView, HeaderIv, IsSelectIv, NameTv,
          OrgNameTv, SelectItemLl);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
