/*
 * Binds item_global_search_more to a holder with a LinearLayout root plus an icon, a nested
 * LinearLayout and a module-name TextView. Both inflate overloads end in bind, which resolves the
 * three children by ID in declaration order and throws on the first one missing, so the
 * constructor only ever receives non-null views.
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

import com.alvito.oa.enterprise.R;

public final class ItemGlobalSearchMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMoreModuleIcon;

  /**
   * Found through ll_root under the item root; since findViewById also checks the view it is
   * called on, this is the root itself if the root carries that ID.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvMoreModuleName;

  private ItemGlobalSearchMoreBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMoreModuleIcon, @NonNull LinearLayout llRoot,
      @NonNull TextView tvMoreModuleName) {
    this.rootView = rootView;
    this.ivMoreModuleIcon = ivMoreModuleIcon;
    this.llRoot = llRoot;
    this.tvMoreModuleName = tvMoreModuleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGlobalSearchMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGlobalSearchMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the item's own root is returned and bound; attachment to parent,
    // when requested, is done by addView.
    View root = inflater.inflate(R.layout.item_global_search_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGlobalSearchMoreBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      ImageView ivMoreModuleIcon = rootView.findViewById(R.id.iv_more_module_icon);
      if (ivMoreModuleIcon == null) {
        missingId = "ivMoreModuleIcon";
        break missingId;
      }

      LinearLayout llRoot = rootView.findViewById(R.id.ll_root);
      if (llRoot == null) {
        missingId = "llRoot";
        break missingId;
      }

      TextView tvMoreModuleName = rootView.findViewById(R.id.tv_more_module_name);
      if (tvMoreModuleName == null) {
        missingId = "tvMoreModuleName";
        break missingId;
      }

      return new ItemGlobalSearchMoreBinding((LinearLayout) rootView, ivMoreModuleIcon, llRoot,
          tvMoreModuleName);
    }
    // For example, with ll_root missing the message ends in "llRoot" and tvMoreModuleName is never
    // looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
