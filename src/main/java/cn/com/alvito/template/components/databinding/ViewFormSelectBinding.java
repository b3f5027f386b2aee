/*
 * Binds the view_form_select layout, holding its image, two inner layouts, two text views and
 * divider as final fields. inflate creates the layout and delegates to bind. bind checks six IDs
 * in order and only then constructs, so the constructor never receives null. A layout lacking any
 * one of them makes bind throw instead of returning.
 */
package cn.com.alvito.template.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.alvito.template.components.R;

public final class ViewFormSelectBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; every other field was found within this view's
     * hierarchy.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final TextView tvSelect;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vDivider;

    /**
     * Reached only from bind, once every lookup has returned a view.
     */
    private ViewFormSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
            @NonNull LinearLayout llContent, @NonNull LinearLayout llRoot,
            @NonNull TextView tvSelect, @NonNull TextView tvTitle, @NonNull View vDivider) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.llContent = llContent;
        this.llRoot = llRoot;
        this.tvSelect = tvSelect;
        this.tvTitle = tvTitle;
        this.vDivider = vDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFormSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFormSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below rather than to the inflater, which keeps root
        // pointing at the layout's own top view. When attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.view_form_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFormSelectBinding bind(@NonNull View rootView) {
        // The labeled block lets each failed lookup jump straight to the throw, with missingId
        // naming that view.
        String missingId;
        missingId: {
            missingId = "ivImage";
            ImageView ivImage = rootView.findViewById(R.id.iv_image);
            if (ivImage == null) {
                break missingId;
            }

            missingId = "llContent";
            LinearLayout llContent = rootView.findViewById(R.id.ll_content);
            if (llContent == null) {
                break missingId;
            }

            missingId = "llRoot";
            LinearLayout llRoot = rootView.findViewById(R.id.ll_root);
            if (llRoot == null) {
                break missingId;
            }

            missingId = "tvSelect";
            // A view under tv_select that is not a TextView fails with ClassCastException at this
            // assignment, before the null check is reached.
            TextView tvSelect = rootView.findViewById(R.id.tv_select);
            if (tvSelect == null) {
                break missingId;
            }

            missingId = "tvTitle";
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            missingId = "vDivider";
            View vDivider = rootView.findViewById(R.id.v_divider);
            if (vDivider == null) {
                break missingId;
            }

            return new ViewFormSelectBinding((LinearLayout) rootView, ivImage, llContent, llRoot,
                    tvSelect, tvTitle, vDivider);
        }
        // Example: with iv_image, ll_content and ll_root present but tv_select absent, the message
        // is "Missing required view with ID: tvSelect".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
