/*
 * Binds the view_switch_group layout, exposing its content layout, SwitchView, left and right text
 * views and split view. The inflate overloads inflate the layout detached, optionally add it to a
 * parent, and hand the root to bind. bind resolves all five children in order and either
 * constructs the binding or throws a NullPointerException naming the first absent one.
 */
package cn.com.alvito.template.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.alvito.template.components.R;
import cn.com.alvito.template.components.view.SwitchView;

public final class ViewSwitchGroupBinding implements ViewBinding {
    /**
     * The layout's own top view as given to bind; getRoot returns this same object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final SwitchView svRight;

    @NonNull
    public final TextView tvLeft;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final View viewSplit;

    private ViewSwitchGroupBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llContent, @NonNull SwitchView svRight,
            @NonNull TextView tvLeft, @NonNull TextView tvRight, @NonNull View viewSplit) {
        this.rootView = rootView;
        this.llContent = llContent;
        this.svRight = svRight;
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
    public static ViewSwitchGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for an unparented, unattached inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSwitchGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach off so that root is the layout's top view, not the parent. The
        // parent must be non-null when attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.view_switch_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSwitchGroupBinding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            missingId = "llContent";
            LinearLayout llContent = rootView.findViewById(R.id.ll_content);
            if (llContent == null) {
                break missingId;
            }

            missingId = "svRight";
            // The sv_right view must be a SwitchView; any other type under that ID fails with
            // ClassCastException before the null check.
            SwitchView svRight = rootView.findViewById(R.id.sv_right);
            if (svRight == null) {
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

            // All five lookups have succeeded at this point; the cast then requires the root to be
            // a LinearLayout.
            return new ViewSwitchGroupBinding((LinearLayout) rootView, llContent, svRight, tvLeft,
                    tvRight, viewSplit);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
