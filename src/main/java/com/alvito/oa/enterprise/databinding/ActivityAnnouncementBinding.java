/*
 * Gives typed access to the activity_announcement layout: a list, a search row with its text, a
 * banner, a refresh layout and the title bar. inflate creates the tree and forwards its root to
 * bind. bind resolves each child by id, stops at the first absent one, and on success passes all
 * six to the private constructor. The search row AnnouncementSearchLl is itself a LinearLayout,
 * like the root.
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
import com.youth.banner.Banner;
import com.alvito.oa.enterprise.R;

public final class ActivityAnnouncementBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView AnnouncementRv;

  @NonNull
  public final LinearLayout AnnouncementSearchLl;

  @NonNull
  public final TextView AnnouncementSearchTv;

  @NonNull
  public final Banner banner;

  @NonNull
  public final SmartRefreshLayout smart;

  @NonNull
  public final TitleBar tbTitle;

  private ActivityAnnouncementBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView AnnouncementRv, @NonNull LinearLayout AnnouncementSearchLl,
      @NonNull TextView AnnouncementSearchTv, @NonNull Banner banner, @NonNull SmartRefreshLayout smart,
      @NonNull TitleBar tbTitle) {
    this.rootView = rootView;
    this.AnnouncementRv = AnnouncementRv;
    this.AnnouncementSearchLl = AnnouncementSearchLl;
    this.AnnouncementSearchTv = AnnouncementSearchTv;
    this.banner = banner;
    this.smart = smart;
    this.tbTitle = tbTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot derive layout parameters for the root, and the view
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned root is the layout's top
    // view. The optional addView then attaches it, throwing NullPointerException if parent is
    // null.
    View root = inflater.inflate(R.layout.activity_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnnouncementBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Six lookups run in field order. For example, when R.id.banner resolves to nothing, the three
    // lookups before it succeed, missingId becomes "banner", and the block is left before smart or
    // tb_title are checked.
    missingId: {
      id = R.id.Announcement_rv;
      RecyclerView AnnouncementRv = rootView.findViewById(id);
      if (AnnouncementRv == null) {
        missingId = "AnnouncementRv";
        break missingId;
      }

      id = R.id.AnnouncementSearch_ll;
      LinearLayout AnnouncementSearchLl = rootView.findViewById(id);
      if (AnnouncementSearchLl == null) {
        missingId = "AnnouncementSearchLl";
        break missingId;
      }

      id = R.id.AnnouncementSearch_tv;
      TextView AnnouncementSearchTv = rootView.findViewById(id);
      if (AnnouncementSearchTv == null) {
        missingId = "AnnouncementSearchTv";
        break missingId;
      }

      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        missingId = "banner";
        break missingId;
      }

      id = R.id.smart;
      SmartRefreshLayout smart = rootView.findViewById(id);
      if (smart == null) {
        missingId = "smart";
        break missingId;
      }

      id = R.id.tb_title;
      TitleBar tbTitle = rootView.findViewById(id);
      if (tbTitle == null) {
        missingId = "tbTitle";
        break missingId;
      }

      // All six locals are non-null here, matching the @NonNull promise on each field.
      return new ActivityAnnouncementBinding((LinearLayout) rootView, AnnouncementRv,
          AnnouncementSearchLl, AnnouncementSearchTv, banner, smart, tbTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
