/*
 * Binds the item_dialog_selectunit row, a LinearLayout holding a delete text view and a unit text
 * view. inflate creates the tree, attaches it to a parent only on request, and hands it to bind.
 * bind resolves both IDs and refuses to build a binding when either is missing.
 */
package com.alvito.oa.enterprise.databinding;

import androidx.viewbinding.ViewBinding;

import com.alvito.oa.enterprise.R;

public final class ItemDialogSelectunitBinding implements ViewBinding{
    private final android.widget.LinearLayout rootView;

    public final android.widget.TextView DeleteTv;

    public final android.widget.TextView SelectUnitTv;

    private ItemDialogSelectunitBinding(android.widget.LinearLayout rootView,
            android.widget.TextView DeleteTv, android.widget.TextView SelectUnitTv) {
        this.rootView = rootView;
        this.DeleteTv = DeleteTv;
        this.SelectUnitTv = SelectUnitTv;
    }

    /**
     * Returns the narrower LinearLayout type, which Java allows as a covariant override of
     * ViewBinding.getRoot.
     */
    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static ItemDialogSelectunitBinding inflate(android.view.LayoutInflater inflater) {
        // Shortcut for a detached row: null parent and false flag, so addView is never reached.
        return inflate(inflater, null, false);
    }

    public static ItemDialogSelectunitBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.item_dialog_selectunit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemDialogSelectunitBinding bind(android.view.View rootView) {
        // Lookups run in declared order; a root lacking both views reports DeleteTv, the first one
        // checked.
        android.widget.TextView DeleteTv = rootView.findViewById(R.id.Delete_tv);
        if (DeleteTv == null) {
            String missingId = "DeleteTv";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        android.widget.TextView SelectUnitTv = rootView.findViewById(R.id.SelectUnit_tv);
        if (SelectUnitTv == null) {
            String missingId = "SelectUnitTv";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ItemDialogSelectunitBinding((android.widget.LinearLayout) rootView,
                DeleteTv, SelectUnitTv);
    }

}
