/*
 * Holds typed references to the activity_file_detail layout's root LinearLayout and eighteen child
 * views, seventeen of whose fields start with a capital letter like their resource ids. The
 * inflate overloads inflate the layout and pass the root to bind, and bind also serves views
 * inflated elsewhere. bind resolves each id in declaration order, stops at the first absent one
 * and throws naming it. So an instance exists only when all eighteen views were found, and no
 * field of it is null.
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

import com.hjq.bar.TitleBar;
import com.alvito.oa.enterprise.R;

public final class ActivityFileDetailBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView CreateDepTv;

  @NonNull
  public final TextView CreateTimeTv;

  @NonNull
  public final TextView CreatorTv;

  @NonNull
  public final LinearLayout DownloadLl;

  @NonNull
  public final TextView DownloadTv;

  @NonNull
  public final LinearLayout FileLl;

  @NonNull
  public final TextView FileOrFolderSizeTv;

  @NonNull
  public final TextView FileTitleTv;

  @NonNull
  public final ImageView FileTypeIv;

  @NonNull
  public final TextView MasterNameTv;

  @NonNull
  public final LinearLayout OwnerLl;

  @NonNull
  public final LinearLayout ReadeNumLl;

  @NonNull
  public final TextView ReadeNumTv;

  @NonNull
  public final TextView TypeNameTv;

  @NonNull
  public final LinearLayout UpDateLl;

  @NonNull
  public final TextView UpDateNameTv;

  @NonNull
  public final TextView UpdateTimeTv;

  @NonNull
  public final TitleBar tbTitle;

  /**
   * Private, so bind is the only caller and has already checked every argument non-null. Eleven
   * parameters are TextView, so their order here must match bind's call exactly; a swap would
   * compile but bind the wrong views.
   */
  private ActivityFileDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView CreateDepTv,
      @NonNull TextView CreateTimeTv, @NonNull TextView CreatorTv,
      @NonNull LinearLayout DownloadLl, @NonNull TextView DownloadTv,
      @NonNull LinearLayout FileLl, @NonNull TextView FileOrFolderSizeTv,
      @NonNull TextView FileTitleTv, @NonNull ImageView FileTypeIv, @NonNull TextView MasterNameTv,
      @NonNull LinearLayout OwnerLl, @NonNull LinearLayout ReadeNumLl,
      @NonNull TextView ReadeNumTv, @NonNull TextView TypeNameTv, @NonNull LinearLayout UpDateLl,
      @NonNull TextView UpDateNameTv, @NonNull TextView UpdateTimeTv, @NonNull TitleBar tbTitle) {
    this.rootView = rootView;
    this.CreateDepTv = CreateDepTv;
    this.CreateTimeTv = CreateTimeTv;
    this.CreatorTv = CreatorTv;
    this.DownloadLl = DownloadLl;
    this.DownloadTv = DownloadTv;
    this.FileLl = FileLl;
    this.FileOrFolderSizeTv = FileOrFolderSizeTv;
    this.FileTitleTv = FileTitleTv;
    this.FileTypeIv = FileTypeIv;
    this.MasterNameTv = MasterNameTv;
    this.OwnerLl = OwnerLl;
    this.ReadeNumLl = ReadeNumLl;
    this.ReadeNumTv = ReadeNumTv;
    this.TypeNameTv = TypeNameTv;
    this.UpDateLl = UpDateLl;
    this.UpDateNameTv = UpDateNameTv;
    this.UpdateTimeTv = UpdateTimeTv;
    this.tbTitle = tbTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached and without parent-built layout params.
   */
  @NonNull
  public static ActivityFileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used by the inflater only for layout params; the root is added to it by addView,
   * and only when attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static ActivityFileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_file_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for an absent id, ClassCastException if rootView is not a
   * LinearLayout or a found view differs from its declared type.
   */
  @NonNull
  public static ActivityFileDetailBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is absent.
    String missingId;
    // A break skips the return and reaches the throw with missingId naming the failed lookup;
    // later lookups are not attempted.
    missingId: {
      missingId = "CreateDepTv";
      TextView CreateDepTv = rootView.findViewById(R.id.CreateDep_tv);
      if (CreateDepTv == null) {
        break missingId;
      }

      missingId = "CreateTimeTv";
      TextView CreateTimeTv = rootView.findViewById(R.id.CreateTime_tv);
      if (CreateTimeTv == null) {
        break missingId;
      }

      missingId = "CreatorTv";
      TextView CreatorTv = rootView.findViewById(R.id.Creator_tv);
      if (CreatorTv == null) {
        break missingId;
      }

      missingId = "DownloadLl";
      LinearLayout DownloadLl = rootView.findViewById(R.id.Download_ll);
      if (DownloadLl == null) {
        break missingId;
      }

      missingId = "DownloadTv";
      TextView DownloadTv = rootView.findViewById(R.id.Download_tv);
      if (DownloadTv == null) {
        break missingId;
      }

      missingId = "FileLl";
      LinearLayout FileLl = rootView.findViewById(R.id.File_ll);
      if (FileLl == null) {
        break missingId;
      }

      missingId = "FileOrFolderSizeTv";
      TextView FileOrFolderSizeTv = rootView.findViewById(R.id.FileOrFolderSize_tv);
      if (FileOrFolderSizeTv == null) {
        break missingId;
      }

      missingId = "FileTitleTv";
      TextView FileTitleTv = rootView.findViewById(R.id.FileTitle_tv);
      if (FileTitleTv == null) {
        break missingId;
      }

      missingId = "FileTypeIv";
      ImageView FileTypeIv = rootView.findViewById(R.id.FileType_iv);
      if (FileTypeIv == null) {
        break missingId;
      }

      missingId = "MasterNameTv";
      TextView MasterNameTv = rootView.findViewById(R.id.MasterName_tv);
      if (MasterNameTv == null) {
        break missingId;
      }

      missingId = "OwnerLl";
      LinearLayout OwnerLl = rootView.findViewById(R.id.Owner_ll);
      if (OwnerLl == null) {
        break missingId;
      }

      missingId = "ReadeNumLl";
      LinearLayout ReadeNumLl = rootView.findViewById(R.id.ReadeNum_ll);
      if (ReadeNumLl == null) {
        break missingId;
      }

      // Example: if ReadeNum_ll was found but ReadeNum_tv is absent, missingId is "ReadeNumTv" at
      // the break, the message reads "Missing required view with ID: ReadeNumTv", and TypeName_tv
      // onward are not looked up.
      missingId = "ReadeNumTv";
      TextView ReadeNumTv = rootView.findViewById(R.id.ReadeNum_tv);
      if (ReadeNumTv == null) {
        break missingId;
      }

      missingId = "TypeNameTv";
      TextView TypeNameTv = rootView.findViewById(R.id.TypeName_tv);
      if (TypeNameTv == null) {
        break missingId;
      }

      missingId = "UpDateLl";
      LinearLayout UpDateLl = rootView.findViewById(R.id.UpDate_ll);
      if (UpDateLl == null) {
        break missingId;
      }

      missingId = "UpDateNameTv";
      TextView UpDateNameTv = rootView.findViewById(R.id.UpDateName_tv);
      if (UpDateNameTv == null) {
        break missingId;
      }

      // UpDateLl and UpDateNameTv capitalize the D but UpdateTimeTv does not; ids and field names
      // must be typed exactly as declared.
      missingId = "UpdateTimeTv";
      TextView UpdateTimeTv = rootView.findViewById(R.id.UpdateTime_tv);
      if (UpdateTimeTv == null) {
        break missingId;
      }

      missingId = "tbTitle";
      TitleBar tbTitle = rootView.findViewById(R.id.tb_title);
      if (tbTitle == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned non-null views; the root cast is the last
      // point that can throw.
      return new ActivityFileDetailBinding((LinearLayout) rootView, CreateDepTv, CreateTimeTv,
          CreatorTv, DownloadLl, DownloadTv, FileLl, FileOrFolderSizeTv, FileTitleTv, FileTypeIv,
          MasterNameTv, OwnerLl, ReadeNumLl, ReadeNumTv, TypeNameTv, UpDateLl, UpDateNameTv,
          UpdateTimeTv, tbTitle);
    }
    // Only a break reaches this line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
