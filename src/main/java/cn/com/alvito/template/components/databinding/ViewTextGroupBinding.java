/*
 * Binds the view_text_group layout: two image views, a content layout, left and right text views
 * and a split view, each held in a final field. inflate produces the layout and passes its root to
 * bind. bind finds the six children by ID in order and constructs the binding only if none is
 * missing. A missing child yields a NullPointerException whose message names the field it would
 * have filled.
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

public final class ViewTextGroupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imvLeft;

    @NonNull
    public final ImageView imvRight;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TextView tvLeft;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final View viewSplit;

    /**
     * Private, so instances come only from bind and each field is known to be non-null.
     */
    private ViewTextGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvLeft,
            @NonNull ImageView imvRight, @NonNull LinearLayout llContent,
            @NonNull TextView tvLeft, @NonNull TextView tvRight, @NonNull View viewSplit) {
        this.rootView = rootView;
        this.imvLeft = imvLeft;
        this.imvRight = imvRight;
        this.llContent = llContent;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
        this.viewSplit = viewSplit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTextGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTextGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind receives the layout root rather than the parent.
        // A true attachToParent then requires a non-null parent.
        View root = inflater.inflate(R.layout.view_text_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTextGroupBinding bind(@NonNull View rootView) {
        // Holds the field name of the lookup in progress so that the throw below can report it.
        String missingId;
        missingId: {
            missingId = "imvLeft";
            ImageView imvLeft = rootView.findViewById(R.id.imv_left);
            if (imvLeft == null) {
                break missingId;
            }

            missingId = "imvRight";
            ImageView imvRight = rootView.findViewById(R.id.imv_right);
            if (imvRight == null) {
                break missingId;
            }

            missingId = "llContent";
            LinearLayout llContent = rootView.findViewById(R.id.ll_content);
            if (llContent == null) {
                break missingId;
            }

            missingId = "tvLeft";
            TextView tvLeft = rootView.findViewById(R.id.tv_left);
            if (tvLeft == null) {
                break missingId;
            }

            missingId = "tvRight";
            TextView tvRight = rootView.findViewById(R.id.tv_right);
            if (tvRight == null) {
                break missingId;
            }

            missingId = "viewSplit";
            View viewSplit = rootView.findViewById(R.id.view_split);
            if (viewSplit == null) {
                break missingId;
            }

            // The cast requires rootView itself to be a LinearLayout.
            return new ViewTextGroupBinding((LinearLayout) rootView, imvLeft, imvRight, llContent,
                    tvLeft, tvRight, viewSplit);
        }
        // Example: a layout with every ID but view_split reaches here with missingId "viewSplit",
        // after five successful lookups.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
