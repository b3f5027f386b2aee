/*
 * Gives typed access to the single available-time text view of the item_meeting_room_reserve
 * layout. inflate builds the LinearLayout tree and passes its root to bind. bind looks up that one
 * child ID and either wraps both views or throws, naming the missing view.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.oa.enterprise.R;

public final class ItemMeetingRoomReserveBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The one bound child; bind fails unless R.id.tv_available_time exists under the root.
     */
    @NonNull
    public final TextView tvAvailableTime;

    private ItemMeetingRoomReserveBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAvailableTime) {
        this.rootView = rootView;
        this.tvAvailableTime = tvAvailableTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMeetingRoomReserveBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and false, so the root is not attached and has no container
        // layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMeetingRoomReserveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is added to parent only after inflation and only when attachToParent is true;
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.item_meeting_room_reserve, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMeetingRoomReserveBinding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            // The name is stored before the lookup, so a null result breaks out with missingId
            // already naming tvAvailableTime.
            missingId = "tvAvailableTime";
            TextView tvAvailableTime = rootView.findViewById(R.id.tv_available_time);
            if (tvAvailableTime == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other class throws ClassCastException here.
            return new ItemMeetingRoomReserveBinding((LinearLayout) rootView, tvAvailableTime);
        }
        // Only reached via break, so the message is always "Missing required view with ID:
        // tvAvailableTime".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
