/*
 * Wraps the item_meeting_room_expired layout, whose only bound view is its LinearLayout root.
 * inflate creates the layout and bind just checks and casts that root, so no child lookup can
 * fail.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.oa.enterprise.R;

public final class ItemMeetingRoomExpiredBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ItemMeetingRoomExpiredBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMeetingRoomExpiredBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates standalone, with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMeetingRoomExpiredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, because the root is added by
        // addView after inflation.
        View root = inflater.inflate(R.layout.item_meeting_room_expired, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMeetingRoomExpiredBinding bind(@NonNull View rootView) {
        // bind makes this one check: a null root throws with message "rootView", and a non-null
        // root that is not a LinearLayout fails at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemMeetingRoomExpiredBinding((LinearLayout) rootView);
    }
}
