/*
 * Binds the popup_custom_bubble_attach layout, exposing its LinearLayout root and the single
 * ll_operation container found under it; inflate builds the tree and delegates the lookup to bind.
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

public final class PopupCustomBubbleAttachBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child reference; bind returns a binding only after confirming it is non-null.
   */
  @NonNull
  public final LinearLayout llOperation;

  private PopupCustomBubbleAttachBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOperation) {
    this.rootView = rootView;
    this.llOperation = llOperation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCustomBubbleAttachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCustomBubbleAttachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_custom_bubble_attach, parent, false);
    // Attaching is a separate step so the inflater can use parent for layout params yet still
    // return the root; a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCustomBubbleAttachBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that was not found.
    int id;
    String missingId;
    missingId: {
      id = R.id.ll_operation;
      missingId = "llOperation";
      LinearLayout llOperation = rootView.findViewById(id);
      if (llOperation == null) {
        break missingId;
      }

      // Only one lookup guards this return; when ll_operation is absent, the break skips it and
      // the throw reports llOperation.
      return new PopupCustomBubbleAttachBinding((LinearLayout) rootView, llOperation);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
