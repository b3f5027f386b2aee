/*
 * Binds the views of the fragment_contract_implementation layout to typed fields so callers reach
 * them without repeated lookups. Both inflate overloads build the layout and pass its root to
 * bind, or a caller can hand an already inflated root straight to bind. bind finds fourteen child
 * views by id and stores them through the private constructor. A binding is created only once
 * every one of them was found, so all public fields stay non-null for its lifetime; a layout
 * lacking any of them makes bind throw instead.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alvito.oa.enterprise.R;

public final class FragmentContractImplementationBinding implements ViewBinding {
    /**
     * Root view exactly as passed to bind; bind casts it to LinearLayout when building the
     * instance, so a layout with another top element fails there with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field holds a view found under the root by its layout id, for example llAll from
     * R.id.ll_all, and is set once by the constructor.
     */
    @NonNull
    public final LinearLayout llAll;

    @NonNull
    public final LinearLayout llNoResponse;

    @NonNull
    public final LinearLayout llNoSubmit;

    @NonNull
    public final LinearLayout llSubmit;

    @NonNull
    public final SmartRefreshLayout rl;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final TextView tvAll;

    @NonNull
    public final TextView tvAllCount;

    @NonNull
    public final TextView tvNoResponse;

    @NonNull
    public final TextView tvNoResponseCount;

    @NonNull
    public final TextView tvNoSubmit;

    @NonNull
    public final TextView tvNoSubmitCount;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView tvSubmitCount;

    /**
     * Private, so bind is the only way to create a binding; the references are stored unchecked
     * because bind has already rejected nulls.
     */
    private FragmentContractImplementationBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llAll, @NonNull LinearLayout llNoResponse,
            @NonNull LinearLayout llNoSubmit, @NonNull LinearLayout llSubmit,
            @NonNull SmartRefreshLayout rl, @NonNull RecyclerView rvContent, @NonNull TextView tvAll,
            @NonNull TextView tvAllCount, @NonNull TextView tvNoResponse,
            @NonNull TextView tvNoResponseCount, @NonNull TextView tvNoSubmit,
            @NonNull TextView tvNoSubmitCount, @NonNull TextView tvSubmit,
            @NonNull TextView tvSubmitCount) {
        this.rootView = rootView;
        this.llAll = llAll;
        this.llNoResponse = llNoResponse;
        this.llNoSubmit = llNoSubmit;
        this.llSubmit = llSubmit;
        this.rl = rl;
        this.rvContent = rvContent;
        this.tvAll = tvAll;
        this.tvAllCount = tvAllCount;
        this.tvNoResponse = tvNoResponse;
        this.tvNoResponseCount = tvNoResponseCount;
        this.tvNoSubmit = tvNoSubmit;
        this.tvNoSubmitCount = tvNoSubmitCount;
        this.tvSubmit = tvSubmit;
        this.tvSubmitCount = tvSubmitCount;
    }

    /**
     * Returns the root bind received, which on the inflate path is the newly inflated layout
     * rather than the parent.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root gets no layout params from a container and stays detached
     * until the caller adds it somewhere.
     */
    @NonNull
    public static FragmentContractImplementationBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Setting attachToParent to true requires a non-null parent, because the code then calls
     * parent.addView on it.
     */
    @NonNull
    public static FragmentContractImplementationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching stays false so the inflater returns the layout's own root, which bind needs,
        // rather than the parent; a non-null parent still supplies matching layout params.
        View root = inflater.inflate(R.layout.fragment_contract_implementation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any root, including one inflated elsewhere, as long as all fourteen ids are present
     * beneath it.
     */
    @NonNull
    public static FragmentContractImplementationBinding bind(@NonNull View rootView) {
        String missingId;
        // Any failed lookup breaks straight to the throw, and missingId is set before each search
        // so it names the absent view. For example, if ll_all is found but ll_no_response is not,
        // the message ends in llNoResponse and the twelve later lookups never run.
        missingId: {
            missingId = "llAll";
            LinearLayout llAll = rootView.findViewById(R.id.ll_all);
            if (llAll == null) {
                break missingId;
            }

            missingId = "llNoResponse";
            LinearLayout llNoResponse = rootView.findViewById(R.id.ll_no_response);
            if (llNoResponse == null) {
                break missingId;
            }

            missingId = "llNoSubmit";
            LinearLayout llNoSubmit = rootView.findViewById(R.id.ll_no_submit);
            if (llNoSubmit == null) {
                break missingId;
            }

            missingId = "llSubmit";
            LinearLayout llSubmit = rootView.findViewById(R.id.ll_submit);
            if (llSubmit == null) {
                break missingId;
            }

            missingId = "rl";
            SmartRefreshLayout rl = rootView.findViewById(R.id.rl);
            if (rl == null) {
                break missingId;
            }

            missingId = "rvContent";
            RecyclerView rvContent = rootView.findViewById(R.id.rv_content);
            if (rvContent == null) {
                break missingId;
            }

            missingId = "tvAll";
            TextView tvAll = rootView.findViewById(R.id.tv_all);
            if (tvAll == null) {
                break missingId;
            }

            missingId = "tvAllCount";
            TextView tvAllCount = rootView.findViewById(R.id.tv_all_count);
            if (tvAllCount == null) {
                break missingId;
            }

            missingId = "tvNoResponse";
            TextView tvNoResponse = rootView.findViewById(R.id.tv_no_response);
            if (tvNoResponse == null) {
                break missingId;
            }

            missingId = "tvNoResponseCount";
            TextView tvNoResponseCount = rootView.findViewById(R.id.tv_no_response_count);
            if (tvNoResponseCount == null) {
                break missingId;
            }

            missingId = "tvNoSubmit";
            TextView tvNoSubmit = rootView.findViewById(R.id.tv_no_submit);
            if (tvNoSubmit == null) {
                break missingId;
            }

            missingId = "tvNoSubmitCount";
            TextView tvNoSubmitCount = rootView.findViewById(R.id.tv_no_submit_count);
            if (tvNoSubmitCount == null) {
                break missingId;
            }

            missingId = "tvSubmit";
            TextView tvSubmit = rootView.findViewById(R.id.tv_submit);
            if (tvSubmit == null) {
                break missingId;
            }

            missingId = "tvSubmitCount";
            TextView tvSubmitCount = rootView.findViewById(R.id.tv_submit_count);
            if (tvSubmitCount == null) {
                break missingId;
            }

            // The argument order must follow the constructor's parameters; many share the TextView
            // type, so a swap would still compile but bind the wrong views.
            return new FragmentContractImplementationBinding((LinearLayout) rootView, llAll,
                    llNoResponse, llNoSubmit, llSubmit, rl, rvContent, tvAll, tvAllCount,
                    tvNoResponse, tvNoResponseCount, tvNoSubmit, tvNoSubmitCount, tvSubmit,
                    tvSubmitCount);
        }
        // Reached only through a break, so missingId holds the name of the first view not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
