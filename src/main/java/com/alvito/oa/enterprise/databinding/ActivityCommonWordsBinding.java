/*
 * Binds the activity_common_words layout: an EditText, a SmartRefreshLayout, a RecyclerView, a
 * TitleBar and a TextView under a root LinearLayout. Both inflate overloads end in bind, which
 * resolves the five views by ID, stops at the first one that is absent, and otherwise passes them
 * all to the private constructor. The resulting references are final and point into the one tree
 * that was bound.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alvito.oa.enterprise.R;

public final class ActivityCommonWordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final SmartRefreshLayout rl;

  @NonNull
  public final RecyclerView rvMine;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final TextView tvCommit;

  private ActivityCommonWordsBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull SmartRefreshLayout rl, @NonNull RecyclerView rvMine, @NonNull TitleBar tbTitle,
      @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.rl = rl;
    this.rvMine = rvMine;
    this.tbTitle = tbTitle;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated layout itself; with a parent given,
    // that parent only lends layout params until addView below attaches the view.
    View root = inflater.inflate(R.layout.activity_common_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonWordsBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is overwritten before each lookup, so on a break it carries the field name of the
    // lookup that failed; with et_input present but rl absent it reads "rl".
    missingId: {
      missingId = "etInput";
      EditText etInput = rootView.findViewById(R.id.et_input);
      if (etInput == null) {
        break missingId;
      }

      missingId = "rl";
      // findViewById searches only rootView and its descendants, so the R.id.rl and R.id.tb_title
      // IDs used by other layouts do not clash with the lookups here.
      SmartRefreshLayout rl = rootView.findViewById(R.id.rl);
      if (rl == null) {
        break missingId;
      }

      missingId = "rvMine";
      RecyclerView rvMine = rootView.findViewById(R.id.rv_mine);
      if (rvMine == null) {
        break missingId;
      }

      missingId = "tbTitle";
      TitleBar tbTitle = rootView.findViewById(R.id.tb_title);
      if (tbTitle == null) {
        break missingId;
      }

      missingId = "tvCommit";
      TextView tvCommit = rootView.findViewById(R.id.tv_commit);
      if (tvCommit == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null, which is why every field can be
      // marked NonNull.
      return new ActivityCommonWordsBinding((LinearLayout) rootView, etInput, rl, rvMine, tbTitle,
          tvCommit);
    }
    // NullPointerException is thrown with the field name, e.g. "Missing required view with ID:
    // tvCommit" when only tv_commit is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
