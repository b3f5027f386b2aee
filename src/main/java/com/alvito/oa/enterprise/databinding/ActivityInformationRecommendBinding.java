/*
 * Gives typed references to the views of the activity_information_recommend layout, so callers
 * reach them without repeated lookups. A caller gets an instance from inflate, which inflates the
 * layout and hands the new root to bind, or calls bind directly on a root it already has. bind
 * resolves six child views by resource ID and either returns a binding or throws, so once
 * construction succeeds every public field is non-null.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.alvito.template.components.view.FormInputView;
import cn.com.alvito.template.components.view.FormSelectView;

import com.hjq.bar.TitleBar;
import com.alvito.oa.enterprise.R;

public final class ActivityInformationRecommendBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, which returns it as a LinearLayout
   * because bind casts it to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbNote;

  @NonNull
  public final CheckBox cbSystem;

  @NonNull
  public final FormInputView fivReason;

  @NonNull
  public final FormSelectView fsvRecommend;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final TextView tvOk;

  private ActivityInformationRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbNote, @NonNull CheckBox cbSystem, @NonNull FormInputView fivReason,
      @NonNull FormSelectView fsvRecommend, @NonNull TitleBar tbTitle, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.cbNote = cbNote;
    this.cbSystem = cbSystem;
    this.fivReason = fivReason;
    this.fsvRecommend = fsvRecommend;
    this.tbTitle = tbTitle;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInformationRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no layout parameters from a container and is
    // not attached anywhere; the caller must place getRoot() in the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInformationRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false, so the parent only supplies layout parameters and
    // inflate returns the layout's own root, which is what bind needs. If attachToParent is true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_information_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInformationRecommendBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its field name.
    int id;
    String missingId;
    // Any failed lookup breaks out of this labeled block straight to the throw. For example, if
    // cb_note is found but cb_system is not, missingId is left as cbSystem and the remaining four
    // lookups never run.
    missingId: {
      id = R.id.cb_note;
      missingId = "cbNote";
      CheckBox cbNote = rootView.findViewById(id);
      if (cbNote == null) {
        break missingId;
      }

      id = R.id.cb_system;
      missingId = "cbSystem";
      CheckBox cbSystem = rootView.findViewById(id);
      if (cbSystem == null) {
        break missingId;
      }

      id = R.id.fiv_reason;
      missingId = "fivReason";
      FormInputView fivReason = rootView.findViewById(id);
      if (fivReason == null) {
        break missingId;
      }

      id = R.id.fsv_recommend;
      missingId = "fsvRecommend";
      FormSelectView fsvRecommend = rootView.findViewById(id);
      if (fsvRecommend == null) {
        break missingId;
      }

      id = R.id.tb_title;
      missingId = "tbTitle";
      TitleBar tbTitle = rootView.findViewById(id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      missingId = "tvOk";
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // This is reached only when all six lookups succeed. The cast requires the root to be a
      // LinearLayout; any other root throws ClassCastException here instead of the
      // NullPointerException below.
      return new ActivityInformationRecommendBinding((LinearLayout) rootView, cbNote, cbSystem,
          fivReason, fsvRecommend, tbTitle, tvOk);
    }
    // The message carries the field name rather than the numeric resource ID, for example "Missing
    // required view with ID: tvOk".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
