/*
 * Binds the item_global_search_empty layout to a typed holder whose root is a LinearLayout and
 * whose only child reference is the empty_text TextView. Both inflate overloads lead into bind,
 * which looks the child up once and keeps it, so callers read emptyText directly instead of
 * searching the view tree again.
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

public final class ItemGlobalSearchEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyText;

  private ItemGlobalSearchEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGlobalSearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGlobalSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the returned view as the item root rather than parent;
    // parent still supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_global_search_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGlobalSearchEmptyBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      TextView emptyText = rootView.findViewById(R.id.empty_text);
      if (emptyText == null) {
        missingId = "emptyText";
        break missingId;
      }

      return new ItemGlobalSearchEmptyBinding((LinearLayout) rootView, emptyText);
    }
    // Reached only when empty_text is not in the tree under rootView; the message names the field,
    // not the resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
