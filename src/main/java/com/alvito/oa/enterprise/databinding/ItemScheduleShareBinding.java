/*
 * Resolves the views of the item_schedule_share layout into final fields: a nested LinearLayout
 * and five TextViews under a LinearLayout root. A binding is created either through inflate, which
 * inflates the layout and calls bind, or directly through bind on an existing root. bind checks
 * the six IDs in turn and throws a NullPointerException naming the first field it could not find.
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

public final class ItemScheduleShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * llOperate is a LinearLayout found below the root by R.id.ll_operate. It is a separate view
   * from rootView, even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout llOperate;

  @NonNull
  public final TextView tvSharerDelete;

  @NonNull
  public final TextView tvSharerEdit;

  @NonNull
  public final TextView tvSharerName;

  @NonNull
  public final TextView tvSharerScope;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this constructor, after every argument has passed its null check, so it
   * assigns the views without checking them.
   */
  private ItemScheduleShareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOperate, @NonNull TextView tvSharerDelete,
      @NonNull TextView tvSharerEdit, @NonNull TextView tvSharerName,
      @NonNull TextView tvSharerScope, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llOperate = llOperate;
    this.tvSharerDelete = tvSharerDelete;
    this.tvSharerEdit = tvSharerEdit;
    this.tvSharerName = tvSharerName;
    this.tvSharerScope = tvSharerScope;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout's own root rather than parent, and bind
    // needs that root to cast it to LinearLayout. Adding to parent happens only afterwards.
    View root = inflater.inflate(R.layout.item_schedule_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleShareBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // The message carries field names, not resource names. For example, a missing
    // R.id.tv_sharer_edit gives "Missing required view with ID: tvSharerEdit", after llOperate and
    // tvSharerDelete were found.
    missingId: {
      missingId = "llOperate";
      LinearLayout llOperate = rootView.findViewById(R.id.ll_operate);
      if (llOperate == null) {
        break missingId;
      }

      missingId = "tvSharerDelete";
      TextView tvSharerDelete = rootView.findViewById(R.id.tv_sharer_delete);
      if (tvSharerDelete == null) {
        break missingId;
      }

      missingId = "tvSharerEdit";
      TextView tvSharerEdit = rootView.findViewById(R.id.tv_sharer_edit);
      if (tvSharerEdit == null) {
        break missingId;
      }

      missingId = "tvSharerName";
      TextView tvSharerName = rootView.findViewById(R.id.tv_sharer_name);
      if (tvSharerName == null) {
        break missingId;
      }

      missingId = "tvSharerScope";
      TextView tvSharerScope = rootView.findViewById(R.id.tv_sharer_scope);
      if (tvSharerScope == null) {
        break missingId;
      }

      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemScheduleShareBinding((LinearLayout) rootView, llOperate, tvSharerDelete,
          tvSharerEdit, tvSharerName, tvSharerScope, tvTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
