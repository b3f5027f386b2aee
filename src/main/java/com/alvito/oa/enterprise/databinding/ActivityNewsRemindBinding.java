/*
 * Binds the activity_news_remind layout, whose root is a ConstraintLayout rather than a
 * LinearLayout. It gives typed fields for a ClassicsFooter, a SmartRefreshLayout, a RecyclerView
 * and a TitleBar. inflate builds the tree and calls bind, which finds the four children by ID and
 * constructs the binding only when all are present. getRoot returns the ConstraintLayout root.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alvito.oa.enterprise.R;

public final class ActivityNewsRemindBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The footer is bound by its own ID like any other child, wherever it sits in the tree.
   */
  @NonNull
  public final ClassicsFooter footer;

  @NonNull
  public final SmartRefreshLayout rl;

  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final TitleBar tbTitle;

  private ActivityNewsRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClassicsFooter footer, @NonNull SmartRefreshLayout rl, @NonNull RecyclerView rvNews,
      @NonNull TitleBar tbTitle) {
    this.rootView = rootView;
    this.footer = footer;
    this.rl = rl;
    this.rvNews = rvNews;
    this.tbTitle = tbTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows layout parameters from parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_news_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsRemindBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by its field name.
    int id;
    String missingId;
    // Example: with R.id.rv_news absent, footer and rl are found, the third lookup breaks out, and
    // the message names "rvNews". The TitleBar lookup never runs.
    missingId: {
      id = R.id.footer;
      missingId = "footer";
      ClassicsFooter footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.rl;
      missingId = "rl";
      SmartRefreshLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rv_news;
      missingId = "rvNews";
      RecyclerView rvNews = rootView.findViewById(id);
      if (rvNews == null) {
        break missingId;
      }

      id = R.id.tb_title;
      missingId = "tbTitle";
      TitleBar tbTitle = rootView.findViewById(id);
      if (tbTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, even after
      // all four lookups succeed.
      return new ActivityNewsRemindBinding((ConstraintLayout) rootView, footer, rl, rvNews,
          tbTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
