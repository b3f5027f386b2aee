/*
 * Holds typed references to the schedule detail layout's views so that callers read them as fields
 * instead of looking them up again and again. Control runs one way: either inflate overload loads
 * R.layout.activity_schedule_detail, attaches it to a parent if asked, and hands the root to bind.
 * bind finds each child by ID and calls the private constructor only after every lookup has
 * succeeded. So no binding object can exist with a missing view: a layout that lacks an ID fails
 * in bind with a NullPointerException naming the field. Instances keep no state beyond these final
 * references.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import cn.com.alvito.template.components.view.FormInputView;
import cn.com.alvito.template.components.view.FormSelectView;

import com.hjq.bar.TitleBar;
import com.alvito.oa.enterprise.R;

/**
 * Implements ViewBinding so that generic code can get the layout root through getRoot without
 * knowing the concrete view types held here.
 */
public final class ActivityScheduleDetailBinding implements ViewBinding {
  /**
   * The outermost view of the layout. It is typed LinearLayout because bind casts the view it
   * receives to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two checkboxes map to R.id.cb_sms_remind and R.id.cb_system_remind. Like every public
   * field here they are final, so they keep pointing at the views found when bind ran.
   */
  @NonNull
  public final CheckBox cbSmsRemind;

  @NonNull
  public final CheckBox cbSystemRemind;

  /**
   * The FormInputView and FormSelectView fields come from the template components library. bind
   * resolves them through the generic findViewById, so the layout must declare views of these
   * classes or their subclasses.
   */
  @NonNull
  public final FormInputView fivScheduleContent;

  @NonNull
  public final FormInputView fivScheduleTitle;

  @NonNull
  public final FormSelectView fsvScheduleBelong;

  @NonNull
  public final FormSelectView fsvScheduleEndTime;

  @NonNull
  public final FormSelectView fsvScheduleRemind;

  @NonNull
  public final FormSelectView fsvScheduleRepeat;

  @NonNull
  public final FormSelectView fsvScheduleStartTime;

  @NonNull
  public final FormSelectView fsvScheduleType;

  @NonNull
  public final ImageView ivRepeatEndTime;

  @NonNull
  public final ImageView ivScopeCustomize;

  @NonNull
  public final LinearLayout llOperate;

  @NonNull
  public final LinearLayout llScheduleRemindType;

  @NonNull
  public final LinearLayout llScheduleRepeatType;

  @NonNull
  public final LinearLayout llScopeCustomize;

  /**
   * Typed as the androidx NestedScrollView, so the element for R.id.nsv_layout must be of that
   * class, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final NestedScrollView nsvLayout;

  /**
   * The six radio buttons are held alongside their groups rgRepeatType and rgScheduleScope, so a
   * single button can be read or set directly as well as through its group.
   */
  @NonNull
  public final RadioButton rbRepeatEndTime;

  @NonNull
  public final RadioButton rbRepeatForever;

  @NonNull
  public final RadioButton rbScopeCustomize;

  @NonNull
  public final RadioButton rbScopeDepartment;

  @NonNull
  public final RadioButton rbScopePrivate;

  @NonNull
  public final RadioButton rbScopePublic;

  @NonNull
  public final RadioGroup rgRepeatType;

  @NonNull
  public final RadioGroup rgScheduleScope;

  /**
   * Typed as the AppCompat SwitchCompat, so the element for R.id.switch_all_day must be that class
   * and not the platform Switch.
   */
  @NonNull
  public final SwitchCompat switchAllDay;

  /**
   * TitleBar comes from the com.hjq.bar library. Its ID, tb_title, is also looked up by the list
   * and share bindings.
   */
  @NonNull
  public final TitleBar tbTitle;

  /**
   * tvDelete, tvEdit and tvScheduleCommit are plain TextViews. This class registers no listeners,
   * so the caller must attach any click behaviour.
   */
  @NonNull
  public final TextView tvAllDay;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvRepeatEndTime;

  @NonNull
  public final TextView tvScheduleCommit;

  @NonNull
  public final TextView tvScheduleScope;

