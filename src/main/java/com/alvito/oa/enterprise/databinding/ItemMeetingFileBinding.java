/*
 * Holds typed references to the views of the item_meeting_file layout, so callers can reach the
 * icons, radio buttons, text views and divider without looking them up again. Both inflate
 * overloads build the layout and pass its root to bind. Callers can also call bind directly on a
 * view they inflated themselves. bind resolves each child ID once and creates the instance through
 * the private constructor. The object holds nothing but these final view references, all set at
 * construction.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.oa.enterprise.R;

public final class ItemMeetingFileBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; every public field below was found by
     * searching under this view.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imvMore;

    @NonNull
    public final ImageView imvType;

    @NonNull
    public final LinearLayout llOperation;

    @NonNull
    public final RadioButton rbNo;

    /**
     * rbYes, rbNo and rgDownload are looked up by three separate IDs, so the layout must expose
     * all three or bind throws.
     */
    @NonNull
    public final RadioButton rbYes;

    @NonNull
    public final RadioGroup rgDownload;

    @NonNull
    public final TextView tvDownload;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSize;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final View viewSplit;

    private ItemMeetingFileBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvMore,
            @NonNull ImageView imvType, @NonNull LinearLayout llOperation, @NonNull RadioButton rbNo,
            @NonNull RadioButton rbYes, @NonNull RadioGroup rgDownload, @NonNull TextView tvDownload,
            @NonNull TextView tvName, @NonNull TextView tvSize, @NonNull TextView tvTime, @NonNull View viewSplit) {
        this.rootView = rootView;
        this.imvMore = imvMore;
        this.imvType = imvType;
        this.llOperation = llOperation;
        this.rbNo = rbNo;
        this.rbYes = rbYes;
        this.rgDownload = rgDownload;
        this.tvDownload = tvDownload;
        this.tvName = tvName;
        this.tvSize = tvSize;
        this.tvTime = tvTime;
        this.viewSplit = viewSplit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root is created standalone and gets no layout
     * parameters from a container until someone adds it.
     */
    @NonNull
    public static ItemMeetingFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMeetingFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never asked to attach; when attachToParent is true the root is added
        // afterwards with addView, so a non-null parent is then required or the call fails on
        // null.
        View root = inflater.inflate(R.layout.item_meeting_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMeetingFileBinding bind(@NonNull View rootView) {
        // Before each lookup the field's name is stored here, so a break leaves it naming the view
        // that was not found; lookups run from imvMore to viewSplit and only the first absent one
        // is reported.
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

            missingId = "llOperation";
            LinearLayout llOperation = rootView.findViewById(R.id.ll_operation);
            if (llOperation == null) {
                break missingId;
            }

            missingId = "rbNo";
            RadioButton rbNo = rootView.findViewById(R.id.rb_no);
            if (rbNo == null) {
                break missingId;
            }

            missingId = "rbYes";
            RadioButton rbYes = rootView.findViewById(R.id.rb_yes);
            if (rbYes == null) {
                break missingId;
            }

            missingId = "rgDownload";
            RadioGroup rgDownload = rootView.findViewById(R.id.rg_download);
            if (rgDownload == null) {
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

            missingId = "viewSplit";
            View viewSplit = rootView.findViewById(R.id.view_split);
            if (viewSplit == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a root of another class throws
            // ClassCastException here even when every child was found.
            return new ItemMeetingFileBinding((LinearLayout) rootView, imvMore, imvType, llOperation, rbNo, rbYes,
                    rgDownload, tvDownload, tvName, tvSize, tvTime, viewSplit);
        }
        // Reached only through a break; for example, if R.id.tv_size is absent the message ends in
        // "tvSize", and tvTime and viewSplit are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
