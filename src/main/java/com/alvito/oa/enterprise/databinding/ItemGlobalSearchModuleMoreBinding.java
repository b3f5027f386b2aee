/*
 * Binds item_global_search_module_more, a layout whose holder exposes nothing but its LinearLayout
 * root; inflate creates the view and bind wraps it without looking up any child.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.oa.enterprise.R;

public final class ItemGlobalSearchModuleMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemGlobalSearchModuleMoreBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGlobalSearchModuleMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGlobalSearchModuleMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the item root, not parent, is returned; parent only supplies layout
    // params before the optional addView.
    View root = inflater.inflate(R.layout.item_global_search_module_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGlobalSearchModuleMoreBinding bind(@NonNull View rootView) {
    // With no child IDs to check, the only failure guarded here is a null root, reported with the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemGlobalSearchModuleMoreBinding((LinearLayout) rootView);
  }
}
