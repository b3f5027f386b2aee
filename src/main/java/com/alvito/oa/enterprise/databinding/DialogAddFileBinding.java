/*
 * Holds the six views of the dialog_add_file layout as final fields. The root is a LinearLayout,
 * and the close control is a RelativeLayout while the four option rows are LinearLayouts. Callers
 * inflate through either overload, or call bind on an existing tree. bind resolves IDs in a fixed
 * order and throws NullPointerException naming the first absent view. Because of that check, every
 * field of a returned holder refers to a real view in the tree.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.oa.enterprise.R;

public final class DialogAddFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout CloseRl;

  @NonNull
  public final LinearLayout FileLl;

  @NonNull
  public final LinearLayout FolderLl;

  @NonNull
  public final TextView HintMessageTv;

  @NonNull
  public final LinearLayout ImageLl;

  @NonNull
  public final LinearLayout VideoLl;

  /**
   * Instances exist only through bind, so none of the six fields is ever null.
   */
  private DialogAddFileBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout CloseRl,
      @NonNull LinearLayout FileLl, @NonNull LinearLayout FolderLl,
      @NonNull TextView HintMessageTv, @NonNull LinearLayout ImageLl,
      @NonNull LinearLayout VideoLl) {
    this.rootView = rootView;
    this.CloseRl = CloseRl;
    this.FileLl = FileLl;
    this.FolderLl = FolderLl;
    this.HintMessageTv = HintMessageTv;
    this.ImageLl = ImageLl;
    this.VideoLl = VideoLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a tree with no parent. A caller such as a dialog can then set it as content itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflate call, so bind gets the layout's own root. Adding it to
    // parent is a separate step that requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_add_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddFileBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step stores the field name first, so a break reports the view that failed. Checks stop
    // at the first failure.
    missingId: {
      missingId = "CloseRl";
      RelativeLayout CloseRl = (RelativeLayout) rootView.findViewById(R.id.Close_rl);
      if (CloseRl == null) {
        break missingId;
      }

      missingId = "FileLl";
      LinearLayout FileLl = (LinearLayout) rootView.findViewById(R.id.File_ll);
      if (FileLl == null) {
        break missingId;
      }

      missingId = "FolderLl";
      LinearLayout FolderLl = (LinearLayout) rootView.findViewById(R.id.Folder_ll);
      if (FolderLl == null) {
        break missingId;
      }

      missingId = "HintMessageTv";
      // The same HintMessage_tv and Close_rl IDs appear in DialogAddapplicationBinding. Lookups
      // are scoped to rootView, so the two layouts do not interfere.
      TextView HintMessageTv = (TextView) rootView.findViewById(R.id.HintMessage_tv);
      if (HintMessageTv == null) {
        break missingId;
      }

      missingId = "ImageLl";
      LinearLayout ImageLl = (LinearLayout) rootView.findViewById(R.id.Image_ll);
      if (ImageLl == null) {
        break missingId;
      }

      missingId = "VideoLl";
      LinearLayout VideoLl = (LinearLayout) rootView.findViewById(R.id.Video_ll);
      if (VideoLl == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The LinearLayout cast throws
      // ClassCastException for any other root type.
      return new DialogAddFileBinding((LinearLayout) rootView, CloseRl, FileLl, FolderLl,
          HintMessageTv, ImageLl, VideoLl);
    }
    // Example: a tree with Close_rl, File_ll and Folder_ll but no HintMessage_tv throws "Missing
    // required view with ID: HintMessageTv"; Image_ll and Video_ll are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
