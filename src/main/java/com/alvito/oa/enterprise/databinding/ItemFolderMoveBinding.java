/*
 * Binds the item_folder_move row, a LinearLayout with creator and title text views and a file-type
 * image. inflate produces the tree and passes it to bind. bind fetches the three children by ID,
 * stops with NullPointerException at the first missing one, and then builds the binding around the
 * cast root. Its three IDs match ItemFileYpBinding's, minus More_rl.
 */
package com.alvito.oa.enterprise.databinding;

import androidx.viewbinding.ViewBinding;

import com.alvito.oa.enterprise.R;

public final class ItemFolderMoveBinding implements ViewBinding{
    private final android.widget.LinearLayout rootView;

    public final android.widget.TextView CreatorTv;

    public final android.widget.ImageView FileTypeIv;

    public final android.widget.TextView TitleTv;

    private ItemFolderMoveBinding(android.widget.LinearLayout rootView,
            android.widget.TextView CreatorTv, android.widget.ImageView FileTypeIv,
            android.widget.TextView TitleTv) {
        this.rootView = rootView;
        this.CreatorTv = CreatorTv;
        this.FileTypeIv = FileTypeIv;
        this.TitleTv = TitleTv;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Null parent and false, so the row is not attached.
     */
    public static ItemFolderMoveBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemFolderMoveBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.item_folder_move, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemFolderMoveBinding bind(android.view.View rootView) {
        // Order matters only for error reporting: a root missing both Creator_tv and Title_tv
        // reports CreatorTv, since it is checked first.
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
        android.widget.TextView TitleTv = rootView.findViewById(R.id.Title_tv);
        if (TitleTv == null) {
            String missingId = "TitleTv";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast comes after the lookups, so a non-LinearLayout root that has all three IDs
        // still fails, with ClassCastException.
        return new ItemFolderMoveBinding((android.widget.LinearLayout) rootView, CreatorTv,
                FileTypeIv, TitleTv);
    }

}
