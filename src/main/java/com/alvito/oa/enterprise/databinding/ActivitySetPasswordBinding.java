/*
 * Gives typed access to four views of the activity_set_password layout: two FormInputView fields,
 * a title bar and a TextView. Either inflate method inflates the layout and passes its root to
 * bind. bind finds the four views by id, throws a NullPointerException naming the first absent
 * one, or builds the instance through the private constructor.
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

import cn.com.alvito.template.components.view.FormInputView;

import com.hjq.bar.TitleBar;
import com.alvito.oa.enterprise.R;

public final class ActivitySetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FormInputView fivConfirmPassword;

  @NonNull
  public final FormInputView fivNewPassword;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final TextView tvCommit;

  private ActivitySetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull FormInputView fivConfirmPassword, @NonNull FormInputView fivNewPassword,
      @NonNull TitleBar tbTitle, @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.fivConfirmPassword = fivConfirmPassword;
    this.fivNewPassword = fivNewPassword;
    this.tbTitle = tbTitle;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; attaching is always left to the
    // check below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a failed lookup reports which view is missing.
    String missingId;
    missingId: {
      // The confirm field is looked up before the new one, so if both are absent the message names
      // fivConfirmPassword.
      missingId = "fivConfirmPassword";
      FormInputView fivConfirmPassword = rootView.findViewById(R.id.fiv_confirm_password);
      if (fivConfirmPassword == null) {
        break missingId;
      }

      missingId = "fivNewPassword";
      FormInputView fivNewPassword = rootView.findViewById(R.id.fiv_new_password);
      if (fivNewPassword == null) {
        break missingId;
      }

      missingId = "tbTitle";
      TitleBar tbTitle = rootView.findViewById(R.id.tb_title);
      if (tbTitle == null) {
        break missingId;
      }

      missingId = "tvCommit";
      TextView tvCommit = rootView.findViewById(R.id.tv_commit);
      if (tvCommit == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivitySetPasswordBinding((LinearLayout) rootView, fivConfirmPassword,
          fivNewPassword, tbTitle, tvCommit);
    }
    // The message ends with the field name, such as tvCommit when tv_commit is absent, not the
    // resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
