/*
 * Binds the item_announcement layout: a CustomRoundAngleImageView plus the CreatNameTv, TimeTv,
 * TitleTv and TypeTv text views. bind resolves the five children by ID in field order and throws
 * at the first absent one. Otherwise it returns an instance, built through the private
 * constructor, with all fields non-null.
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
import com.alvito.oa.enterprise.view.CustomRoundAngleImageView;

public final class ItemAnnouncementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as CustomRoundAngleImageView, so the AnnouncementImage_iv view in the layout must be
   * that class or a subclass of it.
   */
  @NonNull
  public final CustomRoundAngleImageView AnnouncementImageIv;

  @NonNull
  public final TextView CreatNameTv;

  @NonNull
  public final TextView TimeTv;

  @NonNull
  public final TextView TitleTv;

  @NonNull
  public final TextView TypeTv;

  private ItemAnnouncementBinding(@NonNull LinearLayout rootView,
      @NonNull CustomRoundAngleImageView AnnouncementImageIv, @NonNull TextView CreatNameTv,
      @NonNull TextView TimeTv, @NonNull TextView TitleTv, @NonNull TextView TypeTv) {
    this.rootView = rootView;
    this.AnnouncementImageIv = AnnouncementImageIv;
    this.CreatNameTv = CreatNameTv;
    this.TimeTv = TimeTv;
    this.TitleTv = TitleTv;
    this.TypeTv = TypeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnouncementBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    String missingId;
    missingId: {
      // A view with this ID of another class makes the assignment throw ClassCastException before
      // the null check is reached.
      CustomRoundAngleImageView AnnouncementImageIv = rootView.findViewById(R.id.AnnouncementImage_iv);
      if (AnnouncementImageIv == null) {
        missingId = "AnnouncementImageIv";
        break missingId;
      }

      TextView CreatNameTv = rootView.findViewById(R.id.CreatName_tv);
      if (CreatNameTv == null) {
        missingId = "CreatNameTv";
        break missingId;
      }

      TextView TimeTv = rootView.findViewById(R.id.Time_tv);
      if (TimeTv == null) {
        missingId = "TimeTv";
        break missingId;
      }

      TextView TitleTv = rootView.findViewById(R.id.Title_tv);
      if (TitleTv == null) {
        missingId = "TitleTv";
        break missingId;
      }

      TextView TypeTv = rootView.findViewById(R.id.Type_tv);
      if (TypeTv == null) {
        missingId = "TypeTv";
        break missingId;
      }

      // Fails with ClassCastException if the root handed in is not a LinearLayout.
      return new ItemAnnouncementBinding((LinearLayout) rootView, AnnouncementImageIv, CreatNameTv,
          TimeTv, TitleTv, TypeTv);
    }
    // Reached only through a break; a root lacking Time_tv yields "Missing required view with ID:
    // TimeTv", with the field name rather than the resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
