/*
 * Wraps a view inflated from the item_application_manager layout, exposing two ImageViews and a
 * TextView found under its LinearLayout root. The inflate overloads create the view and delegate
 * to bind, which resolves the children in a fixed order and throws on the first one absent.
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

public final class ItemApplicationManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ApplicationManagerIv;

  @NonNull
  public final ImageView IconIv;

  @NonNull
  public final TextView NameTv;

  private ItemApplicationManagerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ApplicationManagerIv, @NonNull ImageView IconIv,
      @NonNull TextView NameTv) {
    this.rootView = rootView;
    this.ApplicationManagerIv = ApplicationManagerIv;
    this.IconIv = IconIv;
    this.NameTv = NameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplicationManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplicationManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_application_manager, parent, false);
    // A true attachToParent needs a non-null parent; the one-argument overload passes null with
    // false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplicationManagerBinding bind(@NonNull View rootView) {
    String missingId;
    // Every lookup first records its name in missingId; leaving the block by break skips the
    // constructor and reaches the throw, so if Icon_iv is absent the message ends in IconIv even
    // when Name_tv is also absent.
    missingId: {
      missingId = "ApplicationManagerIv";
      ImageView ApplicationManagerIv = rootView.findViewById(R.id.ApplicationManager_iv);
      if (ApplicationManagerIv == null) {
        break missingId;
      }

      missingId = "IconIv";
      ImageView IconIv = rootView.findViewById(R.id.Icon_iv);
      if (IconIv == null) {
        break missingId;
      }

      missingId = "NameTv";
      TextView NameTv = rootView.findViewById(R.id.Name_tv);
      if (NameTv == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemApplicationManagerBinding((LinearLayout) rootView, ApplicationManagerIv,
          IconIv, NameTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
