/*
 * Gives typed access to the header image, content area and four text views of the
 * item_meeting_look_receipt layout, whose root is a ConstraintLayout. The inflate overloads build
 * the tree and pass its root to bind. bind finds each child by ID and either constructs the object
 * or throws, naming the first view it could not find. The references are final and set once in the
 * private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvito.oa.enterprise.R;

public final class ItemMeetingLookReceiptBinding implements ViewBinding {
    /**
     * Root of the layout, typed as ConstraintLayout; getRoot returns it and bind requires the root
     * view to be of this class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imvHeader;

    /**
     * llContent is the only container among the bound children; the other fields are an image and
     * text views.
     */
    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvReason;

    @NonNull
    public final TextView tvStatus;

    private ItemMeetingLookReceiptBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imvHeader,
            @NonNull LinearLayout llContent, @NonNull TextView tvDate, @NonNull TextView tvName,
            @NonNull TextView tvReason, @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.imvHeader = imvHeader;
        this.llContent = llContent;
        this.tvDate = tvDate;
        this.tvName = tvName;
        this.tvReason = tvReason;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMeetingLookReceiptBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates standalone, with no parent and no attachment, so no container layout parameters
        // are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMeetingLookReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches; a true attachToParent adds the root afterwards, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.item_meeting_look_receipt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMeetingLookReceiptBinding bind(@NonNull View rootView) {
        // The name is set before each lookup, so a break leaves it naming the missing view;
        // lookups go imvHeader, llContent, tvDate, tvName, tvReason, tvStatus.
        String missingId;
        missingId: {
            missingId = "imvHeader";
            ImageView imvHeader = rootView.findViewById(R.id.imv_header);
            if (imvHeader == null) {
                break missingId;
            }

            missingId = "llContent";
            LinearLayout llContent = rootView.findViewById(R.id.ll_content);
            if (llContent == null) {
                break missingId;
            }

            missingId = "tvDate";
            TextView tvDate = rootView.findViewById(R.id.tv_date);
            if (tvDate == null) {
                break missingId;
            }

            missingId = "tvName";
            TextView tvName = rootView.findViewById(R.id.tv_name);
            if (tvName == null) {
                break missingId;
            }

            missingId = "tvReason";
            TextView tvReason = rootView.findViewById(R.id.tv_reason);
            if (tvReason == null) {
                break missingId;
            }

            missingId = "tvStatus";
            TextView tvStatus = rootView.findViewById(R.id.tv_status);
            if (tvStatus == null) {
                break missingId;
            }

            // Casting the root to ConstraintLayout throws ClassCastException if it has another
            // class, even when all six children exist.
            return new ItemMeetingLookReceiptBinding((ConstraintLayout) rootView, imvHeader, llContent, tvDate, tvName,
                    tvReason, tvStatus);
        }
        // Reached only through a break; a missing R.id.tv_reason gives a message ending in
        // "tvReason", and tvStatus is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
