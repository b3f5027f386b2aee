/*
 * Ties the views of the activity_account_security layout to typed fields. inflate builds the view
 * tree, bind looks up each required child by id, and the private constructor stores the results.
 * Callers then reach the three password inputs, the title bar and the commit text through the
 * fields, and the whole tree through getRoot. Binding fails with a NullPointerException as soon as
 * any required child is absent.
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

import cn.com.alvito.template.components.view.CommonEditView;

import com.hjq.bar.TitleBar;
import com.alvito.oa.enterprise.R;

public final class ActivityAccountSecurityBinding implements ViewBinding {
  /**
   * Outermost view of the layout; bind casts the given root to LinearLayout, so a root of any
   * other type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonEditView fivConfirmPassword;

  @NonNull
  public final CommonEditView fivNewPassword;

  @NonNull
  public final CommonEditView fivOldPassword;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final TextView tvCommit;

  private ActivityAccountSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull CommonEditView fivConfirmPassword, @NonNull CommonEditView fivNewPassword,
      @NonNull CommonEditView fivOldPassword, @NonNull TitleBar tbTitle,
      @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.fivConfirmPassword = fivConfirmPassword;
    this.fivNewPassword = fivNewPassword;
    this.fivOldPassword = fivOldPassword;
    this.tbTitle = tbTitle;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, so the returned root is attached nowhere and gets
    // no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated detached and then added by hand, so bind receives the layout's
    // own root rather than the parent; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_account_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSecurityBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each lookup runs in declaration order, and the first one that returns null records its field
    // name and leaves the block. For example, with no fiv_new_password in the tree the message
    // ends in "fivNewPassword", even if later views are missing too.
    missingId: {
      id = R.id.fiv_confirm_password;
      CommonEditView fivConfirmPassword = rootView.findViewById(id);
      if (fivConfirmPassword == null) {
        missingId = "fivConfirmPassword";
        break missingId;
      }

      id = R.id.fiv_new_password;
      CommonEditView fivNewPassword = rootView.findViewById(id);
      if (fivNewPassword == null) {
        missingId = "fivNewPassword";
        break missingId;
      }

      id = R.id.fiv_old_password;
      CommonEditView fivOldPassword = rootView.findViewById(id);
      if (fivOldPassword == null) {
        missingId = "fivOldPassword";
        break missingId;
      }

      id = R.id.tb_title;
      TitleBar tbTitle = rootView.findViewById(id);
      if (tbTitle == null) {
        missingId = "tbTitle";
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        missingId = "tvCommit";
        break missingId;
      }

      return new ActivityAccountSecurityBinding((LinearLayout) rootView, fivConfirmPassword,
          fivNewPassword, fivOldPassword, tbTitle, tvCommit);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
