/*
 * Holds the icon and name views of a process-center search row under a LinearLayout root. inflate
 * builds the row and passes its root to bind. bind looks up the two children by id and returns a
 * holder, or throws naming the first one it cannot find.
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

public final class ItemProcessCenterSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView IconIv;

  @NonNull
  public final TextView NameTv;

  private ItemProcessCenterSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView IconIv, @NonNull TextView NameTv) {
    this.rootView = rootView;
    this.IconIv = IconIv;
    this.NameTv = NameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProcessCenterSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached row whose root has not been given any parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProcessCenterSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row root comes back, and any attaching happens in the step
    // below. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_process_center_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProcessCenterSearchBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is not found.
    String missingId;
    missingId: {
      missingId = "IconIv";
      ImageView IconIv = rootView.findViewById(R.id.Icon_iv);
      if (IconIv == null) {
        break missingId;
      }

      missingId = "NameTv";
      // Name_tv is also a resource id in the permission row. The lookup searches only within this
      // rootView, so the other layout's views are not found here.
      TextView NameTv = rootView.findViewById(R.id.Name_tv);
      if (NameTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemProcessCenterSearchBinding((LinearLayout) rootView, IconIv, NameTv);
    }
    // When Icon_iv is present and Name_tv is missing, the message reads "Missing required view
    // with ID: NameTv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
