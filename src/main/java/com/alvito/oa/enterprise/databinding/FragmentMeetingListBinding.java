/*
 * Binds the fragment_meeting_list layout, a SmartRefreshLayout root, to its refresh layout and
 * meeting RecyclerView. inflate inflates the resource and hands the root to bind. bind resolves
 * R.id.rl then R.id.rv_meeting, creating the binding only when both are present and throwing
 * otherwise.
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

public final class FragmentMeetingListBinding implements ViewBinding {
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final SmartRefreshLayout rl;

    @NonNull
    public final RecyclerView rvMeeting;

    private FragmentMeetingListBinding(@NonNull SmartRefreshLayout rootView,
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
    public static FragmentMeetingListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMeetingListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is left false so bind gets the layout's own root; a non-null parent only supplies
        // layout params, and the root is added by hand when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_meeting_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMeetingListBinding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            missingId = "rl";
            // Since findViewById tests the view it is called on as well, this returns the root
            // itself if the root carries the rl id.
            SmartRefreshLayout rl = rootView.findViewById(R.id.rl);
            if (rl == null) {
                break missingId;
            }

            missingId = "rvMeeting";
            RecyclerView rvMeeting = rootView.findViewById(R.id.rv_meeting);
            if (rvMeeting == null) {
                break missingId;
            }

            // The cast needs the layout's top element to be a SmartRefreshLayout, or it throws a
            // ClassCastException.
            return new FragmentMeetingListBinding((SmartRefreshLayout) rootView, rl, rvMeeting);
        }
        // Reached only via a break, with missingId holding the name of the view that was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
