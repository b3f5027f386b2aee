/*
 * Binds the fragment_contract_submitted layout, whose root is a LinearLayout, to a refresh layout
 * and a RecyclerView. inflate builds the layout and hands its root to bind, which finds both
 * children by id and creates the binding only when both exist.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alvito.oa.enterprise.R;

public final class FragmentContractSubmittedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SmartRefreshLayout rl;

    @NonNull
    public final RecyclerView rvContent;

    private FragmentContractSubmittedBinding(@NonNull LinearLayout rootView,
            @NonNull SmartRefreshLayout rl, @NonNull RecyclerView rvContent) {
        this.rootView = rootView;
        this.rl = rl;
        this.rvContent = rvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentContractSubmittedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentContractSubmittedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout root itself for bind; a non-null parent
        // still provides layout params, and the root is added to it afterwards only on request.
        View root = inflater.inflate(R.layout.fragment_contract_submitted, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentContractSubmittedBinding bind(@NonNull View rootView) {
        String missingId;
        // missingId is set before each lookup so the exception names the first absent view; if rl
        // is missing, rv_content is never searched.
        missingId: {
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

            // The root is cast to LinearLayout here, so a layout with a different top element
            // fails with a ClassCastException.
            return new FragmentContractSubmittedBinding((LinearLayout) rootView, rl, rvContent);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
