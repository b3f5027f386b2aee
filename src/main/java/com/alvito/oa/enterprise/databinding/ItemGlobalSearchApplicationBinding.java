/*
 * Binds the item_global_search_application row: an application icon, an application name text view
 * and a divider, under a LinearLayout root. inflate creates the row and optionally attaches it,
 * then bind looks up the three children by ID and rejects a layout where any is missing. The
 * private constructor keeps them in final fields.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.alvito.oa.enterprise.R;

public final class ItemGlobalSearchApplicationBinding implements ViewBinding{
    private final android.widget.LinearLayout rootView;

    public final android.widget.ImageView ivApplicationIcon;

    public final android.widget.TextView tvApplicationName;

    /**
     * Typed as plain View, so any widget with ID v_divider passes the lookup; without a cast,
     * callers can use only View methods such as setVisibility on it.
     */
    public final android.view.View vDivider;

    private ItemGlobalSearchApplicationBinding(android.widget.LinearLayout rootView,
            android.widget.ImageView ivApplicationIcon, android.widget.TextView tvApplicationName,
            android.view.View vDivider) {
        this.rootView = rootView;
        this.ivApplicationIcon = ivApplicationIcon;
        this.tvApplicationName = tvApplicationName;
        this.vDivider = vDivider;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static ItemGlobalSearchApplicationBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemGlobalSearchApplicationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation; the row is added to it only
        // when attachToParent is true, which requires a non-null parent.
        android.view.View root = inflater.inflate(R.layout.item_global_search_application, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemGlobalSearchApplicationBinding bind(android.view.View rootView) {
        android.widget.ImageView ivApplicationIcon = rootView.findViewById(R.id.iv_application_icon);
        if (ivApplicationIcon == null) {
            String missingId = "ivApplicationIcon";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        android.widget.TextView tvApplicationName = rootView.findViewById(R.id.tv_application_name);
        if (tvApplicationName == null) {
            String missingId = "tvApplicationName";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Uses the imported View name, which is the same android.view.View type as the field.
        View vDivider = rootView.findViewById(R.id.v_divider);
        if (vDivider == null) {
            String missingId = "vDivider";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ItemGlobalSearchApplicationBinding((android.widget.LinearLayout) rootView,
                ivApplicationIcon, tvApplicationName, vDivider);
    }

}
