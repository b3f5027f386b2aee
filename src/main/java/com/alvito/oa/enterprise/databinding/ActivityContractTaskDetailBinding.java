/*
 * Turns the activity_contract_task_detail layout into one object holding typed references to its
 * root LinearLayout and fifteen child views. Both inflate overloads inflate the layout and hand
 * the root to bind, and bind can also be called on a view inflated elsewhere. bind looks each view
 * up by resource id in declaration order and constructs the holder only after every lookup has
 * succeeded. So every public field of a returned instance refers to a view found under the root
 * that getRoot returns.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.view.LeftOtherTextView;

public final class ActivityContractTaskDetailBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout, and the object getRoot returns; every field
   * below lies in its subtree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFile;

  @NonNull
  public final LinearLayout llInfoOperation;

  @NonNull
  public final RecyclerView rvFile;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final TextView tvAbortDate;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvScope;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final LeftOtherTextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View viewSplit;

  @NonNull
  public final WebView webView;

  /**
   * Private, so instances come only from bind, which null-checks each view first; this constructor
   * stores the references without checks. Argument order must match bind's call, since many
   * parameters share the TextView type and a swap would still compile but wire fields to the wrong
   * views.
   */
  private ActivityContractTaskDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFile, @NonNull LinearLayout llInfoOperation,
      @NonNull RecyclerView rvFile, @NonNull TitleBar tbTitle, @NonNull TextView tvAbortDate,
      @NonNull TextView tvCompany, @NonNull TextView tvContact, @NonNull TextView tvPhone,
      @NonNull TextView tvScope, @NonNull TextView tvStartDate, @NonNull TextView tvSubmit,
      @NonNull LeftOtherTextView tvTitle, @NonNull TextView tvType, @NonNull View viewSplit,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.llFile = llFile;
    this.llInfoOperation = llInfoOperation;
    this.rvFile = rvFile;
    this.tbTitle = tbTitle;
    this.tvAbortDate = tvAbortDate;
    this.tvCompany = tvCompany;
    this.tvContact = tvContact;
    this.tvPhone = tvPhone;
    this.tvScope = tvScope;
    this.tvStartDate = tvStartDate;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.viewSplit = viewSplit;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: the root is left detached and no container is used to build its
   * layout params.
   */
  @NonNull
  public static ActivityContractTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build layout params for the root; attachment
   * there is always false, and addView does it afterwards when attachToParent is true. Passing
   * true with a null parent makes addView throw NullPointerException.
   */
  @NonNull
  public static ActivityContractTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contract_task_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException when a required id is absent, and ClassCastException when rootView
   * is not a LinearLayout or a found view is not the declared type.
   */
  @NonNull
  public static ActivityContractTaskDetailBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is absent.
    String missingId;
    // A break jumps past the return to the throw after the block, leaving missingId set to the
    // lookup that failed, so only the first absent view is reported.
    missingId: {
      missingId = "llFile";
      LinearLayout llFile = rootView.findViewById(R.id.ll_file);
      if (llFile == null) {
        break missingId;
      }

      missingId = "llInfoOperation";
      LinearLayout llInfoOperation = rootView.findViewById(R.id.ll_info_operation);
      if (llInfoOperation == null) {
        break missingId;
      }

      missingId = "rvFile";
      RecyclerView rvFile = rootView.findViewById(R.id.rv_file);
      if (rvFile == null) {
        break missingId;
      }

      missingId = "tbTitle";
      TitleBar tbTitle = rootView.findViewById(R.id.tb_title);
      if (tbTitle == null) {
        break missingId;
      }

      missingId = "tvAbortDate";
      TextView tvAbortDate = rootView.findViewById(R.id.tv_abort_date);
      if (tvAbortDate == null) {
        break missingId;
      }

      missingId = "tvCompany";
      TextView tvCompany = rootView.findViewById(R.id.tv_company);
      if (tvCompany == null) {
        break missingId;
      }

      missingId = "tvContact";
      TextView tvContact = rootView.findViewById(R.id.tv_contact);
      if (tvContact == null) {
        break missingId;
      }

      // Example: if tv_phone is absent but the seven lookups above succeeded, missingId is
      // "tvPhone" when the break fires, the message reads "Missing required view with ID: tvPhone"
      // (the field name, not the resource name), and tvScope onward are never looked up.
      missingId = "tvPhone";
      TextView tvPhone = rootView.findViewById(R.id.tv_phone);
      if (tvPhone == null) {
        break missingId;
      }

      missingId = "tvScope";
      TextView tvScope = rootView.findViewById(R.id.tv_scope);
      if (tvScope == null) {
        break missingId;
      }

      missingId = "tvStartDate";
      TextView tvStartDate = rootView.findViewById(R.id.tv_start_date);
      if (tvStartDate == null) {
        break missingId;
      }

      missingId = "tvSubmit";
      TextView tvSubmit = rootView.findViewById(R.id.tv_submit);
      if (tvSubmit == null) {
        break missingId;
      }

      missingId = "tvTitle";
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
      View viewSplit = rootView.findViewById(R.id.view_split);
      if (viewSplit == null) {
        break missingId;
      }

      missingId = "webView";
      WebView webView = rootView.findViewById(R.id.webView);
      if (webView == null) {
        break missingId;
      }

      return new ActivityContractTaskDetailBinding((LinearLayout) rootView, llFile,
          llInfoOperation, rvFile, tbTitle, tvAbortDate, tvCompany, tvContact, tvPhone, tvScope,
          tvStartDate, tvSubmit, tvTitle, tvType, viewSplit, webView);
    }
    // Reachable only through a break, since the block otherwise ends in return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
