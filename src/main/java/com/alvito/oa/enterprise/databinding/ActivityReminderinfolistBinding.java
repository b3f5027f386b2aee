/*
 * Wraps the activity_reminderinfolist layout so callers reach its list, refresh container and
 * title bar through typed final fields. Both inflate overloads build the view tree and pass it to
 * bind, which finds each child by ID, casts the root and constructs the holder. bind also accepts
 * a tree inflated elsewhere. A missing child aborts construction, so a built instance never holds
 * a null view.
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

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alvito.oa.enterprise.R;

public final class ActivityReminderinfolistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout smart;

  @NonNull
  public final TitleBar tbTitle;

  private ActivityReminderinfolistBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mRecyclerView, @NonNull SmartRefreshLayout smart,
      @NonNull TitleBar tbTitle) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.smart = smart;
    this.tbTitle = tbTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReminderinfolistBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout params and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReminderinfolistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never handed to the inflater, because with attach set it would return the
    // parent, and bind needs the layout root itself.
    View root = inflater.inflate(R.layout.activity_reminderinfolist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReminderinfolistBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a failed lookup reports which view is missing.
    String missingId;
    missingId: {
      missingId = "mRecyclerView";
      RecyclerView mRecyclerView = rootView.findViewById(R.id.mRecyclerView);
      if (mRecyclerView == null) {
        break missingId;
      }

      missingId = "smart";
      SmartRefreshLayout smart = rootView.findViewById(R.id.smart);
      if (smart == null) {
        break missingId;
      }

      missingId = "tbTitle";
      TitleBar tbTitle = rootView.findViewById(R.id.tb_title);
      if (tbTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, such as a tree
      // inflated from a different layout.
      return new ActivityReminderinfolistBinding((LinearLayout) rootView, mRecyclerView, smart,
          tbTitle);
    }
    // Reached only via break: if mRecyclerView is found but smart is not, the message ends with
    // smart and tbTitle is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
