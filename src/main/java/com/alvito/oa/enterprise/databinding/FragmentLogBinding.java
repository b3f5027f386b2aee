/*
 * Binds the fragment_log layout, whose root is a SmartRefreshLayout, to a refresh layout field and
 * a RecyclerView for the log list. inflate builds the layout and forwards its root to bind, which
 * resolves R.id.rl and then R.id.rv_log and fails with an exception naming the first id it cannot
 * find.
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

public final class FragmentLogBinding implements ViewBinding {
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final SmartRefreshLayout rl;

    @NonNull
    public final RecyclerView rvLog;

    private FragmentLogBinding(@NonNull SmartRefreshLayout rootView, @NonNull SmartRefreshLayout rl,
            @NonNull RecyclerView rvLog) {
        this.rootView = rootView;
        this.rl = rl;
        this.rvLog = rvLog;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout root, not the parent, so bind receives
        // the view it expects; the optional parent only shapes layout params.
        View root = inflater.inflate(R.layout.fragment_log, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLogBinding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            missingId = "rl";
            // Because findViewById also tests the view it is called on, this may return the root
            // itself when the root has the rl id.
            SmartRefreshLayout rl = rootView.findViewById(R.id.rl);
            if (rl == null) {
                break missingId;
            }

            missingId = "rvLog";
            RecyclerView rvLog = rootView.findViewById(R.id.rv_log);
            if (rvLog == null) {
                break missingId;
            }

            return new FragmentLogBinding((SmartRefreshLayout) rootView, rl, rvLog);
        }
        // Reached only after a break, so missingId names rl or rvLog, whichever lookup failed
        // first.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
