/*
 * Binds the item_file_yp row: creator and title text views, a file-type image and a RelativeLayout
 * (MoreRl), all under a LinearLayout root. inflate builds the tree and routes it to bind. bind
 * resolves the four children by ID in field order and throws NullPointerException on the first one
 * absent, so a returned binding has every field non-null.
 */
package com.alvito.oa.enterprise.databinding;

import androidx.viewbinding.ViewBinding;

import com.alvito.oa.enterprise.R;

public final class ItemFileYpBinding implements ViewBinding{
    private final android.widget.LinearLayout rootView;

    public final android.widget.TextView CreatorTv;

    public final android.widget.ImageView FileTypeIv;

    /**
     * A container rather than a leaf view; it is looked up as a RelativeLayout, so the element
     * with More_rl must be one or the implicit cast fails.
     */
    public final android.widget.RelativeLayout MoreRl;

    public final android.widget.TextView TitleTv;

    private ItemFileYpBinding(android.widget.LinearLayout rootView,
            android.widget.TextView CreatorTv, android.widget.ImageView FileTypeIv,
            android.widget.RelativeLayout MoreRl, android.widget.TextView TitleTv) {
        this.rootView = rootView;
        this.CreatorTv = CreatorTv;
        this.FileTypeIv = FileTypeIv;
        this.MoreRl = MoreRl;
        this.TitleTv = TitleTv;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static ItemFileYpBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemFileYpBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Creator_tv, FileType_iv and Title_tv also appear in the folder-move row, so the layout
        // resource chosen here is what separates the two bindings.
        android.view.View root = inflater.inflate(R.layout.item_file_yp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also accepts a view inflated elsewhere, as long as it is a LinearLayout containing all four
     * IDs.
     */
    public static ItemFileYpBinding bind(android.view.View rootView) {
        android.widget.TextView CreatorTv = rootView.findViewById(R.id.Creator_tv);
        if (CreatorTv == null) {
            String missingId = "CreatorTv";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        android.widget.ImageView FileTypeIv = rootView.findViewById(R.id.FileType_iv);
        if (FileTypeIv == null) {
            String missingId = "FileTypeIv";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        android.widget.RelativeLayout MoreRl = rootView.findViewById(R.id.More_rl);
        if (MoreRl == null) {
            String missingId = "MoreRl";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        android.widget.TextView TitleTv = rootView.findViewById(R.id.Title_tv);
        if (TitleTv == null) {
            String missingId = "TitleTv";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ItemFileYpBinding((android.widget.LinearLayout) rootView, CreatorTv,
                FileTypeIv, MoreRl, TitleTv);
    }

}
