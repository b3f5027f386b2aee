/*
 * Wraps the download-screen layout in an object whose final fields hold its LinearLayout root and
 * six child views, so callers reach each view without repeated lookups. Both inflate overloads
 * lead into bind. bind looks up every child by resource ID and builds the instance only when all
 * six are found; otherwise it throws a NullPointerException naming the first view it could not
 * find. Views are resolved once, at construction.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.alvito.oa.enterprise.R;

public final class ActivityFileDownloadBinding implements ViewBinding {
  /**
   * The same View object that bind received, kept private and handed out through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOpenFile;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvStorageLocation;

  private ActivityFileDownloadBinding(@NonNull LinearLayout rootView, @NonNull Button btnOpenFile,
      @NonNull ProgressBar progressBar, @NonNull TitleBar tbTitle, @NonNull TextView tvFileName,
      @NonNull TextView tvFileSize, @NonNull TextView tvStorageLocation) {
    this.rootView = rootView;
    this.btnOpenFile = btnOpenFile;
    this.progressBar = progressBar;
    this.tbTitle = tbTitle;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvStorageLocation = tvStorageLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityFileDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false and then added by hand, but parent is
   * still passed so the inflater can build layout params from it. If attachToParent is true,
   * parent must not be null, or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityFileDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_file_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileDownloadBinding bind(@NonNull View rootView) {
    // missingId names the first required view that is not found.
    String missingId;
    missingId: {
      // Lookups run in a fixed order, and missingId is set before each one, so a break reports the
      // view being sought. If both tvFileName and tvFileSize are absent, the message names
      // tvFileName.
      missingId = "btnOpenFile";
      Button btnOpenFile = rootView.findViewById(R.id.btn_open_file);
      if (btnOpenFile == null) {
        break missingId;
      }

      missingId = "progressBar";
      ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "tbTitle";
      TitleBar tbTitle = rootView.findViewById(R.id.tb_title);
      if (tbTitle == null) {
        break missingId;
      }

      missingId = "tvFileName";
      TextView tvFileName = rootView.findViewById(R.id.tv_file_name);
      if (tvFileName == null) {
        break missingId;
      }

      missingId = "tvFileSize";
      TextView tvFileSize = rootView.findViewById(R.id.tv_file_size);
      if (tvFileSize == null) {
        break missingId;
      }

      missingId = "tvStorageLocation";
      TextView tvStorageLocation = rootView.findViewById(R.id.tv_storage_location);
      if (tvStorageLocation == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new ActivityFileDownloadBinding((LinearLayout) rootView, btnOpenFile, progressBar,
          tbTitle, tvFileName, tvFileSize, tvStorageLocation);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
