/*
 * Binds the view_date_filter layout: inflate builds the tree and passes its root to bind, which
 * resolves the time picker container, the quick selection RecyclerView and the start, end and
 * title text views, then stores them with the LinearLayout root. Callers get all five children as
 * non-null final references, or a NullPointerException naming the first one that bind could not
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvito.oa.enterprise.R;

public final class ViewDateFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTimePickerLayout;

  /**
   * Only the view reference is bound; this code sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvQuickSelection;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  private ViewDateFilterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTimePickerLayout, @NonNull RecyclerView rvQuickSelection,
      @NonNull TextView tvEndTime, @NonNull TextView tvStartTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llTimePickerLayout = llTimePickerLayout;
    this.rvQuickSelection = rvQuickSelection;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDateFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDateFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply the layout params while the
    // new root, not the parent, is returned for bind.
    View root = inflater.inflate(R.layout.view_date_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDateFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that was not found.
    int id;
    String missingId;
    missingId: {
      id = R.id.ll_time_picker_layout;
      missingId = "llTimePickerLayout";
      LinearLayout llTimePickerLayout = rootView.findViewById(id);
      if (llTimePickerLayout == null) {
        break missingId;
      }

      id = R.id.rv_quick_selection;
      missingId = "rvQuickSelection";
      RecyclerView rvQuickSelection = rootView.findViewById(id);
      if (rvQuickSelection == null) {
        break missingId;
      }

      // tvEndTime is looked up before tvStartTime, so if both are missing the message names
      // tvEndTime.
      id = R.id.tv_end_time;
      missingId = "tvEndTime";
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      missingId = "tvStartTime";
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The argument order matches the constructor parameters, where end time comes before start
      // time; swapping two TextView arguments would still compile but would bind the wrong views.
      return new ViewDateFilterBinding((LinearLayout) rootView, llTimePickerLayout, rvQuickSelection,
          tvEndTime, tvStartTime, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
