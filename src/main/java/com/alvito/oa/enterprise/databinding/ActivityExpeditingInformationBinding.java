/*
 * Binds the activity_expediting_information layout, whose root must be a LinearLayout, to three
 * typed child-view fields. The inflate overloads inflate the layout and give its root to bind,
 * which looks the ids up in order and throws on the first one absent, so a returned instance never
 * holds a null field.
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

public final class ActivityExpeditingInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout rl;

  @NonNull
  public final RecyclerView rvExpediting;

  @NonNull
  public final TitleBar tbTitle;

  private ActivityExpeditingInformationBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout rl, @NonNull RecyclerView rvExpediting,
      @NonNull TitleBar tbTitle) {
    this.rootView = rootView;
    this.rl = rl;
    this.rvExpediting = rvExpediting;
    this.tbTitle = tbTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpeditingInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is never done by the inflater; addView does it when attachToParent is true, which
   * needs a non-null parent.
   */
  @NonNull
  public static ActivityExpeditingInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_expediting_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpeditingInformationBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is absent.
    String missingId;
    // Example: if rv_expediting is absent, missingId is already "rvExpediting" when the break
    // fires, so the exception names that field and the tb_title lookup is skipped.
    missingId: {
      missingId = "rl";
      SmartRefreshLayout rl = rootView.findViewById(R.id.rl);
      if (rl == null) {
        break missingId;
      }

      missingId = "rvExpediting";
      RecyclerView rvExpediting = rootView.findViewById(R.id.rv_expediting);
      if (rvExpediting == null) {
        break missingId;
      }

      missingId = "tbTitle";
      TitleBar tbTitle = rootView.findViewById(R.id.tb_title);
      if (tbTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups are non-null; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityExpeditingInformationBinding((LinearLayout) rootView, rl, rvExpediting,
          tbTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
