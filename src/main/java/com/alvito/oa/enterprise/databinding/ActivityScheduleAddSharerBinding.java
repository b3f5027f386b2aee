/*
 * Wraps the activity_schedule_add_sharer layout, giving typed access to its people-selection
 * views, its scope choice controls and its title bar. inflate creates the tree and delegates to
 * bind, which resolves all six children in a fixed order, casts the root to LinearLayout and
 * builds an immutable holder. If any child is absent, bind throws before an instance exists, so
 * every exposed reference is non-null for the life of the object.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.alvito.oa.enterprise.R;

public final class ActivityScheduleAddSharerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelectPeople;

  @NonNull
  public final RadioButton rbCreateAndEdit;

  @NonNull
  public final RadioButton rbView;

  @NonNull
  public final RadioGroup rgScope;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final TextView tvSelectPeople;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityScheduleAddSharerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelectPeople, @NonNull RadioButton rbCreateAndEdit,
      @NonNull RadioButton rbView, @NonNull RadioGroup rgScope, @NonNull TitleBar tbTitle,
      @NonNull TextView tvSelectPeople) {
    this.rootView = rootView;
    this.ivSelectPeople = ivSelectPeople;
    this.rbCreateAndEdit = rbCreateAndEdit;
    this.rbView = rbView;
    this.rgScope = rgScope;
    this.tbTitle = tbTitle;
    this.tvSelectPeople = tvSelectPeople;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleAddSharerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleAddSharerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the tree is added to parent afterwards, so
    // bind still receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_schedule_add_sharer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleAddSharerBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a failed lookup reports which view is missing.
    String missingId;
    missingId: {
      missingId = "ivSelectPeople";
      ImageView ivSelectPeople = rootView.findViewById(R.id.iv_select_people);
      if (ivSelectPeople == null) {
        break missingId;
      }

      missingId = "rbCreateAndEdit";
      // Each radio button is searched from the root, not through rgScope, so each one is checked
      // for presence on its own.
      RadioButton rbCreateAndEdit = rootView.findViewById(R.id.rb_create_and_edit);
      if (rbCreateAndEdit == null) {
        break missingId;
      }

      missingId = "rbView";
      RadioButton rbView = rootView.findViewById(R.id.rb_view);
      if (rbView == null) {
        break missingId;
      }

      missingId = "rgScope";
      RadioGroup rgScope = rootView.findViewById(R.id.rg_scope);
      if (rgScope == null) {
        break missingId;
      }

      missingId = "tbTitle";
      TitleBar tbTitle = rootView.findViewById(R.id.tb_title);
      if (tbTitle == null) {
        break missingId;
      }

      missingId = "tvSelectPeople";
      TextView tvSelectPeople = rootView.findViewById(R.id.tv_select_people);
      if (tvSelectPeople == null) {
        break missingId;
      }

      // With all six views found, the root is cast here; a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view exception.
      return new ActivityScheduleAddSharerBinding((LinearLayout) rootView, ivSelectPeople,
          rbCreateAndEdit, rbView, rgScope, tbTitle, tvSelectPeople);
    }
    // The message carries the field name, not the resource name: a missing R.id.tb_title is
    // reported as tbTitle, after the four earlier lookups have already succeeded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
