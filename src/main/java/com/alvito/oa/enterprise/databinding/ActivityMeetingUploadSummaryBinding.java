/*
 * Gives typed access to the views of the activity_meeting_upload_summary layout. Either inflate
 * overload builds the tree and hands its root to bind. bind looks up each child by ID and passes
 * them to the private constructor, which stores them in final fields. getRoot returns the
 * LinearLayout root for display. A missing child throws before any instance exists.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.alvito.template.components.view.TextGroupView;

import com.hjq.bar.TitleBar;
import com.alvito.oa.enterprise.R;

public final class ActivityMeetingUploadSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public view fields are never null, because an instance exists only after bind has found every
   * one of them.
   */
  @NonNull
  public final CheckBox cbNote;

  @NonNull
  public final CheckBox cbSystem;

  @NonNull
  public final EditText etHint;

  @NonNull
  public final NestedScrollView nsvLayout;

  @NonNull
  public final RecyclerView rvSummary;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final TextGroupView tgvUpload;

  @NonNull
  public final TextView tvUpload;

  private ActivityMeetingUploadSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbNote, @NonNull CheckBox cbSystem, @NonNull EditText etHint,
      @NonNull NestedScrollView nsvLayout, @NonNull RecyclerView rvSummary,
      @NonNull TitleBar tbTitle, @NonNull TextGroupView tgvUpload, @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.cbNote = cbNote;
    this.cbSystem = cbSystem;
    this.etHint = etHint;
    this.nsvLayout = nsvLayout;
    this.rvSummary = rvSummary;
    this.tbTitle = tbTitle;
    this.tgvUpload = tgvUpload;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetingUploadSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's XML layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetingUploadSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left off here and done by hand below; the parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_meeting_upload_summary, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetingUploadSummaryBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by its field name.
    int id;
    String missingId;
    // Example: if R.id.et_hint is absent, the break after the etHint lookup leaves missingId as
    // "etHint", and the thrown message ends with "etHint".
    missingId: {
      id = R.id.cb_note;
      missingId = "cbNote";
      // findViewById searches rootView and its descendants, and returns null when no view has the
      // ID.
      CheckBox cbNote = rootView.findViewById(id);
      if (cbNote == null) {
        break missingId;
      }

      id = R.id.cb_system;
      missingId = "cbSystem";
      CheckBox cbSystem = rootView.findViewById(id);
      if (cbSystem == null) {
        break missingId;
      }

      id = R.id.et_hint;
      missingId = "etHint";
      EditText etHint = rootView.findViewById(id);
      if (etHint == null) {
        break missingId;
      }

      id = R.id.nsv_layout;
      missingId = "nsvLayout";
      NestedScrollView nsvLayout = rootView.findViewById(id);
      if (nsvLayout == null) {
        break missingId;
      }

      id = R.id.rv_summary;
      missingId = "rvSummary";
      RecyclerView rvSummary = rootView.findViewById(id);
      if (rvSummary == null) {
        break missingId;
      }

      id = R.id.tb_title;
      missingId = "tbTitle";
      TitleBar tbTitle = rootView.findViewById(id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.tgv_upload;
      missingId = "tgvUpload";
      TextGroupView tgvUpload = rootView.findViewById(id);
      if (tgvUpload == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      missingId = "tvUpload";
      TextView tvUpload = rootView.findViewById(id);
      if (tvUpload == null) {
        break missingId;
      }

      // All eight lookups succeeded here; the root itself must also be a LinearLayout, or this
      // cast throws ClassCastException.
      return new ActivityMeetingUploadSummaryBinding((LinearLayout) rootView, cbNote, cbSystem,
          etHint, nsvLayout, rvSummary, tbTitle, tgvUpload, tvUpload);
    }
    // Reached only through a break, so missingId names the first view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
