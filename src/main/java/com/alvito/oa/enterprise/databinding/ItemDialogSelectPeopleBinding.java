/*
 * Binds the item_dialog_select_people row. The row exposes a delete label, a round header image
 * from the app's own CircleImageView, name and organisation text views, and an inner LinearLayout.
 * inflate produces the tree and passes it to bind, which looks up the five children in a fixed
 * order and throws at the first absent one, so a binding exists only once all five were found. The
 * fields are final, so one binding stays tied to one inflated row.
 */
package com.alvito.oa.enterprise.databinding;

import androidx.viewbinding.ViewBinding;

import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.view.CircleImageView;

public final class ItemDialogSelectPeopleBinding implements ViewBinding{
    private final android.widget.LinearLayout rootView;

    public final android.widget.TextView DeleteTv;

    /**
     * Typed as the custom CircleImageView, so the view with Header_iv must be that class or a
     * subclass; otherwise the assignment from findViewById fails with ClassCastException.
     */
    public final CircleImageView HeaderIv;

    public final android.widget.TextView NameTv;

    public final android.widget.TextView OrgNameTv;

    public final android.widget.LinearLayout SelectItemLl;

    private ItemDialogSelectPeopleBinding(android.widget.LinearLayout rootView,
            android.widget.TextView DeleteTv, CircleImageView HeaderIv,
            android.widget.TextView NameTv, android.widget.TextView OrgNameTv,
            android.widget.LinearLayout SelectItemLl) {
        this.rootView = rootView;
        this.DeleteTv = DeleteTv;
        this.HeaderIv = HeaderIv;
        this.NameTv = NameTv;
        this.OrgNameTv = OrgNameTv;
        this.SelectItemLl = SelectItemLl;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static ItemDialogSelectPeopleBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemDialogSelectPeopleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false makes the inflater return the row root
        // rather than the parent, which bind relies on for its LinearLayout cast.
        android.view.View root = inflater.inflate(R.layout.item_dialog_select_people, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemDialogSelectPeopleBinding bind(android.view.View rootView) {
        android.widget.TextView DeleteTv = rootView.findViewById(R.id.Delete_tv);
        if (DeleteTv == null) {
            String missingId = "DeleteTv";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        CircleImageView HeaderIv = rootView.findViewById(R.id.Header_iv);
        if (HeaderIv == null) {
            String missingId = "HeaderIv";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        android.widget.TextView NameTv = rootView.findViewById(R.id.Name_tv);
        if (NameTv == null) {
            String missingId = "NameTv";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        android.widget.TextView OrgNameTv = rootView.findViewById(R.id.OrgName_tv);
        if (OrgNameTv == null) {
            String missingId = "OrgNameTv";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // SelectItemLl is a child container separate from rootView; both are LinearLayouts, but
        // only this one is looked up by ID.
        android.widget.LinearLayout SelectItemLl = rootView.findViewById(R.id.SelectItem_ll);
        if (SelectItemLl == null) {
            String missingId = "SelectItemLl";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ItemDialogSelectPeopleBinding((android.widget.LinearLayout) rootView,
                DeleteTv, HeaderIv, NameTv, OrgNameTv, SelectItemLl);
    }

}
