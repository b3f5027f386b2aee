/*
 * Holds the four text views of a meeting list row laid out in a ConstraintLayout. Inflation and
 * binding are split: inflate creates the view tree, and bind resolves each child by id and returns
 * a holder or fails. The fields are final and assigned once in the private constructor, so a
 * binding always reflects the tree it was built from.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvito.oa.enterprise.R;

public final class ItemMyMeetingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemMyMeetingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row. The caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned root is the row itself. The addView below
    // performs any attaching.
    View root = inflater.inflate(R.layout.item_my_meeting, parent, false);
    // Passing true with a null parent fails on the addView call, so a parent is required in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyMeetingBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is not found.
    String missingId;
    // A break from this labeled block skips the constructor and goes straight to the throw.
    missingId: {
      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvStatus";
      TextView tvStatus = rootView.findViewById(R.id.tv_status);
      if (tvStatus == null) {
        break missingId;
      }

      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the passed-in root, so bind only accepts a view whose class is ConstraintLayout or a
      // subclass of it.
      return new ItemMyMeetingBinding((ConstraintLayout) rootView, tvName, tvStatus, tvTime,
          tvTitle);
    }
    // For example, with tv_name and tv_status present but tv_time missing, the message reads
    // "Missing required view with ID: tvTime". tvTitle is never checked in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
