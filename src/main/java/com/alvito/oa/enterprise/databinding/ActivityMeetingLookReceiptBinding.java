/*
 * Binds the meeting-receipt layout. inflate builds R.layout.activity_meeting_look_receipt and
 * delegates to bind, which resolves rl, rvReceipt and tbTitle by ID, in that order. bind returns
 * an instance holding them with the LinearLayout root, and the first missing view raises a
 * NullPointerException naming it.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alvito.oa.enterprise.R;

public final class ActivityMeetingLookReceiptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.rl, so field and resource share one name, unlike the snake_case IDs behind
   * the other two fields.
   */
  @NonNull
  public final SmartRefreshLayout rl;

  @NonNull
  public final RecyclerView rvReceipt;

  @NonNull
  public final TitleBar tbTitle;

  private ActivityMeetingLookReceiptBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout rl, @NonNull RecyclerView rvReceipt, @NonNull TitleBar tbTitle) {
    this.rootView = rootView;
    this.rl = rl;
    this.rvReceipt = rvReceipt;
    this.tbTitle = tbTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetingLookReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetingLookReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; with attachToParent true the
    // caller must supply a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_meeting_look_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetingLookReceiptBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so the first missing view can be reported.
    String missingId;
    // Example: if rl and rv_receipt are found but tb_title is not, missingId is "tbTitle" when the
    // break jumps to the throw.
    missingId: {
      missingId = "rl";
      SmartRefreshLayout rl = rootView.findViewById(R.id.rl);
      if (rl == null) {
        break missingId;
      }

      missingId = "rvReceipt";
      RecyclerView rvReceipt = rootView.findViewById(R.id.rv_receipt);
      if (rvReceipt == null) {
        break missingId;
      }

      missingId = "tbTitle";
      TitleBar tbTitle = rootView.findViewById(R.id.tb_title);
      if (tbTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups are non-null; the cast requires the layout's top
      // element to be a LinearLayout.
      return new ActivityMeetingLookReceiptBinding((LinearLayout) rootView, rl, rvReceipt, tbTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
