/*
 * Holds the views of a folder-move layout: two RecyclerViews, two TextViews and a TitleBar under a
 * LinearLayout root. inflate creates the view tree and hands it to bind, which fetches each child
 * by ID in a fixed order and constructs the binding only after all five are found. A missing child
 * ends the lookup and raises a NullPointerException carrying that field's name. A layout lacking
 * one of these IDs therefore fails when it is bound, not at first use.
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
import com.alvito.oa.enterprise.R;

public final class ActivityFileorfolderMoveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView CreateFolderTv;

  @NonNull
  public final RecyclerView DataRv;

  @NonNull
  public final TextView MoveHereTv;

  @NonNull
  public final RecyclerView PathRv;

  @NonNull
  public final TitleBar tbTitle;

  private ActivityFileorfolderMoveBinding(@NonNull LinearLayout rootView,
      @NonNull TextView CreateFolderTv, @NonNull RecyclerView DataRv, @NonNull TextView MoveHereTv,
      @NonNull RecyclerView PathRv, @NonNull TitleBar tbTitle) {
    this.rootView = rootView;
    this.CreateFolderTv = CreateFolderTv;
    this.DataRv = DataRv;
    this.MoveHereTv = MoveHereTv;
    this.PathRv = PathRv;
    this.tbTitle = tbTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attachment.
   */
  @NonNull
  public static ActivityFileorfolderMoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflate call; addView runs only when attachToParent is
   * true, and then a null parent throws.
   */
  @NonNull
  public static ActivityFileorfolderMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fileorfolder_move, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileorfolderMoveBinding bind(@NonNull View rootView) {
    // missingId names the first required view that is not found.
    String missingId;
    missingId: {
      // The string recorded is the field name, not the resource ID, so a missing CreateFolder_tv
      // view is reported as CreateFolderTv.
      missingId = "CreateFolderTv";
      TextView CreateFolderTv = rootView.findViewById(R.id.CreateFolder_tv);
      if (CreateFolderTv == null) {
        break missingId;
      }

      missingId = "DataRv";
      RecyclerView DataRv = rootView.findViewById(R.id.Data_rv);
      if (DataRv == null) {
        break missingId;
      }

      missingId = "MoveHereTv";
      TextView MoveHereTv = rootView.findViewById(R.id.MoveHere_tv);
      if (MoveHereTv == null) {
        break missingId;
      }

      missingId = "PathRv";
      RecyclerView PathRv = rootView.findViewById(R.id.Path_rv);
      if (PathRv == null) {
        break missingId;
      }

      missingId = "tbTitle";
      TitleBar tbTitle = rootView.findViewById(R.id.tb_title);
      if (tbTitle == null) {
        break missingId;
      }

      // All five references are non-null here, which keeps the @NonNull fields true.
      return new ActivityFileorfolderMoveBinding((LinearLayout) rootView, CreateFolderTv, DataRv,
          MoveHereTv, PathRv, tbTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
