/*
 * Binds the meeting-reply layout. inflate builds R.layout.activity_meeting_reply and passes its
 * root to bind, which finds etReason, tbTitle, tvCount, tvOk and tvReason by ID and only then
 * constructs the instance, so every child field of a returned binding is non-null. The first view
 * not found ends binding with a NullPointerException carrying that field's name.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.alvito.oa.enterprise.R;

public final class ActivityMeetingReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvReason;

  /**
   * Private, so only bind calls it. The three TextView parameters sit side by side, so swapping
   * arguments in bind would still compile but bind the wrong view.
   */
  private ActivityMeetingReplyBinding(@NonNull LinearLayout rootView, @NonNull EditText etReason,
      @NonNull TitleBar tbTitle, @NonNull TextView tvCount, @NonNull TextView tvOk,
      @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.etReason = etReason;
    this.tbTitle = tbTitle;
    this.tvCount = tvCount;
    this.tvOk = tvOk;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetingReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetingReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the returned view; when attachToParent is
    // true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_meeting_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetingReplyBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so the first missing view can be reported.
    String missingId;
    // Example: if et_reason and tb_title exist but tv_count does not, the break leaves missingId
    // as "tvCount", and tv_ok and tv_reason are never looked up.
    missingId: {
      missingId = "etReason";
      EditText etReason = rootView.findViewById(R.id.et_reason);
      if (etReason == null) {
        break missingId;
      }

      missingId = "tbTitle";
      TitleBar tbTitle = rootView.findViewById(R.id.tb_title);
      if (tbTitle == null) {
        break missingId;
      }

      missingId = "tvCount";
      TextView tvCount = rootView.findViewById(R.id.tv_count);
      if (tvCount == null) {
        break missingId;
      }

      missingId = "tvOk";
      TextView tvOk = rootView.findViewById(R.id.tv_ok);
      if (tvOk == null) {
        break missingId;
      }

      missingId = "tvReason";
      TextView tvReason = rootView.findViewById(R.id.tv_reason);
      if (tvReason == null) {
        break missingId;
      }

      return new ActivityMeetingReplyBinding((LinearLayout) rootView, etReason, tbTitle, tvCount,
          tvOk, tvReason);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
