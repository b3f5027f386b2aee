/*
 * Binds the fragment_meeting_approval layout, whose root is a SmartRefreshLayout, to a refresh
 * layout and a meeting RecyclerView. It uses the same view ids as FragmentMeetingListBinding but
 * its own layout resource. inflate builds the layout and passes its root to bind, which resolves
 * both ids or throws naming the first one missing.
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

public final class FragmentMeetingApprovalBinding implements ViewBinding {
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final SmartRefreshLayout rl;

    @NonNull
    public final RecyclerView rvMeeting;

    private FragmentMeetingApprovalBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull SmartRefreshLayout rl, @NonNull RecyclerView rvMeeting) {
        this.rootView = rootView;
        this.rl = rl;
        this.rvMeeting = rvMeeting;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMeetingApprovalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMeetingApprovalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes the inflater return the layout root itself; adding it
        // to the parent happens afterwards only when requested.
        View root = inflater.inflate(R.layout.fragment_meeting_approval, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMeetingApprovalBinding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            missingId = "rl";
            // findViewById also checks the root itself, so rl is the root when the root has that
            // id.
            SmartRefreshLayout rl = rootView.findViewById(R.id.rl);
            if (rl == null) {
                break missingId;
            }

            missingId = "rvMeeting";
            RecyclerView rvMeeting = rootView.findViewById(R.id.rv_meeting);
            if (rvMeeting == null) {
                break missingId;
            }

            return new FragmentMeetingApprovalBinding((SmartRefreshLayout) rootView, rl,
                    rvMeeting);
        }
        // missingId names rl or rvMeeting, whichever lookup came back null first.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
