/*
 * Binds the fragment_contarct_pending_submit layout: a SmartRefreshLayout, a content RecyclerView
 * and a reminder-all text inside a LinearLayout root. Each inflate overload ends in bind, which
 * searches the tree for the three ids in declaration order and builds the binding from them. The
 * private constructor only stores references and all checking happens in bind, so bind is the
 * single entry point behind the non-null annotations on the public fields.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alvito.oa.enterprise.R;

  public final class FragmentContarctPendingSubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout rl;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvReminderAll;

  private FragmentContarctPendingSubmitBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout rl, @NonNull RecyclerView rvContent,
      @NonNull TextView tvReminderAll) {
    this.rootView = rootView;
    this.rl = rl;
    this.rvContent = rvContent;
    this.tvReminderAll = tvReminderAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContarctPendingSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no container is consulted, so the root's own
    // layout params are left unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContarctPendingSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contarct_pending_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContarctPendingSubmitBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing names the error.
    int id;
    String missingId;
    missingId: {
      // Here the refresh layout is a child looked up by id while the root is a LinearLayout,
      // unlike the car-approve binding, whose root itself is a SmartRefreshLayout.
      id = R.id.rl;
      missingId = "rl";
      SmartRefreshLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rv_content;
      missingId = "rvContent";
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_reminder_all;
      missingId = "tvReminderAll";
      TextView tvReminderAll = rootView.findViewById(id);
      if (tvReminderAll == null) {
        break missingId;
      }

      return new FragmentContarctPendingSubmitBinding((LinearLayout) rootView, rl, rvContent,
          tvReminderAll);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
