/*
 * Wraps the item_contract_pending_submit layout and exposes its RecyclerView and three text views
 * as final fields. A binding is made only by bind, which is reached directly or through either
 * inflate overload. bind resolves the four views by id in declaration order and throws a
 * NullPointerException carrying the first missing field name, so a returned binding never holds a
 * null reference. bind only locates the RecyclerView and sets nothing on it.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvito.oa.enterprise.R;

public final class ItemContractPendingSubmitBinding implements ViewBinding {
  /**
   * Root view from getRoot, obtained in bind by casting the argument to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvFirstResponse;

  @NonNull
  public final TextView tvReminder;

  @NonNull
  public final TextView tvUnitName;

  private ItemContractPendingSubmitBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvFirstResponse,
      @NonNull TextView tvReminder, @NonNull TextView tvUnitName) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvFirstResponse = tvFirstResponse;
    this.tvReminder = tvReminder;
    this.tvUnitName = tvUnitName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContractPendingSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContractPendingSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root instead of the parent, which is what bind
    // expects; attaching is done separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_contract_pending_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContractPendingSubmitBinding bind(@NonNull View rootView) {
    String missingId;
    // If the recycler_view lookup fails, the remaining three lookups never run and the message
    // names recyclerView.
    missing: {
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missing;
      }

      missingId = "tvFirstResponse";
      TextView tvFirstResponse = rootView.findViewById(R.id.tv_first_response);
      if (tvFirstResponse == null) {
        break missing;
      }

      missingId = "tvReminder";
      TextView tvReminder = rootView.findViewById(R.id.tv_reminder);
      if (tvReminder == null) {
        break missing;
      }

      missingId = "tvUnitName";
      TextView tvUnitName = rootView.findViewById(R.id.tv_unit_name);
      if (tvUnitName == null) {
        break missing;
      }

      // The cast assumes the layout's outermost element is a LinearLayout; any other type raises
      // ClassCastException here.
      return new ItemContractPendingSubmitBinding((LinearLayout) rootView, recyclerView,
          tvFirstResponse, tvReminder, tvUnitName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
