/*
 * Wraps the activity_signature layout and exposes its ImageView and TitleBar as final fields. Both
 * inflate overloads end in bind, which finds each child by id before the private constructor runs,
 * so an instance never holds a null view; a missing child throws NullPointerException instead.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.alvito.oa.enterprise.R;

public final class ActivitySignatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvSignature;

  @NonNull
  public final TitleBar tbTitle;

  private ActivitySignatureBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvSignature,
      @NonNull TitleBar tbTitle) {
    this.rootView = rootView;
    this.imvSignature = imvSignature;
    this.tbTitle = tbTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand keeps the layout root as the result;
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignatureBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is updated before each lookup, so a layout lacking tb_title breaks out with
    // tbTitle and the message names that field.
    missingId: {
      missingId = "imvSignature";
      ImageView imvSignature = rootView.findViewById(R.id.imv_signature);
      if (imvSignature == null) {
        break missingId;
      }

      missingId = "tbTitle";
      TitleBar tbTitle = rootView.findViewById(R.id.tb_title);
      if (tbTitle == null) {
        break missingId;
      }

      return new ActivitySignatureBinding((LinearLayout) rootView, imvSignature, tbTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
