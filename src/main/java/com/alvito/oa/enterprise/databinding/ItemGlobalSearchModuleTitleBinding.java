/*
 * Binds item_global_search_module_title to a holder with a LinearLayout root and one TextView,
 * tvModuleName, resolved from tv_module_name. Callers get it through inflate, which builds the
 * view tree, or through bind on an existing tree; both end in the same ID check and constructor.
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

public final class ItemGlobalSearchModuleTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvModuleName;

  private ItemGlobalSearchModuleTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvModuleName) {
    this.rootView = rootView;
    this.tvModuleName = tvModuleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGlobalSearchModuleTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGlobalSearchModuleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the new root; the addView below performs
    // the attachment when asked.
    View root = inflater.inflate(R.layout.item_global_search_module_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGlobalSearchModuleTitleBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      TextView tvModuleName = rootView.findViewById(R.id.tv_module_name);
      if (tvModuleName == null) {
        missingId = "tvModuleName";
        break missingId;
      }

      // Reached only after tv_module_name was found; the cast requires the layout's root to be a
      // LinearLayout.
      return new ItemGlobalSearchModuleTitleBinding((LinearLayout) rootView, tvModuleName);
    }
    // The ID in the message is the field name, tvModuleName, not the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
