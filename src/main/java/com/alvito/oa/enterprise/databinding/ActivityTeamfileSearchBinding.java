/*
 * Holds the six views of the activity_teamfile_search layout, with a LinearLayout root, as final
 * typed fields. The inflate overloads build the tree and pass it to bind, which resolves each ID
 * in field order. bind gives up at the first miss by throwing NullPointerException with that
 * field's name. Several IDs (CloudDisk_rv, smart, tb_title) are the same ones used by
 * ActivityTeamfileBinding; that works because each bind searches only the tree it is given.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.feature.history.SearchHistoryView;

public final class ActivityTeamfileSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView CloudDiskRv;

  @NonNull
  public final EditText CloudDiskSearchEt;

  @NonNull
  public final SearchHistoryView SearchHistoryV;

  @NonNull
  public final ImageView imvClear;

  @NonNull
  public final SmartRefreshLayout smart;

  @NonNull
  public final TitleBar tbTitle;

  /**
   * Only bind constructs this, after confirming that none of the six views is null.
   */
  private ActivityTeamfileSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView CloudDiskRv, @NonNull EditText CloudDiskSearchEt,
      @NonNull SearchHistoryView SearchHistoryV, @NonNull ImageView imvClear,
      @NonNull SmartRefreshLayout smart, @NonNull TitleBar tbTitle) {
    this.rootView = rootView;
    this.CloudDiskRv = CloudDiskRv;
    this.CloudDiskSearchEt = CloudDiskSearchEt;
    this.SearchHistoryV = SearchHistoryV;
    this.imvClear = imvClear;
    this.smart = smart;
    this.tbTitle = tbTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamfileSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamfileSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off in the inflate call so the returned view is the layout root, not the
    // parent. Attaching is done separately, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_teamfile_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamfileSearchBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is reassigned before every lookup, so its value at a break is the name of the view
    // that just came back null. The order below is the order of the checks.
    missingId: {
      missingId = "CloudDiskRv";
      RecyclerView CloudDiskRv = (RecyclerView) rootView.findViewById(R.id.CloudDisk_rv);
      if (CloudDiskRv == null) {
        break missingId;
      }

      missingId = "CloudDiskSearchEt";
      EditText CloudDiskSearchEt = (EditText) rootView.findViewById(R.id.CloudDiskSearch_et);
      if (CloudDiskSearchEt == null) {
        break missingId;
      }

      missingId = "SearchHistoryV";
      // A view with ID SearchHistory_v that is not a SearchHistoryView fails this cast with
      // ClassCastException rather than being reported as missing.
      SearchHistoryView SearchHistoryV =
          (SearchHistoryView) rootView.findViewById(R.id.SearchHistory_v);
      if (SearchHistoryV == null) {
        break missingId;
      }

      missingId = "imvClear";
      ImageView imvClear = (ImageView) rootView.findViewById(R.id.imv_clear);
      if (imvClear == null) {
        break missingId;
      }

      missingId = "smart";
      SmartRefreshLayout smart = (SmartRefreshLayout) rootView.findViewById(R.id.smart);
      if (smart == null) {
        break missingId;
      }

      missingId = "tbTitle";
      TitleBar tbTitle = (TitleBar) rootView.findViewById(R.id.tb_title);
      if (tbTitle == null) {
        break missingId;
      }

      // All six lookups succeeded; the cast needs the tree's top view to be a LinearLayout.
      return new ActivityTeamfileSearchBinding((LinearLayout) rootView, CloudDiskRv,
          CloudDiskSearchEt, SearchHistoryV, imvClear, smart, tbTitle);
    }
    // Example: if imv_clear is absent, the first three lookups pass, the fourth breaks, and the
    // message ends with imvClear; smart and tb_title are not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
