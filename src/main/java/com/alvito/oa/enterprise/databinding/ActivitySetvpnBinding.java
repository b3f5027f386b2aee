/*
 * Gives typed access to six views of the activity_setvpn layout: four EditText fields, a TextView
 * and a title bar. Either inflate method inflates the layout and passes its root to bind. bind
 * finds the six views by id in a fixed order and throws a NullPointerException naming the first
 * one it cannot find. Otherwise it builds the instance through the private constructor, and
 * getRoot returns the LinearLayout root.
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

public final class ActivitySetvpnBinding implements ViewBinding {
  /**
   * Set from the view given to bind after the cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView CommintTv;

  @NonNull
  public final EditText VPNAccountEt;

  @NonNull
  public final EditText VPNIpEt;

  @NonNull
  public final EditText VPNPasswordEt;

  @NonNull
  public final EditText VPNPortEt;

  @NonNull
  public final TitleBar tbTitle;

  /**
   * Only bind calls this, after all six lookups succeeded, so none of the fields is null.
   */
  private ActivitySetvpnBinding(@NonNull LinearLayout rootView, @NonNull TextView CommintTv,
      @NonNull EditText VPNAccountEt, @NonNull EditText VPNIpEt, @NonNull EditText VPNPasswordEt,
      @NonNull EditText VPNPortEt, @NonNull TitleBar tbTitle) {
    this.rootView = rootView;
    this.CommintTv = CommintTv;
    this.VPNAccountEt = VPNAccountEt;
    this.VPNIpEt = VPNIpEt;
    this.VPNPasswordEt = VPNPasswordEt;
    this.VPNPortEt = VPNPortEt;
    this.tbTitle = tbTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetvpnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetvpnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater derive layout params for the root, while attaching is always
    // left to the check below.
    View root = inflater.inflate(R.layout.activity_setvpn, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetvpnBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a failed lookup reports which view is missing.
    String missingId;
    missingId: {
      missingId = "CommintTv";
      // CommintTv is looked up first, so it is the name reported when it is absent, even if later
      // views are also absent.
      TextView CommintTv = rootView.findViewById(R.id.Commint_tv);
      if (CommintTv == null) {
        break missingId;
      }

      missingId = "VPNAccountEt";
      EditText VPNAccountEt = rootView.findViewById(R.id.VPNAccount_et);
      if (VPNAccountEt == null) {
        break missingId;
      }

      missingId = "VPNIpEt";
      EditText VPNIpEt = rootView.findViewById(R.id.VPNIp_et);
      if (VPNIpEt == null) {
        break missingId;
      }

      missingId = "VPNPasswordEt";
      EditText VPNPasswordEt = rootView.findViewById(R.id.VPNPassword_et);
      if (VPNPasswordEt == null) {
        break missingId;
      }

      missingId = "VPNPortEt";
      EditText VPNPortEt = rootView.findViewById(R.id.VPNPort_et);
      if (VPNPortEt == null) {
        break missingId;
      }

      missingId = "tbTitle";
      TitleBar tbTitle = rootView.findViewById(R.id.tb_title);
      if (tbTitle == null) {
        break missingId;
      }

      return new ActivitySetvpnBinding((LinearLayout) rootView, CommintTv, VPNAccountEt, VPNIpEt,
          VPNPasswordEt, VPNPortEt, tbTitle);
    }
    // Example: if VPNPort_et is absent, the first four lookups pass and the message ends with
    // VPNPortEt.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
