/*
 * Wraps the item_expediting_information row, whose root is a ConstraintLayout rather than a
 * LinearLayout. The row holds a header image, a content LinearLayout, and date, name and reason
 * text views. Creation runs inflate, an optional attach, then bind. bind resolves the five
 * children by ID in alphabetical field order and throws on the first missing one; only then does
 * it cast the root and call the private constructor. The public final fields let callers set text
 * and images without repeating findViewById.
 */
package com.alvito.oa.enterprise.databinding;

import androidx.viewbinding.ViewBinding;

import com.alvito.oa.enterprise.R;

public final class ItemExpeditingInformationBinding implements ViewBinding{
    /**
     * Kept private; callers reach it through getRoot, which returns it with its ConstraintLayout
     * type.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public final android.widget.ImageView imvHeader;

    public final android.widget.LinearLayout llContent;

    public final android.widget.TextView tvDate;

    public final android.widget.TextView tvName;

    public final android.widget.TextView tvReason;

    private ItemExpeditingInformationBinding(
            androidx.constraintlayout.widget.ConstraintLayout rootView,
            android.widget.ImageView imvHeader, android.widget.LinearLayout llContent,
            android.widget.TextView tvDate, android.widget.TextView tvName,
            android.widget.TextView tvReason) {
        this.rootView = rootView;
        this.imvHeader = imvHeader;
        this.llContent = llContent;
        this.tvDate = tvDate;
        this.tvName = tvName;
        this.tvReason = tvReason;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemExpeditingInformationBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemExpeditingInformationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The layout must have a ConstraintLayout root, since bind casts to it; a different root
        // type throws ClassCastException after the child lookups.
        android.view.View root = inflater.inflate(R.layout.item_expediting_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemExpeditingInformationBinding bind(android.view.View rootView) {
        android.widget.ImageView imvHeader = rootView.findViewById(R.id.imv_header);
        if (imvHeader == null) {
            String missingId = "imvHeader";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // llContent is a nested container inside the ConstraintLayout root, found by ID like the
        // leaf views.
        android.widget.LinearLayout llContent = rootView.findViewById(R.id.ll_content);
        if (llContent == null) {
            String missingId = "llContent";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        android.widget.TextView tvDate = rootView.findViewById(R.id.tv_date);
        if (tvDate == null) {
            String missingId = "tvDate";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        android.widget.TextView tvName = rootView.findViewById(R.id.tv_name);
        if (tvName == null) {
            String missingId = "tvName";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        android.widget.TextView tvReason = rootView.findViewById(R.id.tv_reason);
        // The message joins the field name, e.g. "Missing required view with ID: tvReason", not
        // the resource name tv_reason.
        if (tvReason == null) {
            String missingId = "tvReason";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ItemExpeditingInformationBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
                imvHeader, llContent, tvDate, tvName, tvReason);
    }

}
