/*
 * Wraps the activity_submission_info layout and binds seventeen children: three LinearLayouts, a
 * SmartRefreshLayout, two RecyclerViews, a TitleBar, seven TextViews, a LeftOtherTextView, a plain
 * View and a WebView. inflate builds the tree and passes its root to bind, which resolves every
 * child in declaration order and feeds them all to the private constructor. The first unresolved
 * id throws NullPointerException, so a returned binding never has a null field.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.view.LeftOtherTextView;

public final class ActivitySubmissionInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAssociated;

  @NonNull
  public final LinearLayout llFile;

  @NonNull
  public final LinearLayout llInfoOperation;

  @NonNull
  public final SmartRefreshLayout rl;

  @NonNull
  public final RecyclerView rvAssociated;

  @NonNull
  public final RecyclerView rvFile;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvForm;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Typed as LeftOtherTextView rather than TextView, so the view found at tv_title must be of that
   * class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LeftOtherTextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewSplit;

  @NonNull
  public final WebView webView;

  /**
   * Only bind calls this, after every lookup has returned non-null, so the NonNull markings hold
   * for each stored view.
   */
  private ActivitySubmissionInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAssociated, @NonNull LinearLayout llFile,
      @NonNull LinearLayout llInfoOperation, @NonNull SmartRefreshLayout rl,
      @NonNull RecyclerView rvAssociated, @NonNull RecyclerView rvFile,
      @NonNull TitleBar tbTitle, @NonNull TextView tvCompany, @NonNull TextView tvForm,
      @NonNull TextView tvReceive, @NonNull TextView tvSign, @NonNull TextView tvStatus,
      @NonNull TextView tvSubmit, @NonNull LeftOtherTextView tvTitle, @NonNull TextView tvType,
      @NonNull View viewSplit, @NonNull WebView webView) {
    this.rootView = rootView;
    this.llAssociated = llAssociated;
    this.llFile = llFile;
    this.llInfoOperation = llInfoOperation;
    this.rl = rl;
    this.rvAssociated = rvAssociated;
    this.rvFile = rvFile;
    this.tbTitle = tbTitle;
    this.tvCompany = tvCompany;
    this.tvForm = tvForm;
    this.tvReceive = tvReceive;
    this.tvSign = tvSign;
    this.tvStatus = tvStatus;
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

  @NonNull
  public static ActivitySubmissionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmissionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives container layout params yet still returns the layout
    // root; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_submission_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmissionInfoBinding bind(@NonNull View rootView) {
    String missingId;
    // Seventeen lookups run in declaration order, each preceded by naming its field; e.g. if
    // tv_sign is missing, the lookups for tv_company, tv_form and tv_receive have already
    // succeeded and the message ends in tvSign.
    missingId: {
      missingId = "llAssociated";
      LinearLayout llAssociated = rootView.findViewById(R.id.ll_associated);
      if (llAssociated == null) {
        break missingId;
      }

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

      missingId = "rl";
      SmartRefreshLayout rl = rootView.findViewById(R.id.rl);
      if (rl == null) {
        break missingId;
      }

      missingId = "rvAssociated";
      RecyclerView rvAssociated = rootView.findViewById(R.id.rv_associated);
      if (rvAssociated == null) {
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

      missingId = "tvCompany";
      TextView tvCompany = rootView.findViewById(R.id.tv_company);
      if (tvCompany == null) {
        break missingId;
      }

      missingId = "tvForm";
      TextView tvForm = rootView.findViewById(R.id.tv_form);
      if (tvForm == null) {
        break missingId;
      }

      missingId = "tvReceive";
      TextView tvReceive = rootView.findViewById(R.id.tv_receive);
      if (tvReceive == null) {
        break missingId;
      }

      missingId = "tvSign";
      TextView tvSign = rootView.findViewById(R.id.tv_sign);
      if (tvSign == null) {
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
      LeftOtherTextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "tvType";
      TextView tvType = rootView.findViewById(R.id.tv_type);
      if (tvType == null) {
        break missingId;
      }

      // A lookup typed as plain View accepts any view with this id, so only its presence is
      // checked.
      missingId = "viewSplit";
      View viewSplit = rootView.findViewById(R.id.view_split);
      if (viewSplit == null) {
        break missingId;
      }

      // The id resource here is webView, so missingId and the id spelling coincide; elsewhere the
      // message uses the field name, e.g. tvCompany for tv_company.
      missingId = "webView";
      WebView webView = rootView.findViewById(R.id.webView);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the root cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new ActivitySubmissionInfoBinding((LinearLayout) rootView, llAssociated, llFile,
          llInfoOperation, rl, rvAssociated, rvFile, tbTitle, tvCompany, tvForm, tvReceive, tvSign,
          tvStatus, tvSubmit, tvTitle, tvType, viewSplit, webView);
    }
    // The message is built from the last assigned name, which is the field name, not the resource
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
