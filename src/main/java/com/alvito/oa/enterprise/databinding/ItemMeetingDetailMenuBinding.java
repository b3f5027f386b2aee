/*
 * Binds item_meeting_detail_menu to a holder with a LinearLayout root and one TextView found
 * through tv_content. Its shape matches ItemKeyValueBinding, but each class inflates its own
 * layout resource, so the two are separate types over separate layouts.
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

public final class ItemMeetingDetailMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  private ItemMeetingDetailMenuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeetingDetailMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeetingDetailMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the item's root is what gets returned and bound; addView attaches it
    // only on request.
    View root = inflater.inflate(R.layout.item_meeting_detail_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeetingDetailMenuBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        missingId = "tvContent";
        break missingId;
      }

      // Reached only once tv_content was found; the root must be a LinearLayout for the cast to
      // succeed.
      return new ItemMeetingDetailMenuBinding((LinearLayout) rootView, tvContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