  @NonNull
  public final TextView tvScopeCustomize;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check.
   */
  private ActivityScheduleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbSmsRemind, @NonNull CheckBox cbSystemRemind,
      @NonNull FormInputView fivScheduleContent, @NonNull FormInputView fivScheduleTitle,
      @NonNull FormSelectView fsvScheduleBelong, @NonNull FormSelectView fsvScheduleEndTime,
      @NonNull FormSelectView fsvScheduleRemind, @NonNull FormSelectView fsvScheduleRepeat,
      @NonNull FormSelectView fsvScheduleStartTime, @NonNull FormSelectView fsvScheduleType,
      @NonNull ImageView ivRepeatEndTime, @NonNull ImageView ivScopeCustomize,
      @NonNull LinearLayout llOperate, @NonNull LinearLayout llScheduleRemindType,
      @NonNull LinearLayout llScheduleRepeatType, @NonNull LinearLayout llScopeCustomize,
      @NonNull NestedScrollView nsvLayout, @NonNull RadioButton rbRepeatEndTime,
      @NonNull RadioButton rbRepeatForever, @NonNull RadioButton rbScopeCustomize,
      @NonNull RadioButton rbScopeDepartment, @NonNull RadioButton rbScopePrivate,
      @NonNull RadioButton rbScopePublic, @NonNull RadioGroup rgRepeatType,
      @NonNull RadioGroup rgScheduleScope, @NonNull SwitchCompat switchAllDay,
      @NonNull TitleBar tbTitle, @NonNull TextView tvAllDay, @NonNull TextView tvDelete,
      @NonNull TextView tvEdit, @NonNull TextView tvRepeatEndTime,
      @NonNull TextView tvScheduleCommit, @NonNull TextView tvScheduleScope,
      @NonNull TextView tvScopeCustomize) {
    // The assignments only copy references; no view is touched or configured here.
    this.rootView = rootView;
    this.cbSmsRemind = cbSmsRemind;
    this.cbSystemRemind = cbSystemRemind;
    this.fivScheduleContent = fivScheduleContent;
    this.fivScheduleTitle = fivScheduleTitle;
    this.fsvScheduleBelong = fsvScheduleBelong;
    this.fsvScheduleEndTime = fsvScheduleEndTime;
    this.fsvScheduleRemind = fsvScheduleRemind;
    this.fsvScheduleRepeat = fsvScheduleRepeat;
    this.fsvScheduleStartTime = fsvScheduleStartTime;
    this.fsvScheduleType = fsvScheduleType;
    this.ivRepeatEndTime = ivRepeatEndTime;
    this.ivScopeCustomize = ivScopeCustomize;
    this.llOperate = llOperate;
    this.llScheduleRemindType = llScheduleRemindType;
    this.llScheduleRepeatType = llScheduleRepeatType;
    this.llScopeCustomize = llScopeCustomize;
    this.nsvLayout = nsvLayout;
    this.rbRepeatEndTime = rbRepeatEndTime;
    this.rbRepeatForever = rbRepeatForever;
    this.rbScopeCustomize = rbScopeCustomize;
    this.rbScopeDepartment = rbScopeDepartment;
    this.rbScopePrivate = rbScopePrivate;
    this.rbScopePublic = rbScopePublic;
    this.rgRepeatType = rgRepeatType;
    this.rgScheduleScope = rgScheduleScope;
    this.switchAllDay = switchAllDay;
    this.tbTitle = tbTitle;
    this.tvAllDay = tvAllDay;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvRepeatEndTime = tvRepeatEndTime;
    this.tvScheduleCommit = tvScheduleCommit;
    this.tvScheduleScope = tvScheduleScope;
    this.tvScopeCustomize = tvScopeCustomize;
  }

  /**
   * Returns the same LinearLayout that was given to bind; this is the view a caller places on
   * screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent and
   * stays detached until the caller places it.
   */
  @NonNull
  public static ActivityScheduleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root. With true it
    // would return parent, and bind would then search and cast the parent instead.
    View root = inflater.inflate(R.layout.activity_schedule_detail, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView throws a
    // NullPointerException after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attachment, so a missing view still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Can also be called directly on a view inflated elsewhere, as long as that view is a
   * LinearLayout that contains all the required IDs. Each call does one subtree search per field.
   */
  @NonNull
  public static ActivityScheduleDetailBinding bind(@NonNull View rootView) {
    // Each lookup records the name of the view it needs; a missing view breaks out with that name.
    String missingId;
    // The labeled block lets any failed check jump straight to the throw below, while a full pass
    // ends in the return. So the throw is reached only by a break.
    missingId: {
      // Checks run in the order written, which follows the field names alphabetically, not their
      // position in the layout. If cb_system_remind and tv_edit were both absent, only
      // "cbSystemRemind" would be reported.
      missingId = "cbSmsRemind";
      // findViewById searches rootView itself and all its descendants. The result is cast to
      // CheckBox on assignment, so a view of another class under this ID raises ClassCastException
      // instead of taking the null path.
      CheckBox cbSmsRemind = rootView.findViewById(R.id.cb_sms_remind);
      if (cbSmsRemind == null) {
        break missingId;
      }

      missingId = "cbSystemRemind";
      CheckBox cbSystemRemind = rootView.findViewById(R.id.cb_system_remind);
      if (cbSystemRemind == null) {
        break missingId;
      }

      missingId = "fivScheduleContent";
      FormInputView fivScheduleContent = rootView.findViewById(R.id.fiv_schedule_content);
      if (fivScheduleContent == null) {
        break missingId;
      }

      missingId = "fivScheduleTitle";
      FormInputView fivScheduleTitle = rootView.findViewById(R.id.fiv_schedule_title);
      if (fivScheduleTitle == null) {
        break missingId;
      }

      missingId = "fsvScheduleBelong";
      FormSelectView fsvScheduleBelong = rootView.findViewById(R.id.fsv_schedule_belong);
      if (fsvScheduleBelong == null) {
        break missingId;
      }

      missingId = "fsvScheduleEndTime";
      FormSelectView fsvScheduleEndTime = rootView.findViewById(R.id.fsv_schedule_end_time);
      if (fsvScheduleEndTime == null) {
        break missingId;
      }

      missingId = "fsvScheduleRemind";
      FormSelectView fsvScheduleRemind = rootView.findViewById(R.id.fsv_schedule_remind);
      if (fsvScheduleRemind == null) {
        break missingId;
      }

      missingId = "fsvScheduleRepeat";
      FormSelectView fsvScheduleRepeat = rootView.findViewById(R.id.fsv_schedule_repeat);
      if (fsvScheduleRepeat == null) {
        break missingId;
      }

      missingId = "fsvScheduleStartTime";
      // Start time is checked after end time, remind and repeat only because of name order. The
      // order decides nothing except which missing name is reported first.
      FormSelectView fsvScheduleStartTime = rootView.findViewById(R.id.fsv_schedule_start_time);
      if (fsvScheduleStartTime == null) {
        break missingId;
      }

      missingId = "fsvScheduleType";
      FormSelectView fsvScheduleType = rootView.findViewById(R.id.fsv_schedule_type);
      if (fsvScheduleType == null) {
        break missingId;
      }

      missingId = "ivRepeatEndTime";
      ImageView ivRepeatEndTime = rootView.findViewById(R.id.iv_repeat_end_time);
      if (ivRepeatEndTime == null) {
        break missingId;
      }

      missingId = "ivScopeCustomize";
      ImageView ivScopeCustomize = rootView.findViewById(R.id.iv_scope_customize);
      if (ivScopeCustomize == null) {
        break missingId;
      }

      missingId = "llOperate";
      LinearLayout llOperate = rootView.findViewById(R.id.ll_operate);
      if (llOperate == null) {
        break missingId;
      }

      missingId = "llScheduleRemindType";
      LinearLayout llScheduleRemindType = rootView.findViewById(R.id.ll_schedule_remind_type);
      if (llScheduleRemindType == null) {
        break missingId;
      }

      missingId = "llScheduleRepeatType";
      LinearLayout llScheduleRepeatType = rootView.findViewById(R.id.ll_schedule_repeat_type);
      if (llScheduleRepeatType == null) {
        break missingId;
      }

      missingId = "llScopeCustomize";
      LinearLayout llScopeCustomize = rootView.findViewById(R.id.ll_scope_customize);
      if (llScopeCustomize == null) {
        break missingId;
      }

      missingId = "nsvLayout";
      NestedScrollView nsvLayout = rootView.findViewById(R.id.nsv_layout);
      if (nsvLayout == null) {
        break missingId;
      }

      missingId = "rbRepeatEndTime";
      RadioButton rbRepeatEndTime = rootView.findViewById(R.id.rb_repeat_end_time);
      if (rbRepeatEndTime == null) {
        break missingId;
      }

      missingId = "rbRepeatForever";
      RadioButton rbRepeatForever = rootView.findViewById(R.id.rb_repeat_forever);
      if (rbRepeatForever == null) {
        break missingId;
      }

      missingId = "rbScopeCustomize";
      RadioButton rbScopeCustomize = rootView.findViewById(R.id.rb_scope_customize);
      if (rbScopeCustomize == null) {
        break missingId;
      }

      missingId = "rbScopeDepartment";
      RadioButton rbScopeDepartment = rootView.findViewById(R.id.rb_scope_department);
      if (rbScopeDepartment == null) {
        break missingId;
      }

      missingId = "rbScopePrivate";
      RadioButton rbScopePrivate = rootView.findViewById(R.id.rb_scope_private);
      if (rbScopePrivate == null) {
        break missingId;
      }

      missingId = "rbScopePublic";
      RadioButton rbScopePublic = rootView.findViewById(R.id.rb_scope_public);
      if (rbScopePublic == null) {
        break missingId;
      }

      missingId = "rgRepeatType";
      RadioGroup rgRepeatType = rootView.findViewById(R.id.rg_repeat_type);
      if (rgRepeatType == null) {
        break missingId;
      }

      missingId = "rgScheduleScope";
      RadioGroup rgScheduleScope = rootView.findViewById(R.id.rg_schedule_scope);
      if (rgScheduleScope == null) {
        break missingId;
      }

      missingId = "switchAllDay";
      SwitchCompat switchAllDay = rootView.findViewById(R.id.switch_all_day);
      if (switchAllDay == null) {
        break missingId;
      }

      missingId = "tbTitle";
      // The search stays inside rootView's subtree, so a tb_title view from the list or share
      // layout elsewhere in the window is not picked up.
      TitleBar tbTitle = rootView.findViewById(R.id.tb_title);
      if (tbTitle == null) {
        break missingId;
      }

      missingId = "tvAllDay";
      TextView tvAllDay = rootView.findViewById(R.id.tv_all_day);
      if (tvAllDay == null) {
        break missingId;
      }

      missingId = "tvDelete";
      TextView tvDelete = rootView.findViewById(R.id.tv_delete);
      if (tvDelete == null) {
        break missingId;
      }

      missingId = "tvEdit";
      TextView tvEdit = rootView.findViewById(R.id.tv_edit);
      if (tvEdit == null) {
        break missingId;
      }

      missingId = "tvRepeatEndTime";
      TextView tvRepeatEndTime = rootView.findViewById(R.id.tv_repeat_end_time);
      if (tvRepeatEndTime == null) {
        break missingId;
      }

      missingId = "tvScheduleCommit";
      TextView tvScheduleCommit = rootView.findViewById(R.id.tv_schedule_commit);
      if (tvScheduleCommit == null) {
        break missingId;
      }

      missingId = "tvScheduleScope";
      TextView tvScheduleScope = rootView.findViewById(R.id.tv_schedule_scope);
      if (tvScheduleScope == null) {
        break missingId;
      }

      missingId = "tvScopeCustomize";
      TextView tvScopeCustomize = rootView.findViewById(R.id.tv_scope_customize);
      if (tvScopeCustomize == null) {
        break missingId;
      }

      // The cast happens only after every lookup has passed, so a root of another class still has
      // every child checked before it fails with ClassCastException.
      return new ActivityScheduleDetailBinding((LinearLayout) rootView, cbSmsRemind, cbSystemRemind,
          fivScheduleContent, fivScheduleTitle, fsvScheduleBelong, fsvScheduleEndTime,
          fsvScheduleRemind, fsvScheduleRepeat, fsvScheduleStartTime, fsvScheduleType,
          ivRepeatEndTime, ivScopeCustomize, llOperate, llScheduleRemindType,
          llScheduleRepeatType, llScopeCustomize, nsvLayout, rbRepeatEndTime, rbRepeatForever,
          rbScopeCustomize, rbScopeDepartment, rbScopePrivate, rbScopePublic, rgRepeatType,
          rgScheduleScope, switchAllDay, tbTitle, tvAllDay, tvDelete, tvEdit, tvRepeatEndTime,
          tvScheduleCommit, tvScheduleScope, tvScopeCustomize);
    }
    // missingId is assigned before every check, so here it always names the field whose lookup
    // returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
