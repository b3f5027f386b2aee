/*
 * Binds the fragment_contract_base_info layout, whose LinearLayout root holds a file section with
 * its list, text views named for company, contact, phone, scope, type and start and abort dates, a
 * submit text, a LeftOtherTextView title and a WebView. Both inflate overloads inflate the layout
 * and then call bind; bind checks twelve ids one after another and reaches the constructor only
 * when every one resolves. A missing view aborts with a NullPointerException naming its field, so
 * callers can rely on all twelve public fields being set.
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

import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.view.LeftOtherTextView;

  public final class FragmentContractBaseInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFile;

  @NonNull
  public final RecyclerView rvFile;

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

  /**
   * LeftOtherTextView is a project view type; bind assigns the lookup to that type, so a view of
   * an unrelated class under tv_title would fail with ClassCastException rather than returning
   * null.
   */
  @NonNull
  public final LeftOtherTextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final WebView webView;

  /**
   * Parameters follow the alphabetical field order, which matches the lookup order in bind;
   * swapping two TextView arguments would compile but set the wrong fields.
   */
  private FragmentContractBaseInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFile, @NonNull RecyclerView rvFile, @NonNull TextView tvAbortDate,
      @NonNull TextView tvCompany, @NonNull TextView tvContact, @NonNull TextView tvPhone,
      @NonNull TextView tvScope, @NonNull TextView tvStartDate, @NonNull TextView tvSubmit,
      @NonNull LeftOtherTextView tvTitle, @NonNull TextView tvType, @NonNull WebView webView) {
    this.rootView = rootView;
    this.llFile = llFile;
    this.rvFile = rvFile;
    this.tvAbortDate = tvAbortDate;
    this.tvCompany = tvCompany;
    this.tvContact = tvContact;
    this.tvPhone = tvPhone;
    this.tvScope = tvScope;
    this.tvStartDate = tvStartDate;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContractBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContractBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contract_base_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContractBaseInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing names the error.
    int id;
    String missingId;
    missingId: {
      id = R.id.ll_file;
      missingId = "llFile";
      LinearLayout llFile = rootView.findViewById(id);
      if (llFile == null) {
        break missingId;
      }

      id = R.id.rv_file;
      missingId = "rvFile";
      RecyclerView rvFile = rootView.findViewById(id);
      if (rvFile == null) {
        break missingId;
      }

      id = R.id.tv_abort_date;
      missingId = "tvAbortDate";
      TextView tvAbortDate = rootView.findViewById(id);
      if (tvAbortDate == null) {
        break missingId;
      }

      id = R.id.tv_company;
      missingId = "tvCompany";
      TextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      missingId = "tvContact";
      TextView tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      missingId = "tvPhone";
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_scope;
      missingId = "tvScope";
      TextView tvScope = rootView.findViewById(id);
      if (tvScope == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      missingId = "tvStartDate";
      TextView tvStartDate = rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      missingId = "tvSubmit";
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingId = "tvTitle";
      LeftOtherTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      missingId = "tvType";
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The WebView is the last lookup, reported only after all eleven earlier views were found;
      // an absent id earlier stops the scan there, e.g. no tv_phone gives a message ending in
      // tvPhone.
      id = R.id.webView;
      missingId = "webView";
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters; eight of the arguments are plain
      // TextView, so a misplaced one still compiles.
      return new FragmentContractBaseInfoBinding((LinearLayout) rootView, llFile, rvFile, tvAbortDate,
          tvCompany, tvContact, tvPhone, tvScope, tvStartDate, tvSubmit, tvTitle, tvType, webView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
