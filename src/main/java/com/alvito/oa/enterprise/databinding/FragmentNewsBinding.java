/*
 * Gives typed, non-null access to the fragment_news layout: a CommonEditView search box, a
 * SmartRefreshLayout, a RecyclerView and four NewsTopView entries. Inflation hands the new root to
 * bind, which resolves the seven children by ID in declaration order and builds the object through
 * the private constructor. A missing child aborts with an exception, so a returned instance never
 * holds a null view.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.alvito.template.components.view.CommonEditView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.view.NewsTopView;

public final class FragmentNewsBinding implements ViewBinding {
  /**
   * The layout root, kept private and reached through getRoot; its declared type matches the cast
   * bind applies to the view it receives.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonEditView cevSearch;

  @NonNull
  public final SmartRefreshLayout rl;

  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final NewsTopView tvAgency;

  @NonNull
  public final NewsTopView tvDone;

  @NonNull
  public final NewsTopView tvLaunch;

  @NonNull
  public final NewsTopView tvReader;

  private FragmentNewsBinding(@NonNull LinearLayout rootView, @NonNull CommonEditView cevSearch,
      @NonNull SmartRefreshLayout rl, @NonNull RecyclerView rvNews, @NonNull NewsTopView tvAgency,
      @NonNull NewsTopView tvDone, @NonNull NewsTopView tvLaunch, @NonNull NewsTopView tvReader) {
    this.rootView = rootView;
    this.cevSearch = cevSearch;
    this.rl = rl;
    this.rvNews = rvNews;
    this.tvAgency = tvAgency;
    this.tvDone = tvDone;
    this.tvLaunch = tvLaunch;
    this.tvReader = tvReader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout root's params are not resolved against any container, so
    // callers that have one should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    String missingId;
    missingId: {
      // findViewById searches rootView and its descendants; a view with this ID but of another
      // class makes the assignment throw ClassCastException before the null check runs.
      CommonEditView cevSearch = rootView.findViewById(R.id.cev_search);
      if (cevSearch == null) {
        missingId = "cevSearch";
        break missingId;
      }

      SmartRefreshLayout rl = rootView.findViewById(R.id.rl);
      if (rl == null) {
        missingId = "rl";
        break missingId;
      }

      RecyclerView rvNews = rootView.findViewById(R.id.rv_news);
      if (rvNews == null) {
        missingId = "rvNews";
        break missingId;
      }

      NewsTopView tvAgency = rootView.findViewById(R.id.tv_agency);
      if (tvAgency == null) {
        missingId = "tvAgency";
        break missingId;
      }

      NewsTopView tvDone = rootView.findViewById(R.id.tv_done);
      if (tvDone == null) {
        missingId = "tvDone";
        break missingId;
      }

      NewsTopView tvLaunch = rootView.findViewById(R.id.tv_launch);
      if (tvLaunch == null) {
        missingId = "tvLaunch";
        break missingId;
      }

      // Checked last, so if tv_launch and tv_reader are both absent the exception names tvLaunch,
      // not tvReader.
      NewsTopView tvReader = rootView.findViewById(R.id.tv_reader);
      if (tvReader == null) {
        missingId = "tvReader";
        break missingId;
      }

      return new FragmentNewsBinding((LinearLayout) rootView, cevSearch, rl, rvNews, tvAgency,
          tvDone, tvLaunch, tvReader);
    }
    // Reached only by a break; for example a root without rv_news produces "Missing required view
    // with ID: rvNews".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
