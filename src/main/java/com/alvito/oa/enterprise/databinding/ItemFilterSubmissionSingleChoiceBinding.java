/*
 * Binds the item_filter_submission_single_choice row, a LinearLayout with one type-name text view.
 * inflate creates the row and optionally attaches it, and bind checks that tv_type_name exists
 * before wrapping it.
 */
package com.alvito.oa.enterprise.databinding;

import androidx.viewbinding.ViewBinding;

import com.alvito.oa.enterprise.R;

public final class ItemFilterSubmissionSingleChoiceBinding implements ViewBinding{
    private final android.widget.LinearLayout rootView;

    public final android.widget.TextView tvTypeName;

    private ItemFilterSubmissionSingleChoiceBinding(android.widget.LinearLayout rootView,
            android.widget.TextView tvTypeName) {
        this.rootView = rootView;
        this.tvTypeName = tvTypeName;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Builds a detached row; use the three-argument form to size it against a parent.
     */
    public static ItemFilterSubmissionSingleChoiceBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemFilterSubmissionSingleChoiceBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.item_filter_submission_single_choice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemFilterSubmissionSingleChoiceBinding bind(android.view.View rootView) {
        // tv_type_name is also the ID in the filter-submission-type row, so this bind accepts
        // either layout's root; only the inflate path fixes which resource is used.
        android.widget.TextView tvTypeName = rootView.findViewById(R.id.tv_type_name);
        if (tvTypeName == null) {
            String missingId = "tvTypeName";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ItemFilterSubmissionSingleChoiceBinding((android.widget.LinearLayout) rootView,
                tvTypeName);
    }

}
