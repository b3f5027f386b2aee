/*
 * Gives typed access to the more and type icons and three text views of the
 * item_meeting_file_upload layout. Both inflate overloads inflate the layout and delegate to bind.
 * bind finds each child by ID under the root and either constructs the object or throws, naming
 * the first view it could not find. All references are final and are set once by the private
 * constructor.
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

public final class ItemMeetingFileUploadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imvMore;

    @NonNull
    public final ImageView imvType;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSize;

    @NonNull
    public final TextView tvTime;

    private ItemMeetingFileUploadBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvMore,
            @NonNull ImageView imvType, @NonNull TextView tvName, @NonNull TextView tvSize,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.imvMore = imvMore;
        this.imvType = imvType;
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
    public static ItemMeetingFileUploadBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attachment, so the returned root is not inside any
        // container yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMeetingFileUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches; a true attachToParent adds the root afterwards, which
        // throws if parent is null.
        View root = inflater.inflate(R.layout.item_meeting_file_upload, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMeetingFileUploadBinding bind(@NonNull View rootView) {
        // The field name is assigned before each findViewById call, so when a lookup returns null
        // the break leaves the name of that view; the order runs imvMore, imvType, tvName, tvSize,
        // tvTime.
        String missingId;
        missingId: {
            missingId = "imvMore";
            ImageView imvMore = rootView.findViewById(R.id.imv_more);
            if (imvMore == null) {
                break missingId;
            }

            missingId = "imvType";
            ImageView imvType = rootView.findViewById(R.id.imv_type);
            if (imvType == null) {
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

            // A root that is not a LinearLayout throws ClassCastException here, after all five
            // child lookups have succeeded.
            return new ItemMeetingFileUploadBinding((LinearLayout) rootView, imvMore, imvType, tvName, tvSize,
                    tvTime);
        }
        // Reached only by a break; if R.id.imv_type is absent the message ends in "imvType" and no
        // text views are looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
