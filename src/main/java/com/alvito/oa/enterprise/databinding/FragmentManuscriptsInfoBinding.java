/*
 * Binds the fragment_manuscripts_info layout, a LinearLayout root holding fourteen required
 * children of mixed types, including a WebView, a RecyclerView, a plain View and a
 * LeftOtherTextView. inflate builds the layout and delegates to bind. bind finds every child by id
 * in a fixed order and only then constructs the binding, so each field is non-null. The first id
 * it cannot find aborts the whole bind with an exception naming that view.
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

public final class FragmentManuscriptsInfoBinding implements ViewBinding {
    /**
     * Root view as passed to bind; it is cast to LinearLayout only when the binding is
     * constructed, after all lookups succeed.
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
     * Declared as LeftOtherTextView, so the lookup of R.id.tv_title is cast to that type; a
     * tv_title element of another class fails there with a ClassCastException.
     */
    @NonNull
    public final LeftOtherTextView tvTitle;

    @NonNull
    public final TextView tvType;

    /**
     * Held as a plain View, so any element type under R.id.view_split satisfies the lookup.
     */
    @NonNull
    public final View viewSplit;

    /**
     * Looked up by R.id.webView, which, unlike the other ids here, is written in camel case in the
     * layout.
     */
    @NonNull
    public final WebView webView;

    /**
     * Private, so bind is the only way to create a binding, and it passes only the non-null views
     * it found.
     */
    private FragmentManuscriptsInfoBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llFile, @NonNull LinearLayout llInfoOperation,
            @NonNull RecyclerView rvFile, @NonNull TextView tvAbortDate, @NonNull TextView tvCompany,
            @NonNull TextView tvContact, @NonNull TextView tvPhone, @NonNull TextView tvScope,
            @NonNull TextView tvStartDate, @NonNull TextView tvSubmit,
            @NonNull LeftOtherTextView tvTitle, @NonNull TextView tvType, @NonNull View viewSplit,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.llFile = llFile;
        this.llInfoOperation = llInfoOperation;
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
        this.viewSplit = viewSplit;
        this.webView = webView;
    }

    /**
     * Returns the root bind received, which on the inflate path is the inflated layout, not any
     * parent.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentManuscriptsInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent set to true needs a non-null parent, since the root is then added through
     * parent.addView.
     */
    @NonNull
    public static FragmentManuscriptsInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the inflater returns the layout root for bind; the parent, if
        // given, still supplies layout params.
        View root = inflater.inflate(R.layout.fragment_manuscripts_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order, and the search stops at the first miss, so later views are
     * never checked.
     */
    @NonNull
    public static FragmentManuscriptsInfoBinding bind(@NonNull View rootView) {
        String missingId;
        // missingId is updated before each search so the break carries the name of the failing
        // view. For example, with every view present except view_split, the message ends in
        // viewSplit and the webView lookup never runs.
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

            // The arguments must follow the constructor's parameter order; many are TextViews, so
            // a swap would still compile but bind the wrong views.
            return new FragmentManuscriptsInfoBinding((LinearLayout) rootView, llFile, llInfoOperation,
                    rvFile, tvAbortDate, tvCompany, tvContact, tvPhone, tvScope, tvStartDate,
                    tvSubmit, tvTitle, tvType, viewSplit, webView);
        }
        // Only a break reaches this throw, so missingId always names the first view not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
