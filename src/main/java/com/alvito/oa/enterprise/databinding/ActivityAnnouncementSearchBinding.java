/*
 * Binds the activity_announcement_search layout's list, search input, search history view, refresh
 * layout and title bar to typed fields. Instances come only from bind, either on an existing view
 * or through inflate, which builds the tree first. bind checks all five children by id before
 * calling the private constructor. Any missing child ends binding with a NullPointerException that
 * names it.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.feature.history.SearchHistoryView;

public final class ActivityAnnouncementSearchBinding implements ViewBinding {
  /**
   * Backs getRoot; bind casts the supplied root to LinearLayout, so a root of a different class
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView AnnouncementRv;

  @NonNull
  public final EditText AnnouncementSearchEt;

  @NonNull
  public final SearchHistoryView SearchHistoryV;

  @NonNull
  public final SmartRefreshLayout smart;

  @NonNull
  public final TitleBar tbTitle;

  private ActivityAnnouncementSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView AnnouncementRv, @NonNull EditText AnnouncementSearchEt,
      @NonNull SearchHistoryView SearchHistoryV, @NonNull SmartRefreshLayout smart,
      @NonNull TitleBar tbTitle) {
    this.rootView = rootView;
    this.AnnouncementRv = AnnouncementRv;
    this.AnnouncementSearchEt = AnnouncementSearchEt;
    this.SearchHistoryV = SearchHistoryV;
    this.smart = smart;
    this.tbTitle = tbTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnnouncementSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates detached and without a parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnouncementSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation keeps bind working on the layout's own root; it requires parent to
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_announcement_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnnouncementSearchBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The labelled block exits early on the first missing id. For example, without SearchHistory_v
    // the list and input are found, then missingId becomes "SearchHistoryV" and control jumps to
    // the throw.
    missingId: {
      id = R.id.Announcement_rv;
      RecyclerView AnnouncementRv = rootView.findViewById(id);
      if (AnnouncementRv == null) {
        missingId = "AnnouncementRv";
        break missingId;
      }

      id = R.id.AnnouncementSearch_et;
      EditText AnnouncementSearchEt = rootView.findViewById(id);
      if (AnnouncementSearchEt == null) {
        missingId = "AnnouncementSearchEt";
        break missingId;
      }

      id = R.id.SearchHistory_v;
      SearchHistoryView SearchHistoryV = rootView.findViewById(id);
      if (SearchHistoryV == null) {
        missingId = "SearchHistoryV";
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

      return new ActivityAnnouncementSearchBinding((LinearLayout) rootView, AnnouncementRv,
          AnnouncementSearchEt, SearchHistoryV, smart, tbTitle);
    }
    // Only a break reaches here; a complete tree returns from inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
