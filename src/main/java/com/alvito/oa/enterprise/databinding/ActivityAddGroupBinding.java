/*
 * Binds the activity_add_group layout's two form inputs, parent-group selector, title bar and
 * commit text to typed fields. Every instance goes through bind, either directly on an existing
 * tree or via inflate, and bind succeeds only when all five children are found by id. getRoot
 * gives back the LinearLayout that holds them.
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

import cn.com.alvito.template.components.view.FormInputView;
import cn.com.alvito.template.components.view.FormSelectView;

import com.hjq.bar.TitleBar;
import com.alvito.oa.enterprise.R;

public final class ActivityAddGroupBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FormInputView fivGroupName;

  @NonNull
  public final FormInputView fivGroupSortNumber;

  @NonNull
  public final FormSelectView fsvParentGroup;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final TextView tvAddContactGroupCommit;

  /**
   * Private so that no instance can exist unless bind's null checks have passed for every child.
   */
  private ActivityAddGroupBinding(@NonNull LinearLayout rootView,
      @NonNull FormInputView fivGroupName, @NonNull FormInputView fivGroupSortNumber,
      @NonNull FormSelectView fsvParentGroup, @NonNull TitleBar tbTitle,
      @NonNull TextView tvAddContactGroupCommit) {
    this.rootView = rootView;
    this.fivGroupName = fivGroupName;
    this.fivGroupSortNumber = fivGroupSortNumber;
    this.fsvParentGroup = fsvParentGroup;
    this.tbTitle = tbTitle;
    this.tvAddContactGroupCommit = tvAddContactGroupCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added to parent
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddGroupBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups go in this order: name, sort number, parent group, title, commit. The first absent
    // one decides the message; for example, a tree lacking both fsv_parent_group and tb_title
    // reports "fsvParentGroup".
    missingId: {
      id = R.id.fiv_group_name;
      FormInputView fivGroupName = rootView.findViewById(id);
      if (fivGroupName == null) {
        missingId = "fivGroupName";
        break missingId;
      }

      id = R.id.fiv_group_sort_number;
      FormInputView fivGroupSortNumber = rootView.findViewById(id);
      if (fivGroupSortNumber == null) {
        missingId = "fivGroupSortNumber";
        break missingId;
      }

      id = R.id.fsv_parent_group;
      FormSelectView fsvParentGroup = rootView.findViewById(id);
      if (fsvParentGroup == null) {
        missingId = "fsvParentGroup";
        break missingId;
      }

      id = R.id.tb_title;
      TitleBar tbTitle = rootView.findViewById(id);
      if (tbTitle == null) {
        missingId = "tbTitle";
        break missingId;
      }

      id = R.id.tv_add_contact_group_commit;
      TextView tvAddContactGroupCommit = rootView.findViewById(id);
      if (tvAddContactGroupCommit == null) {
        missingId = "tvAddContactGroupCommit";
        break missingId;
      }

      // The cast assumes the bound root is the layout's LinearLayout; binding a view of a
      // different type throws ClassCastException.
      return new ActivityAddGroupBinding((LinearLayout) rootView, fivGroupName, fivGroupSortNumber,
          fsvParentGroup, tbTitle, tvAddContactGroupCommit);
    }
    // Reached only through a break, by which point missingId has been set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
