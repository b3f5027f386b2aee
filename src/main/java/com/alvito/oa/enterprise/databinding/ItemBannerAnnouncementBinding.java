/*
 * Wraps a view inflated from the item_banner_announcement layout, whose root is an ImageView,
 * together with the ImageView found under the id image. The inflate overloads create the view and
 * hand it to bind.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.oa.enterprise.R;

public final class ItemBannerAnnouncementBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView image;

  private ItemBannerAnnouncementBinding(@NonNull ImageView rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_banner_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerAnnouncementBinding bind(@NonNull View rootView) {
    String missingId;
    // findViewById checks the view it is called on as well as its children, so image can be the
    // root itself when that root carries this id; then both fields hold the same object.
    ImageView image = rootView.findViewById(R.id.image);
    if (image == null) {
      missingId = "image";
    } else {
      return new ItemBannerAnnouncementBinding((ImageView) rootView, image);
    }
    // Reached only from the null branch, so missingId is always "image" here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
