/*
 * Wraps the meeting-detail layout in an object whose final fields give typed access to thirty-four
 * named child views and the LinearLayout root. Callers get an instance from a static factory.
 * inflate builds the tree from R.layout.activity_meeting_detail and hands it to bind, while bind
 * alone accepts a tree that already exists. bind looks up each field's view by ID in a fixed order
 * and calls the private constructor only after every lookup has returned a view, so each child
 * field of a returned binding is non-null. A missing view ends instead in a NullPointerException
 * naming that field.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.alvito.template.components.view.FormInputView;
import cn.com.alvito.template.components.view.FormSelectView;
import cn.com.alvito.template.components.view.SwitchGroupView;
import cn.com.alvito.template.components.view.TextGroupView;

import com.hjq.bar.TitleBar;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.feature.history.FlowLayout;

/**
 * Holds references and nothing else: it creates no views except through inflate and keeps no state
 * beyond these final fields, so one instance belongs to exactly one view tree.
 */
public final class ActivityMeetingDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, the same object passed to bind; the cast in bind means the layout's
   * top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, it is set once in the constructor and points into the tree
   * returned by getRoot, so it stays valid only as long as that tree is in use.
   */
  @NonNull
  public final EditText etHour;

  @NonNull
  public final EditText etMinute;

  @NonNull
  public final FormInputView fivExplain;

  @NonNull
  public final FormInputView fivMarker;

  @NonNull
  public final FormInputView fivRate;

  @NonNull
  public final FormInputView fivTheme;

  /**
   * FlowLayout comes from the app's own history feature package rather than the framework, so its
   * API is whatever that class defines.
   */
  @NonNull
  public final FlowLayout flWeek;

  @NonNull
  public final FormSelectView fsvCycleEndTime;

  @NonNull
  public final FormSelectView fsvEndTime;

  @NonNull
  public final FormSelectView fsvHost;

  @NonNull
  public final FormSelectView fsvMonth;

  @NonNull
  public final FormSelectView fsvParticipants;

  @NonNull
  public final FormSelectView fsvPlace;

  @NonNull
  public final FormSelectView fsvRate;

  @NonNull
  public final FormSelectView fsvRecorder;

  @NonNull
  public final FormSelectView fsvStartTime;

  @NonNull
  public final FormSelectView fsvType;

  @NonNull
  public final LinearLayout llInfoOperation;

  @NonNull
  public final LinearLayout llOperation;

  @NonNull
  public final LinearLayout llRemind;

  @NonNull
  public final LinearLayout llWeek;

  @NonNull
  public final NestedScrollView nsvLayout;

  @NonNull
  public final RecyclerView rvEnclosure;

  @NonNull
  public final SwitchGroupView sgvCycle;

  @NonNull
  public final SwitchGroupView sgvRemind;

  @NonNull
  public final SwitchGroupView sgvSchedule;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final TextGroupView tgvApplicantDepartment;

  @NonNull
  public final TextGroupView tgvApplicantName;

  @NonNull
  public final TextGroupView tgvEnclosure;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvSave;

  /**
   * Typed only as View, so a caller needing anything beyond View methods must cast it.
   */
  @NonNull
  public final View viewCycle;

  @NonNull
  public final View viewSplit;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument.
   * The parameter order must match the argument order in bind's return statement: many neighbours
   * share a type, such as the ten FormSelectView parameters, so a swapped pair would still compile
   * but bind the wrong views.
   */
  private ActivityMeetingDetailBinding(@NonNull LinearLayout rootView, @NonNull EditText etHour,
      @NonNull EditText etMinute, @NonNull FormInputView fivExplain,
      @NonNull FormInputView fivMarker, @NonNull FormInputView fivRate,
      @NonNull FormInputView fivTheme, @NonNull FlowLayout flWeek,
      @NonNull FormSelectView fsvCycleEndTime, @NonNull FormSelectView fsvEndTime,
      @NonNull FormSelectView fsvHost, @NonNull FormSelectView fsvMonth,
      @NonNull FormSelectView fsvParticipants, @NonNull FormSelectView fsvPlace,
      @NonNull FormSelectView fsvRate, @NonNull FormSelectView fsvRecorder,
      @NonNull FormSelectView fsvStartTime, @NonNull FormSelectView fsvType,
      @NonNull LinearLayout llInfoOperation, @NonNull LinearLayout llOperation,
      @NonNull LinearLayout llRemind, @NonNull LinearLayout llWeek,
      @NonNull NestedScrollView nsvLayout, @NonNull RecyclerView rvEnclosure,
      @NonNull SwitchGroupView sgvCycle, @NonNull SwitchGroupView sgvRemind,
      @NonNull SwitchGroupView sgvSchedule, @NonNull TitleBar tbTitle,
      @NonNull TextGroupView tgvApplicantDepartment, @NonNull TextGroupView tgvApplicantName,
      @NonNull TextGroupView tgvEnclosure, @NonNull TextView tvCommit, @NonNull TextView tvSave,
      @NonNull View viewCycle, @NonNull View viewSplit) {
    this.rootView = rootView;
    this.etHour = etHour;
    this.etMinute = etMinute;
    this.fivExplain = fivExplain;
    this.fivMarker = fivMarker;
    this.fivRate = fivRate;
    this.fivTheme = fivTheme;
    this.flWeek = flWeek;
    this.fsvCycleEndTime = fsvCycleEndTime;
    this.fsvEndTime = fsvEndTime;
    this.fsvHost = fsvHost;
    this.fsvMonth = fsvMonth;
    this.fsvParticipants = fsvParticipants;
    this.fsvPlace = fsvPlace;
    this.fsvRate = fsvRate;
    this.fsvRecorder = fsvRecorder;
    this.fsvStartTime = fsvStartTime;
    this.fsvType = fsvType;
    this.llInfoOperation = llInfoOperation;
    this.llOperation = llOperation;
    this.llRemind = llRemind;
    this.llWeek = llWeek;
    this.nsvLayout = nsvLayout;
    this.rvEnclosure = rvEnclosure;
    this.sgvCycle = sgvCycle;
    this.sgvRemind = sgvRemind;
    this.sgvSchedule = sgvSchedule;
    this.tbTitle = tbTitle;
    this.tgvApplicantDepartment = tgvApplicantDepartment;
    this.tgvApplicantName = tgvApplicantName;
    this.tgvEnclosure = tgvEnclosure;
    this.tvCommit = tvCommit;
    this.tvSave = tvSave;
    this.viewCycle = viewCycle;
    this.viewSplit = viewSplit;
  }

  /**
   * Satisfies ViewBinding with the narrower LinearLayout return type; it returns the exact view
   * handed to bind, so it can go straight to setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach; with a null parent, LayoutInflater does
   * not turn the root's layout attributes into LayoutParams.
   */
  @NonNull
  public static ActivityMeetingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView
   * would otherwise throw a NullPointerException.
   */
  @NonNull
  public static ActivityMeetingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so LayoutInflater uses parent only to build the root's LayoutParams and
    // returns the root itself; with true it would return parent, and bind would then search the
    // wrong view.
    View root = inflater.inflate(R.layout.activity_meeting_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a lookup fails the root has already been added to
    // parent when the exception propagates.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all thirty-four IDs; findViewById searches the view and
   * its descendants, and extra views in the tree are ignored.
   */
  @NonNull
  public static ActivityMeetingDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so the first missing view can be reported.
    String missingId;
    // Labelled block: a failed lookup breaks out past the return to the throw below, so at most
    // one lookup fails per call and later ones are never attempted. Example: if et_hour is found
    // but et_minute is not, missingId still holds "etMinute" at the break and the message reads
    // "Missing required view with ID: etMinute".
    missingId: {
      // The recorded string is the Java field name, not the resource name: "etHour" stands for
      // R.id.et_hour, so searching the layout file needs the snake_case form.
      missingId = "etHour";
      EditText etHour = rootView.findViewById(R.id.et_hour);
      if (etHour == null) {
        break missingId;
      }

      missingId = "etMinute";
      EditText etMinute = rootView.findViewById(R.id.et_minute);
      if (etMinute == null) {
        break missingId;
      }

      missingId = "fivExplain";
      FormInputView fivExplain = rootView.findViewById(R.id.fiv_explain);
      if (fivExplain == null) {
        break missingId;
      }

      missingId = "fivMarker";
      FormInputView fivMarker = rootView.findViewById(R.id.fiv_marker);
      if (fivMarker == null) {
        break missingId;
      }

      missingId = "fivRate";
      FormInputView fivRate = rootView.findViewById(R.id.fiv_rate);
      if (fivRate == null) {
        break missingId;
      }

      missingId = "fivTheme";
      FormInputView fivTheme = rootView.findViewById(R.id.fiv_theme);
      if (fivTheme == null) {
        break missingId;
      }

      missingId = "flWeek";
      FlowLayout flWeek = rootView.findViewById(R.id.fl_week);
      if (flWeek == null) {
        break missingId;
      }

      // With several views absent, only the earliest in this lookup order is reported, so fixing
      // one ID can reveal the next missing one on the following run.
      missingId = "fsvCycleEndTime";
      FormSelectView fsvCycleEndTime = rootView.findViewById(R.id.fsv_cycle_end_time);
      if (fsvCycleEndTime == null) {
        break missingId;
      }

      missingId = "fsvEndTime";
      FormSelectView fsvEndTime = rootView.findViewById(R.id.fsv_end_time);
      if (fsvEndTime == null) {
        break missingId;
      }

      missingId = "fsvHost";
      FormSelectView fsvHost = rootView.findViewById(R.id.fsv_host);
      if (fsvHost == null) {
        break missingId;
      }

      missingId = "fsvMonth";
      FormSelectView fsvMonth = rootView.findViewById(R.id.fsv_month);
      if (fsvMonth == null) {
        break missingId;
      }

      missingId = "fsvParticipants";
      FormSelectView fsvParticipants = rootView.findViewById(R.id.fsv_participants);
      if (fsvParticipants == null) {
        break missingId;
      }

      missingId = "fsvPlace";
      FormSelectView fsvPlace = rootView.findViewById(R.id.fsv_place);
      if (fsvPlace == null) {
        break missingId;
      }

      missingId = "fsvRate";
      FormSelectView fsvRate = rootView.findViewById(R.id.fsv_rate);
      if (fsvRate == null) {
        break missingId;
      }

      missingId = "fsvRecorder";
      FormSelectView fsvRecorder = rootView.findViewById(R.id.fsv_recorder);
      if (fsvRecorder == null) {
        break missingId;
      }

      missingId = "fsvStartTime";
      FormSelectView fsvStartTime = rootView.findViewById(R.id.fsv_start_time);
      if (fsvStartTime == null) {
        break missingId;
      }

      missingId = "fsvType";
      FormSelectView fsvType = rootView.findViewById(R.id.fsv_type);
      if (fsvType == null) {
        break missingId;
      }

      missingId = "llInfoOperation";
      LinearLayout llInfoOperation = rootView.findViewById(R.id.ll_info_operation);
      if (llInfoOperation == null) {
        break missingId;
      }

      missingId = "llOperation";
      LinearLayout llOperation = rootView.findViewById(R.id.ll_operation);
      if (llOperation == null) {
        break missingId;
      }

      missingId = "llRemind";
      LinearLayout llRemind = rootView.findViewById(R.id.ll_remind);
      if (llRemind == null) {
        break missingId;
      }

      missingId = "llWeek";
      LinearLayout llWeek = rootView.findViewById(R.id.ll_week);
      if (llWeek == null) {
        break missingId;
      }

      missingId = "nsvLayout";
      NestedScrollView nsvLayout = rootView.findViewById(R.id.nsv_layout);
      if (nsvLayout == null) {
        break missingId;
      }

      missingId = "rvEnclosure";
      RecyclerView rvEnclosure = rootView.findViewById(R.id.rv_enclosure);
      if (rvEnclosure == null) {
        break missingId;
      }

      missingId = "sgvCycle";
      SwitchGroupView sgvCycle = rootView.findViewById(R.id.sgv_cycle);
      if (sgvCycle == null) {
        break missingId;
      }

      missingId = "sgvRemind";
      SwitchGroupView sgvRemind = rootView.findViewById(R.id.sgv_remind);
      if (sgvRemind == null) {
        break missingId;
      }

      missingId = "sgvSchedule";
      SwitchGroupView sgvSchedule = rootView.findViewById(R.id.sgv_schedule);
      if (sgvSchedule == null) {
        break missingId;
      }

      missingId = "tbTitle";
      TitleBar tbTitle = rootView.findViewById(R.id.tb_title);
      if (tbTitle == null) {
        break missingId;
      }

      missingId = "tgvApplicantDepartment";
      TextGroupView tgvApplicantDepartment = rootView.findViewById(R.id.tgv_applicant_department);
      if (tgvApplicantDepartment == null) {
        break missingId;
      }

      missingId = "tgvApplicantName";
      TextGroupView tgvApplicantName = rootView.findViewById(R.id.tgv_applicant_name);
      if (tgvApplicantName == null) {
        break missingId;
      }

      missingId = "tgvEnclosure";
      TextGroupView tgvEnclosure = rootView.findViewById(R.id.tgv_enclosure);
      if (tgvEnclosure == null) {
        break missingId;
      }

      missingId = "tvCommit";
      TextView tvCommit = rootView.findViewById(R.id.tv_commit);
      if (tvCommit == null) {
        break missingId;
      }

      missingId = "tvSave";
      TextView tvSave = rootView.findViewById(R.id.tv_save);
      if (tvSave == null) {
        break missingId;
      }

      missingId = "viewCycle";
      View viewCycle = rootView.findViewById(R.id.view_cycle);
      if (viewCycle == null) {
        break missingId;
      }

      missingId = "viewSplit";
      View viewSplit = rootView.findViewById(R.id.view_split);
      if (viewSplit == null) {
        break missingId;
      }

      // Reached only when all thirty-four lookups returned non-null. The cast of rootView comes
      // last, so a layout with a non-LinearLayout top element fails with ClassCastException only
      // when every ID was present.
      return new ActivityMeetingDetailBinding((LinearLayout) rootView, etHour, etMinute, fivExplain,
          fivMarker, fivRate, fivTheme, flWeek, fsvCycleEndTime, fsvEndTime, fsvHost, fsvMonth,
          fsvParticipants, fsvPlace, fsvRate, fsvRecorder, fsvStartTime, fsvType, llInfoOperation,
          llOperation, llRemind, llWeek, nsvLayout, rvEnclosure, sgvCycle, sgvRemind, sgvSchedule,
          tbTitle, tgvApplicantDepartment, tgvApplicantName, tgvEnclosure, tvCommit, tvSave,
          viewCycle, viewSplit);
    }
    // Reached only through a break. The exception type is NullPointerException although nothing
    // was dereferenced, so a caller that catches by type must catch that.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
