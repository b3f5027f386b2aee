/*
 * Maps the activity_add_application_search layout onto typed fields: a results list, a name input,
 * a clear image, a search history view, a refresh layout and the title bar. inflate builds the
 * tree and calls bind. bind looks each view up by id in a fixed order and builds the instance
 * through the private constructor only when all six are present. The first missing view stops the
 * lookup and surfaces as a NullPointerException carrying that field's name.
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

public final class ActivityAddApplicationSearchBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed as LinearLayout because bind casts
   * the given root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView AddApplicationChildRv;

  @NonNull
  public final EditText SearchApplicationNameEt;

  @NonNull
  public final SearchHistoryView SearchHistoryV;

  @NonNull
  public final ImageView imvClear;

  @NonNull
  public final SmartRefreshLayout smart;

  @NonNull
  public final TitleBar tbTitle;

  private ActivityAddApplicationSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView AddApplicationChildRv, @NonNull EditText SearchApplicationNameEt,
      @NonNull SearchHistoryView SearchHistoryV, @NonNull ImageView imvClear,
      @NonNull SmartRefreshLayout smart, @NonNull TitleBar tbTitle) {
    this.rootView = rootView;
    this.AddApplicationChildRv = AddApplicationChildRv;
    this.SearchApplicationNameEt = SearchApplicationNameEt;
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
  public static ActivityAddApplicationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is detached and its root gets no
    // layout parameters derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddApplicationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_application_search, parent, false);
    if (attachToParent) {
      // Adding the root after inflation, instead of letting the inflater attach it, keeps root
      // pointing at the layout's own top view for bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddApplicationSearchBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // id holds the last id tried, but only missingId goes into the message. For example, if
    // imv_clear is absent, the three earlier lookups succeed and the exception reads "Missing
    // required view with ID: imvClear".
    missingId: {
      id = R.id.AddApplicationChild_rv;
      RecyclerView AddApplicationChildRv = rootView.findViewById(id);
      if (AddApplicationChildRv == null) {
        missingId = "AddApplicationChildRv";
        break missingId;
      }

      id = R.id.SearchApplicationName_et;
      EditText SearchApplicationNameEt = rootView.findViewById(id);
      if (SearchApplicationNameEt == null) {
        missingId = "SearchApplicationNameEt";
        break missingId;
      }

      id = R.id.SearchHistory_v;
      SearchHistoryView SearchHistoryV = rootView.findViewById(id);
      if (SearchHistoryV == null) {
        missingId = "SearchHistoryV";
        break missingId;
      }

      id = R.id.imv_clear;
      ImageView imvClear = rootView.findViewById(id);
      if (imvClear == null) {
        missingId = "imvClear";
        break missingId;
      }

      // findViewById searches rootView and all its descendants, so these ids only need to be
      // unique within this tree, not across layouts.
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

      return new ActivityAddApplicationSearchBinding((LinearLayout) rootView, AddApplicationChildRv,
          SearchApplicationNameEt, SearchHistoryV, imvClear, smart, tbTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
