/*
 * Gives typed, final references to the ten child views of the item_submission layout, whose
 * top-level view is a ConstraintLayout. inflate creates the tree and passes it to bind. bind
 * resolves each child by id in declaration order and stops at the first one it cannot find, so a
 * returned instance never holds a null field. getRoot returns the top-level view, which a caller
 * places in a container when it did not attach during inflate.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.view.LeftOtherTextView;

public final class ItemSubmissionBinding implements ViewBinding {
  /**
   * bind fills this field by casting its argument, which happens only after all ten lookups pass.
   * A non-ConstraintLayout root fails then with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView imvRecommend;

  @NonNull
  public final LinearLayout llOperate;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvEditor;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final LeftOtherTextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View viewSplit;

  /**
   * Private, so only bind constructs instances. Several adjacent parameters are TextView, so the
   * argument order in bind is the only thing keeping each view on its matching field.
   */
  private ItemSubmissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView imvRecommend,
      @NonNull LinearLayout llOperate, @NonNull TextView tvCompany, @NonNull TextView tvEditor,
      @NonNull TextView tvStatus, @NonNull TextView tvSubmit, @NonNull LeftOtherTextView tvTitle,
      @NonNull TextView tvType, @NonNull View viewSplit) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.imvRecommend = imvRecommend;
    this.llOperate = llOperate;
    this.tvCompany = tvCompany;
    this.tvEditor = tvEditor;
    this.tvStatus = tvStatus;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.viewSplit = viewSplit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubmissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving placement and layout params to whoever
    // adds getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the layout root comes back in every case. The parent, when
    // given, shapes the root's layout params, and attachToParent true needs it non-null for
    // addView.
    View root = inflater.inflate(R.layout.item_submission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubmissionBinding bind(@NonNull View rootView) {
    String missingId;
    // Each null check breaks here with missingId naming the lookup in progress. If
    // R.id.imv_recommend is absent, only clContent has been found, and the message ends in
    // imvRecommend.
    missingId: {
      missingId = "clContent";
      ConstraintLayout clContent = rootView.findViewById(R.id.cl_content);
      if (clContent == null) {
        break missingId;
      }

      missingId = "imvRecommend";
      ImageView imvRecommend = rootView.findViewById(R.id.imv_recommend);
      if (imvRecommend == null) {
        break missingId;
      }

      missingId = "llOperate";
      LinearLayout llOperate = rootView.findViewById(R.id.ll_operate);
      if (llOperate == null) {
        break missingId;
      }

      missingId = "tvCompany";
      TextView tvCompany = rootView.findViewById(R.id.tv_company);
      if (tvCompany == null) {
        break missingId;
      }

      missingId = "tvEditor";
      TextView tvEditor = rootView.findViewById(R.id.tv_editor);
      if (tvEditor == null) {
        break missingId;
      }

      missingId = "tvStatus";
      TextView tvStatus = rootView.findViewById(R.id.tv_status);
      if (tvStatus == null) {
        break missingId;
      }

      missingId = "tvSubmit";
      TextView tvSubmit = rootView.findViewById(R.id.tv_submit);
      if (tvSubmit == null) {
        break missingId;
      }

      missingId = "tvTitle";
      // This assignment casts the generic lookup result to LeftOtherTextView, so a view of another
      // type under R.id.tv_title throws ClassCastException before the null check.
      LeftOtherTextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "tvType";
      TextView tvType = rootView.findViewById(R.id.tv_type);
      if (tvType == null) {
        break missingId;
      }

      missingId = "viewSplit";
      // Declared as View, so any widget type under R.id.view_split is accepted.
      View viewSplit = rootView.findViewById(R.id.view_split);
      if (viewSplit == null) {
        break missingId;
      }

      // Reached only when all ten views exist. The root cast is the final check.
      return new ItemSubmissionBinding((ConstraintLayout) rootView, clContent, imvRecommend,
          llOperate, tvCompany, tvEditor, tvStatus, tvSubmit, tvTitle, tvType, viewSplit);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
