/*
 * Binds the view_waiting_dialog layout, exposing its RotateLoadingView and message TextView as
 * final fields. inflate builds the layout and passes its root to bind. bind resolves both children
 * by ID and constructs the binding only when both are present; otherwise it throws a
 * NullPointerException naming the absent one.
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
import cn.com.alvito.template.components.view.RotateLoadingView;

public final class ViewWaitingDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found under the custom_progress_dialog_loading_view ID; a view of another type there fails
     * with ClassCastException in bind.
     */
    @NonNull
    public final RotateLoadingView customProgressDialogLoadingView;

    @NonNull
    public final TextView customProgressDialogMessage;

    private ViewWaitingDialogBinding(@NonNull LinearLayout rootView,
            @NonNull RotateLoadingView customProgressDialogLoadingView,
            @NonNull TextView customProgressDialogMessage) {
        this.rootView = rootView;
        this.customProgressDialogLoadingView = customProgressDialogLoadingView;
        this.customProgressDialogMessage = customProgressDialogMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewWaitingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewWaitingDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done below via addView rather than by the inflater, so root stays the
        // layout's top view. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.view_waiting_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewWaitingDialogBinding bind(@NonNull View rootView) {
        // Only two lookups happen here. If the loading view is missing, the message view is never
        // searched for and missingId stays "customProgressDialogLoadingView".
        String missingId;
        missingId: {
            missingId = "customProgressDialogLoadingView";
            RotateLoadingView customProgressDialogLoadingView = rootView.findViewById(R.id.custom_progress_dialog_loading_view);
            if (customProgressDialogLoadingView == null) {
                break missingId;
            }

            missingId = "customProgressDialogMessage";
            TextView customProgressDialogMessage = rootView.findViewById(R.id.custom_progress_dialog_message);
            if (customProgressDialogMessage == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new ViewWaitingDialogBinding((LinearLayout) rootView,
                    customProgressDialogLoadingView, customProgressDialogMessage);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
