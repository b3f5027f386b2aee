/*
 * Binds the item_filter_submission_type row, whose LinearLayout root holds one text view for a
 * type name. inflate creates the tree, adds it to the parent only when asked, and delegates to
 * bind to fetch and check that view.
 */
package com.alvito.oa.enterprise.databinding;

import androidx.viewbinding.ViewBinding;

import com.alvito.oa.enterprise.R;

public final class ItemFilterSubmissionTypeBinding implements ViewBinding{
    private final android.widget.LinearLayout rootView;

    public final android.widget.TextView tvTypeName;

    private ItemFilterSubmissionTypeBinding(android.widget.LinearLayout rootView,
            android.widget.TextView tvTypeName) {
        this.rootView = rootView;
        this.tvTypeName = tvTypeName;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static ItemFilterSubmissionTypeBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemFilterSubmissionTypeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // With a non-null parent and false, the inflater takes layout params from parent without
        // adding the root; attachToParent true with a null parent makes addView throw.
        android.view.View root = inflater.inflate(R.layout.item_filter_submission_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemFilterSubmissionTypeBinding bind(android.view.View rootView) {
        android.widget.TextView tvTypeName = rootView.findViewById(R.id.tv_type_name);
        if (tvTypeName == null) {
            // Reports the field name tvTypeName rather than the resource name tv_type_name.
            String missingId = "tvTypeName";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ItemFilterSubmissionTypeBinding((android.widget.LinearLayout) rootView,
                tvTypeName);
    }

}
