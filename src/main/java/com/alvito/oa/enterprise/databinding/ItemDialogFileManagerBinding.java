/*
 * Wraps the item_dialog_file_manager layout. inflate builds the view tree and bind looks up its
 * one required text view, checking that it exists. The binding then hands out that view and the
 * LinearLayout root.
 */
package com.alvito.oa.enterprise.databinding;

import androidx.viewbinding.ViewBinding;

import com.alvito.oa.enterprise.R;

public final class ItemDialogFileManagerBinding implements ViewBinding{
    private final android.widget.LinearLayout rootView;

    public final android.widget.TextView TermTitleTv;

    private ItemDialogFileManagerBinding(android.widget.LinearLayout rootView,
            android.widget.TextView TermTitleTv) {
        this.rootView = rootView;
        this.TermTitleTv = TermTitleTv;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached.
     */
    public static ItemDialogFileManagerBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemDialogFileManagerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Passes false to the inflater and attaches by hand afterwards; with attachToParent true,
        // parent must be non-null or addView throws.
        android.view.View root = inflater.inflate(R.layout.item_dialog_file_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemDialogFileManagerBinding bind(android.view.View rootView) {
        android.widget.TextView TermTitleTv = rootView.findViewById(R.id.TermTitle_tv);
        if (TermTitleTv == null) {
            String missingId = "TermTitleTv";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ItemDialogFileManagerBinding((android.widget.LinearLayout) rootView, TermTitleTv);
    }

}
