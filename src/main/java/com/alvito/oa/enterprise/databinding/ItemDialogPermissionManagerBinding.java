/*
 * Holds the views of the item_dialog_permission_manager row: a selection image plus caption and
 * title text views inside a LinearLayout root. Callers either inflate the layout, optionally
 * adding it to a parent, or bind an existing view. Both routes end in bind, which fetches each
 * child by ID and rejects a layout missing any of them before the private constructor stores the
 * references.
 */
package com.alvito.oa.enterprise.databinding;

import androidx.viewbinding.ViewBinding;

import com.alvito.oa.enterprise.R;

public final class ItemDialogPermissionManagerBinding implements ViewBinding{
    private final android.widget.LinearLayout rootView;

    public final android.widget.ImageView SelectIv;

    public final android.widget.TextView TermCaptionTv;

    public final android.widget.TextView TermTitleTv;

    private ItemDialogPermissionManagerBinding(android.widget.LinearLayout rootView,
            android.widget.ImageView SelectIv, android.widget.TextView TermCaptionTv,
            android.widget.TextView TermTitleTv) {
        this.rootView = rootView;
        this.SelectIv = SelectIv;
        this.TermCaptionTv = TermCaptionTv;
        this.TermTitleTv = TermTitleTv;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static ItemDialogPermissionManagerBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemDialogPermissionManagerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.item_dialog_permission_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches rootView and its descendants, so the three IDs may sit at any depth; a
     * missing one throws NullPointerException naming the field, e.g. "Missing required view with
     * ID: SelectIv".
     */
    public static ItemDialogPermissionManagerBinding bind(android.view.View rootView) {
        android.widget.ImageView SelectIv = rootView.findViewById(R.id.Select_iv);
        if (SelectIv == null) {
            String missingId = "SelectIv";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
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
        // The cast requires the layout root to be a LinearLayout; any other root type throws
        // ClassCastException here, after all child lookups have succeeded.
        return new ItemDialogPermissionManagerBinding((android.widget.LinearLayout) rootView,
                SelectIv, TermCaptionTv, TermTitleTv);
    }

}
