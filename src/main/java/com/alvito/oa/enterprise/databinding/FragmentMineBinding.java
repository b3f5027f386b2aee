/*
 * Gives typed, non-null access to the eight views of the fragment_mine layout. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks each view up by ID in a
 * fixed order and calls the private constructor only if all are found, so each public field is
 * assigned once. A root missing any of them makes bind throw instead of returning a partly filled
 * object.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.alvito.template.components.view.TextGroupView;

import com.alvito.oa.enterprise.R;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvHeader;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final TextGroupView tgvAccountSecurity;

  @NonNull
  public final TextGroupView tgvClearCache;

  @NonNull
  public final TextGroupView tgvVersionCheck;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvName;

  /**
   * Called only from bind after every lookup has succeeded, so no argument reaches here as null.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvHeader,
      @NonNull LinearLayout llHead, @NonNull TextGroupView tgvAccountSecurity,
      @NonNull TextGroupView tgvClearCache, @NonNull TextGroupView tgvVersionCheck,
      @NonNull TextView tvCompany, @NonNull TextView tvLogout, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imvHeader = imvHeader;
    this.llHead = llHead;
    this.tgvAccountSecurity = tgvAccountSecurity;
    this.tgvClearCache = tgvClearCache;
    this.tgvVersionCheck = tgvVersionCheck;
    this.tvCompany = tvCompany;
    this.tvLogout = tvLogout;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the new layout root rather
    // than the parent, while a non-null parent still supplies layout params; attaching happens by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, so callers that attach must pass a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    String missingId;
    missingId: {
      ImageView imvHeader = rootView.findViewById(R.id.imv_header);
      if (imvHeader == null) {
        missingId = "imvHeader";
        break missingId;
      }

      LinearLayout llHead = rootView.findViewById(R.id.ll_head);
      if (llHead == null) {
        missingId = "llHead";
        break missingId;
      }

      TextGroupView tgvAccountSecurity = rootView.findViewById(R.id.tgv_account_security);
      if (tgvAccountSecurity == null) {
        missingId = "tgvAccountSecurity";
        break missingId;
      }

      TextGroupView tgvClearCache = rootView.findViewById(R.id.tgv_clear_cache);
      if (tgvClearCache == null) {
        missingId = "tgvClearCache";
        break missingId;
      }

      TextGroupView tgvVersionCheck = rootView.findViewById(R.id.tgv_version_check);
      if (tgvVersionCheck == null) {
        missingId = "tgvVersionCheck";
        break missingId;
      }

      TextView tvCompany = rootView.findViewById(R.id.tv_company);
      if (tvCompany == null) {
        missingId = "tvCompany";
        break missingId;
      }

      TextView tvLogout = rootView.findViewById(R.id.tv_logout);
      if (tvLogout == null) {
        missingId = "tvLogout";
        break missingId;
      }

      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        missingId = "tvName";
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a LinearLayout, even after all
      // eight children were found.
      return new FragmentMineBinding((LinearLayout) rootView, imvHeader, llHead, tgvAccountSecurity,
          tgvClearCache, tgvVersionCheck, tvCompany, tvLogout, tvName);
    }
    // Reached only through a break, and the message carries the field name rather than the
    // resource name: a root lacking tv_logout gives "Missing required view with ID: tvLogout",
    // even if tv_name is also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
