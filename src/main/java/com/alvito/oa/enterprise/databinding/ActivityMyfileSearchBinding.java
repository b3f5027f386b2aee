/*
 * Binds the activity_myfile_search layout to typed fields: a RecyclerView, an EditText, a
 * SearchHistoryView, an ImageView, a SmartRefreshLayout and a TitleBar under a LinearLayout root.
 * inflate creates the tree and calls bind. bind resolves each child by ID and builds the instance
 * only when all six exist. getRoot returns the root.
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

public final class ActivityMyfileSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field is named after its ID with underscores dropped and the following letter
   * capitalized, keeping the first letter's case. For example, CloudDisk_rv becomes CloudDiskRv
   * and imv_clear becomes imvClear.
   */
  @NonNull
  public final RecyclerView CloudDiskRv;

  @NonNull
  public final EditText CloudDiskSearchEt;

  /**
   * Found like any other child; a view of a different class under R.id.SearchHistory_v fails the
   * cast at its assignment in bind.
   */
  @NonNull
  public final SearchHistoryView SearchHistoryV;

  @NonNull
  public final ImageView imvClear;

  @NonNull
  public final SmartRefreshLayout smart;

  @NonNull
  public final TitleBar tbTitle;

  private ActivityMyfileSearchBinding(@NonNull LinearLayout rootView,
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
  public static ActivityMyfileSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyfileSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is fixed, so the inflater never attaches; attaching happens once below, and only when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.activity_myfile_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyfileSearchBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by its field name.
    int id;
    String missingId;
    // Example: if R.id.imv_clear is missing, the lookups for CloudDiskRv, CloudDiskSearchEt and
    // SearchHistoryV succeed, the fourth breaks out, and the message names "imvClear".
    missingId: {
      id = R.id.CloudDisk_rv;
      missingId = "CloudDiskRv";
      RecyclerView CloudDiskRv = rootView.findViewById(id);
      if (CloudDiskRv == null) {
        break missingId;
      }

      id = R.id.CloudDiskSearch_et;
      missingId = "CloudDiskSearchEt";
      EditText CloudDiskSearchEt = rootView.findViewById(id);
      if (CloudDiskSearchEt == null) {
        break missingId;
      }

      id = R.id.SearchHistory_v;
      missingId = "SearchHistoryV";
      SearchHistoryView SearchHistoryV = rootView.findViewById(id);
      if (SearchHistoryV == null) {
        break missingId;
      }

      id = R.id.imv_clear;
      missingId = "imvClear";
      ImageView imvClear = rootView.findViewById(id);
      if (imvClear == null) {
        break missingId;
      }

      id = R.id.smart;
      missingId = "smart";
      SmartRefreshLayout smart = rootView.findViewById(id);
      if (smart == null) {
        break missingId;
      }

      id = R.id.tb_title;
      missingId = "tbTitle";
      TitleBar tbTitle = rootView.findViewById(id);
      if (tbTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null; the root must itself be a
      // LinearLayout for the cast to succeed.
      return new ActivityMyfileSearchBinding((LinearLayout) rootView, CloudDiskRv, CloudDiskSearchEt,
          SearchHistoryV, imvClear, smart, tbTitle);
    }
    // The message carries the field name, not the resource ID: for example "CloudDiskSearchEt"
    // rather than CloudDiskSearch_et.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
