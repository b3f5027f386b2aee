/*
 * Binds the fragment_list layout, whose root is itself a SmartRefreshLayout, to typed references
 * for a refresh layout and a RecyclerView. Both inflate overloads inflate the layout and call
 * bind, which looks up R.id.rl and R.id.rv and throws naming the first one absent.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alvito.oa.enterprise.R;

public final class FragmentListBinding implements ViewBinding {
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final SmartRefreshLayout rl;

    @NonNull
    public final RecyclerView rv;

    private FragmentListBinding(@NonNull SmartRefreshLayout rootView, @NonNull SmartRefreshLayout rl,
            @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.rl = rl;
        this.rv = rv;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentListBinding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            missingId = "rl";
            // findViewById also matches the view it is called on, so rl is the root itself if the
            // root carries the rl id, and a nested view otherwise.
            SmartRefreshLayout rl = rootView.findViewById(R.id.rl);
            if (rl == null) {
                break missingId;
            }

            missingId = "rv";
            RecyclerView rv = rootView.findViewById(R.id.rv);
            if (rv == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a SmartRefreshLayout, or a
            // ClassCastException is thrown.
            return new FragmentListBinding((SmartRefreshLayout) rootView, rl, rv);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
