/*
 * Holds the views of the dialog_schedule_title_more layout: a content LinearLayout and three text
 * entries for the schedule list, reset and viewing another schedule. inflate produces the view
 * tree and hands it to bind, which looks up the four children in a fixed order and constructs the
 * binding only when all are present. Fields are final and set once in the private constructor, so
 * the binding is fixed to one inflated tree; inflating again yields a new, separate instance.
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

  public final class DialogScheduleTitleMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContentLayout;

  @NonNull
  public final TextView tvScheduleList;

  @NonNull
  public final TextView tvScheduleReset;

  @NonNull
  public final TextView tvViewOtherSchedule;

  private DialogScheduleTitleMoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContentLayout, @NonNull TextView tvScheduleList,
      @NonNull TextView tvScheduleReset, @NonNull TextView tvViewOtherSchedule) {
    this.rootView = rootView;
    this.llContentLayout = llContentLayout;
    this.tvScheduleList = tvScheduleList;
    this.tvScheduleReset = tvScheduleReset;
    this.tvViewOtherSchedule = tvViewOtherSchedule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScheduleTitleMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScheduleTitleMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_schedule_title_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScheduleTitleMoreBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing names the error.
    int id;
    String missingId;
    // The label shares the name of the String variable, which Java allows because labels and
    // variables live apart; break missingId leaves the block with missingId holding the field name
    // of the view not found, e.g. "tvScheduleReset" when that lookup returns null.
    missingId: {
      id = R.id.ll_content_layout;
      missingId = "llContentLayout";
      LinearLayout llContentLayout = rootView.findViewById(id);
      if (llContentLayout == null) {
        break missingId;
      }

      id = R.id.tv_schedule_list;
      missingId = "tvScheduleList";
      TextView tvScheduleList = rootView.findViewById(id);
      if (tvScheduleList == null) {
        break missingId;
      }

      id = R.id.tv_schedule_reset;
      missingId = "tvScheduleReset";
      TextView tvScheduleReset = rootView.findViewById(id);
      if (tvScheduleReset == null) {
        break missingId;
      }

      id = R.id.tv_view_other_schedule;
      missingId = "tvViewOtherSchedule";
      TextView tvViewOtherSchedule = rootView.findViewById(id);
      if (tvViewOtherSchedule == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the return skips the throw below.
      return new DialogScheduleTitleMoreBinding((LinearLayout) rootView, llContentLayout,
          tvScheduleList, tvScheduleReset, tvViewOtherSchedule);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
