/*
 * Binds the item_remindinfo_list layout to four typed child views under a LinearLayout root.
 * inflate creates the views from the layout and calls bind. bind searches the given root for each
 * ID in turn and either constructs the binding or throws, naming the first field it could not
 * find.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.view.CircleImageView;

public final class ItemRemindinfoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ContentTv;

  /**
   * HeaderIv uses the CircleImageView type, so bind casts the view found at R.id.Header_iv to that
   * class. A view of another class there fails with ClassCastException rather than through the
   * null check.
   */
  @NonNull
  public final CircleImageView HeaderIv;

  @NonNull
  public final TextView TimeTv;

  @NonNull
  public final TextView UserNameTv;

  private ItemRemindinfoListBinding(@NonNull LinearLayout rootView, @NonNull TextView ContentTv,
      @NonNull CircleImageView HeaderIv, @NonNull TextView TimeTv, @NonNull TextView UserNameTv) {
    this.rootView = rootView;
    this.ContentTv = ContentTv;
    this.HeaderIv = HeaderIv;
    this.TimeTv = TimeTv;
    this.UserNameTv = UserNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemindinfoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemindinfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params on the root.
    // Attachment happens only through addView below, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_remindinfo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemindinfoListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      missingId = "ContentTv";
      TextView ContentTv = rootView.findViewById(R.id.Content_tv);
      if (ContentTv == null) {
        break missingId;
      }

      missingId = "HeaderIv";
      CircleImageView HeaderIv = rootView.findViewById(R.id.Header_iv);
      if (HeaderIv == null) {
        break missingId;
      }

      missingId = "TimeTv";
      TextView TimeTv = rootView.findViewById(R.id.Time_tv);
      if (TimeTv == null) {
        break missingId;
      }

      missingId = "UserNameTv";
      TextView UserNameTv = rootView.findViewById(R.id.UserName_tv);
      if (UserNameTv == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null. The root passed in is cast to
      // LinearLayout and kept as the result of getRoot.
      return new ItemRemindinfoListBinding((LinearLayout) rootView, ContentTv, HeaderIv, TimeTv,
          UserNameTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
