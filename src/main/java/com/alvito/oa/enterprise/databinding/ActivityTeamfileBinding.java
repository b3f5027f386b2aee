/*
 * Binds the activity_teamfile layout to a holder of five typed views under a LinearLayout root.
 * Both inflate paths go through bind. bind looks up each ID in a fixed order and throws
 * NullPointerException naming the first view it cannot find, so the holder never holds a null
 * field. Once built, the holder's fields never change; it keeps references only and adds no
 * behaviour to the views.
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

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.view.MoveFrameLayout;

public final class ActivityTeamfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView CloudDiskRv;

  @NonNull
  public final TextView CloudDiskSearchTv;

  @NonNull
  public final MoveFrameLayout FloatFl;

  @NonNull
  public final SmartRefreshLayout smart;

  @NonNull
  public final TitleBar tbTitle;

  /**
   * Private and reached only from bind; each field is set once here and is final afterwards.
   */
  private ActivityTeamfileBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView CloudDiskRv, @NonNull TextView CloudDiskSearchTv,
      @NonNull MoveFrameLayout FloatFl, @NonNull SmartRefreshLayout smart,
      @NonNull TitleBar tbTitle) {
    this.rootView = rootView;
    this.CloudDiskRv = CloudDiskRv;
    this.CloudDiskSearchTv = CloudDiskSearchTv;
    this.FloatFl = FloatFl;
    this.smart = smart;
    this.tbTitle = tbTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the tree has no parent and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the layout's top view, which bind needs; when
    // attachToParent is true, the view is added to the non-null parent that caller must supply.
    View root = inflater.inflate(R.layout.activity_teamfile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamfileBinding bind(@NonNull View rootView) {
    String missingId;
    // The name stored before each lookup is the field name, not the resource ID, so a failure
    // reports CloudDiskRv rather than CloudDisk_rv.
    missingId: {
      missingId = "CloudDiskRv";
      RecyclerView CloudDiskRv = (RecyclerView) rootView.findViewById(R.id.CloudDisk_rv);
      if (CloudDiskRv == null) {
        break missingId;
      }

      missingId = "CloudDiskSearchTv";
      TextView CloudDiskSearchTv = (TextView) rootView.findViewById(R.id.CloudDiskSearch_tv);
      if (CloudDiskSearchTv == null) {
        break missingId;
      }

      missingId = "FloatFl";
      MoveFrameLayout FloatFl = (MoveFrameLayout) rootView.findViewById(R.id.Float_fl);
      if (FloatFl == null) {
        break missingId;
      }

      missingId = "smart";
      // findViewById searches rootView and its descendants, so a view with this ID anywhere in the
      // tree satisfies the check, including the root itself.
      SmartRefreshLayout smart = (SmartRefreshLayout) rootView.findViewById(R.id.smart);
      if (smart == null) {
        break missingId;
      }

      missingId = "tbTitle";
      TitleBar tbTitle = (TitleBar) rootView.findViewById(R.id.tb_title);
      if (tbTitle == null) {
        break missingId;
      }

      // All five lookups succeeded; casting the root to LinearLayout throws ClassCastException if
      // the layout's top view is of another class.
      return new ActivityTeamfileBinding((LinearLayout) rootView, CloudDiskRv, CloudDiskSearchTv,
          FloatFl, smart, tbTitle);
    }
    // Example: a tree holding CloudDisk_rv and CloudDiskSearch_tv but no Float_fl breaks at the
    // third step, and the message names FloatFl.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
