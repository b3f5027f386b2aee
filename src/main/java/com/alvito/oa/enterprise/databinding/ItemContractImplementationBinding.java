/*
 * Gives typed access to three views of the item_contract_implementation layout: a company text, a
 * TextViewExpandableAnimation and a status text. Both inflate overloads end in bind. bind finds
 * each view by id and returns a binding holding all three, or throws a NullPointerException that
 * names the first view not found.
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

import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.feature.submission.TextViewExpandableAnimation;

public final class ItemContractImplementationBinding implements ViewBinding {
  /**
   * Outer LinearLayout returned by getRoot; bind casts its argument to this type, so another root
   * type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextViewExpandableAnimation tvExpand;

  @NonNull
  public final TextView tvStatus;

  private ItemContractImplementationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCompany, @NonNull TextViewExpandableAnimation tvExpand,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.tvCompany = tvCompany;
    this.tvExpand = tvExpand;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContractImplementationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContractImplementationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; the view is added to it below only
    // when attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.item_contract_implementation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContractImplementationBinding bind(@NonNull View rootView) {
    String missingId;
    // Checks run in the order tvCompany, tvExpand, tvStatus, and missingId is reassigned before
    // each one, so a break reports exactly the view that was being looked up.
    missing: {
      missingId = "tvCompany";
      TextView tvCompany = rootView.findViewById(R.id.tv_company);
      if (tvCompany == null) {
        break missing;
      }

      missingId = "tvExpand";
      TextViewExpandableAnimation tvExpand = rootView.findViewById(R.id.tv_expand);
      if (tvExpand == null) {
        break missing;
      }

      missingId = "tvStatus";
      TextView tvStatus = rootView.findViewById(R.id.tv_status);
      if (tvStatus == null) {
        break missing;
      }

      return new ItemContractImplementationBinding((LinearLayout) rootView, tvCompany, tvExpand,
          tvStatus);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
