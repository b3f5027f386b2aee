/*
 * Gives typed access to the type icon and four text views of the item_meeting_file_look layout.
 * inflate creates the view tree and hands its root to bind. bind looks up each child ID under that
 * root and either builds the object or throws, naming the first view it could not find. Fields are
 * final and set once in the private constructor.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.oa.enterprise.R;

public final class ItemMeetingFileLookBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imvType;

    @NonNull
    public final TextView tvDownload;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSize;

    @NonNull
    public final TextView tvTime;

    private ItemMeetingFileLookBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvType,
            @NonNull TextView tvDownload, @NonNull TextView tvName, @NonNull TextView tvSize,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.imvType = imvType;
        this.tvDownload = tvDownload;
        this.tvName = tvName;
        this.tvSize = tvSize;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMeetingFileLookBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root is standalone and carries no
        // container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMeetingFileLookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent true needs a non-null parent, because the root is attached by addView
        // after the inflater has been told not to attach.
        View root = inflater.inflate(R.layout.item_meeting_file_look, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMeetingFileLookBinding bind(@NonNull View rootView) {
        // Each lookup first records its field name here, so a break leaves the name of the missing
        // view; imvType is checked first and tvTime last.
        String missingId;
        missingId: {
            missingId = "imvType";
            ImageView imvType = rootView.findViewById(R.id.imv_type);
            if (imvType == null) {
                break missingId;
            }

            missingId = "tvDownload";
            TextView tvDownload = rootView.findViewById(R.id.tv_download);
            if (tvDownload == null) {
                break missingId;
            }

            missingId = "tvName";
            TextView tvName = rootView.findViewById(R.id.tv_name);
            if (tvName == null) {
                break missingId;
            }

            missingId = "tvSize";
            TextView tvSize = rootView.findViewById(R.id.tv_size);
            if (tvSize == null) {
                break missingId;
            }

            missingId = "tvTime";
            TextView tvTime = rootView.findViewById(R.id.tv_time);
            if (tvTime == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other class fails with
            // ClassCastException rather than the NullPointerException below.
            return new ItemMeetingFileLookBinding((LinearLayout) rootView, imvType, tvDownload, tvName, tvSize,
                    tvTime);
        }
        // Only reached via break; for example, a missing R.id.tv_name gives "Missing required view
        // with ID: tvName", and tvSize and tvTime are not checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
