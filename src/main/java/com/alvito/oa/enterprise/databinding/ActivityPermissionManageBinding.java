/*
 * Builds typed references to the views in the activity_permission_manage layout, whose root must
 * be a LinearLayout. Both inflate overloads end in bind, and callers that already have the
 * inflated tree can call bind directly. bind looks up twelve child views by id in a fixed order
 * and creates the holder only if every lookup succeeds, so no public field is ever null. The
 * fields are final and point at the views that were found when bind ran.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alvito.oa.enterprise.R;

public final class ActivityPermissionManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView AddPeopleTv;

  @NonNull
  public final TextView AllTv;

  @NonNull
  public final TextView CreatorTv;

  @NonNull
  public final TextView DownloaderTv;

  @NonNull
  public final TextView EditorTv;

  @NonNull
  public final ImageView FileTypeIv;

  @NonNull
  public final TextView FolderTitleTv;

  @NonNull
  public final TextView ManagerTv;

  @NonNull
  public final RecyclerView PermissionRv;

  @NonNull
  public final TextView ViewerTv;

  @NonNull
  public final SmartRefreshLayout smart;

  @NonNull
  public final TitleBar tbTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityPermissionManageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView AddPeopleTv, @NonNull TextView AllTv, @NonNull TextView CreatorTv,
      @NonNull TextView DownloaderTv, @NonNull TextView EditorTv, @NonNull ImageView FileTypeIv,
      @NonNull TextView FolderTitleTv, @NonNull TextView ManagerTv,
      @NonNull RecyclerView PermissionRv, @NonNull TextView ViewerTv,
      @NonNull SmartRefreshLayout smart, @NonNull TitleBar tbTitle) {
    this.rootView = rootView;
    this.AddPeopleTv = AddPeopleTv;
    this.AllTv = AllTv;
    this.CreatorTv = CreatorTv;
    this.DownloaderTv = DownloaderTv;
    this.EditorTv = EditorTv;
    this.FileTypeIv = FileTypeIv;
    this.FolderTitleTv = FolderTitleTv;
    this.ManagerTv = ManagerTv;
    this.PermissionRv = PermissionRv;
    this.ViewerTv = ViewerTv;
    this.smart = smart;
    this.tbTitle = tbTitle;
  }

  /**
   * Returns the same view that was passed to bind, which is the top of the inflated tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionManageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the inflated root itself rather
    // than the parent. A parent, when given, only supplies layout parameters, and attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_permission_manage, parent, false);
    // parent must not be null when attachToParent is true; otherwise addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionManageBinding bind(@NonNull View rootView) {
    // missingId is set to a field name just before each lookup, so a break leaves it naming the
    // first view that came back null. For example, if AddPeopleTv is found but All_tv is absent,
    // missingId is "AllTv" when the block exits, and the later lookups are skipped. findViewById
    // searches rootView and all its descendants.
    String missingId;
    missingId: {
      missingId = "AddPeopleTv";
      TextView AddPeopleTv = rootView.findViewById(R.id.AddPeople_tv);
      if (AddPeopleTv == null) {
        break missingId;
      }

      missingId = "AllTv";
      TextView AllTv = rootView.findViewById(R.id.All_tv);
      if (AllTv == null) {
        break missingId;
      }

      missingId = "CreatorTv";
      TextView CreatorTv = rootView.findViewById(R.id.Creator_tv);
      if (CreatorTv == null) {
        break missingId;
      }

      missingId = "DownloaderTv";
      TextView DownloaderTv = rootView.findViewById(R.id.Downloader_tv);
      if (DownloaderTv == null) {
        break missingId;
      }

      missingId = "EditorTv";
      TextView EditorTv = rootView.findViewById(R.id.Editor_tv);
      if (EditorTv == null) {
        break missingId;
      }

      missingId = "FileTypeIv";
      ImageView FileTypeIv = rootView.findViewById(R.id.FileType_iv);
      if (FileTypeIv == null) {
        break missingId;
      }

      missingId = "FolderTitleTv";
      TextView FolderTitleTv = rootView.findViewById(R.id.FolderTitle_tv);
      if (FolderTitleTv == null) {
        break missingId;
      }

      missingId = "ManagerTv";
      TextView ManagerTv = rootView.findViewById(R.id.Manager_tv);
      if (ManagerTv == null) {
        break missingId;
      }

      missingId = "PermissionRv";
      RecyclerView PermissionRv = rootView.findViewById(R.id.Permission_rv);
      if (PermissionRv == null) {
        break missingId;
      }

      missingId = "ViewerTv";
      TextView ViewerTv = rootView.findViewById(R.id.Viewer_tv);
      if (ViewerTv == null) {
        break missingId;
      }

      missingId = "smart";
      SmartRefreshLayout smart = rootView.findViewById(R.id.smart);
      if (smart == null) {
        break missingId;
      }

      missingId = "tbTitle";
      TitleBar tbTitle = rootView.findViewById(R.id.tb_title);
      if (tbTitle == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; any other root type throws
      // a ClassCastException here even when every child was found.
      return new ActivityPermissionManageBinding((LinearLayout) rootView, AddPeopleTv, AllTv,
          CreatorTv, DownloaderTv, EditorTv, FileTypeIv, FolderTitleTv, ManagerTv, PermissionRv,
          ViewerTv, smart, tbTitle);
    }
    // Reached only through a break, because a successful pass returns inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
