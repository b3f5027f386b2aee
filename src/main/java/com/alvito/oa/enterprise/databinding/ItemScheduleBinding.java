/*
 * Gives typed access to six TextViews inside the item_schedule layout, whose root is a
 * LinearLayout. Either inflate path produces a root view and hands it to bind. bind looks up the
 * six IDs in declaration order, from creator through type. The private constructor runs only when
 * all six are found, so the public final fields are never null on a constructed binding.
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

public final class ItemScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvScheduleCreator;

  @NonNull
  public final TextView tvScheduleEndTime;

  @NonNull
  public final TextView tvScheduleShareType;

  @NonNull
  public final TextView tvScheduleStartTime;

  @NonNull
  public final TextView tvScheduleTitle;

  @NonNull
  public final TextView tvScheduleType;

  /**
   * Only bind calls this constructor, after every argument has passed its null check, so it stores
   * the views without checking them again.
   */
  private ItemScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvScheduleCreator, @NonNull TextView tvScheduleEndTime,
      @NonNull TextView tvScheduleShareType, @NonNull TextView tvScheduleStartTime,
      @NonNull TextView tvScheduleTitle, @NonNull TextView tvScheduleType) {
    this.rootView = rootView;
    this.tvScheduleCreator = tvScheduleCreator;
    this.tvScheduleEndTime = tvScheduleEndTime;
    this.tvScheduleShareType = tvScheduleShareType;
    this.tvScheduleStartTime = tvScheduleStartTime;
    this.tvScheduleTitle = tvScheduleTitle;
    this.tvScheduleType = tvScheduleType;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, matching the cast in bind, so
   * callers can use LinearLayout methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument overload forwards a null parent and false, which gives a detached root with
    // no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here and done by hand afterwards, so the view is bound the same
    // way whether or not it is added to parent. Passing attachToParent as true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // Breaking out of this labeled block skips the return and falls through to the throw, with
    // missingId naming the last lookup tried. For instance, if R.id.tv_schedule_share_type is
    // missing after two successful lookups, the message is "Missing required view with ID:
    // tvScheduleShareType".
    missingId: {
      missingId = "tvScheduleCreator";
      TextView tvScheduleCreator = rootView.findViewById(R.id.tv_schedule_creator);
      if (tvScheduleCreator == null) {
        break missingId;
      }

      missingId = "tvScheduleEndTime";
      TextView tvScheduleEndTime = rootView.findViewById(R.id.tv_schedule_end_time);
      if (tvScheduleEndTime == null) {
        break missingId;
      }

      missingId = "tvScheduleShareType";
      TextView tvScheduleShareType = rootView.findViewById(R.id.tv_schedule_share_type);
      if (tvScheduleShareType == null) {
        break missingId;
      }

      missingId = "tvScheduleStartTime";
      TextView tvScheduleStartTime = rootView.findViewById(R.id.tv_schedule_start_time);
      if (tvScheduleStartTime == null) {
        break missingId;
      }

      missingId = "tvScheduleTitle";
      TextView tvScheduleTitle = rootView.findViewById(R.id.tv_schedule_title);
      if (tvScheduleTitle == null) {
        break missingId;
      }

      missingId = "tvScheduleType";
      TextView tvScheduleType = rootView.findViewById(R.id.tv_schedule_type);
      if (tvScheduleType == null) {
        break missingId;
      }

      return new ItemScheduleBinding((LinearLayout) rootView, tvScheduleCreator, tvScheduleEndTime,
          tvScheduleShareType, tvScheduleStartTime, tvScheduleTitle, tvScheduleType);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
