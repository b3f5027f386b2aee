/*
 * Binds the item_dialog_manager layout, which holds a caption text view and a title text view
 * under a LinearLayout root. inflate creates the tree and defers to bind. bind resolves both views
 * by ID, fails fast if either is missing, and stores them in final public fields for callers to
 * fill.
 */
package com.alvito.oa.enterprise.databinding;

import androidx.viewbinding.ViewBinding;

import com.alvito.oa.enterprise.R;

public final class ItemDialogManagerBinding implements ViewBinding{
    private final android.widget.LinearLayout rootView;

    public final android.widget.TextView TermCaptionTv;

    public final android.widget.TextView TermTitleTv;

    private ItemDialogManagerBinding(android.widget.LinearLayout rootView,
            android.widget.TextView TermCaptionTv, android.widget.TextView TermTitleTv) {
        this.rootView = rootView;
        this.TermCaptionTv = TermCaptionTv;
        this.TermTitleTv = TermTitleTv;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static ItemDialogManagerBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemDialogManagerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The parent, when given, lets the inflater set the root's layout params; attaching is
        // done separately so it can be skipped.
        android.view.View root = inflater.inflate(R.layout.item_dialog_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemDialogManagerBinding bind(android.view.View rootView) {
        // Views are checked in field order, so a layout missing both reports TermCaptionTv first;
        // the message uses the field name, not the resource ID name.
        android.widget.TextView TermCaptionTv = rootView.findViewById(R.id.TermCaption_tv);
        if (TermCaptionTv == null) {
            String missingId = "TermCaptionTv";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        android.widget.TextView TermTitleTv = rootView.findViewById(R.id.TermTitle_tv);
        if (TermTitleTv == null) {
            String missingId = "TermTitleTv";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ItemDialogManagerBinding((android.widget.LinearLayout) rootView,
                TermCaptionTv, TermTitleTv);
    }

}
