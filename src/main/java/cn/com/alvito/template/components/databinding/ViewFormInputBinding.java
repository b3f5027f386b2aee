/*
 * Binds the view_form_input layout: the inflate overloads inflate it and pass the root to bind.
 * bind resolves the edit field, inner layout, title text and divider by ID and builds the instance
 * only when all four exist. A missing child ends bind with a NullPointerException naming it, so a
 * constructed binding always has four non-null children.
 */
package cn.com.alvito.template.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.alvito.template.components.R;

public final class ViewFormInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vDivider;

    private ViewFormInputBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
            @NonNull LinearLayout llRoot, @NonNull TextView tvTitle, @NonNull View vDivider) {
        this.rootView = rootView;
        this.etInput = etInput;
        this.llRoot = llRoot;
        this.tvTitle = tvTitle;
        this.vDivider = vDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFormInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Single-argument form: there is no parent, so the root gets no container layout params
        // and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFormInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached so that the returned view is the layout root. Attaching happens
        // on the next lines and then needs a non-null parent.
        View root = inflater.inflate(R.layout.view_form_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFormInputBinding bind(@NonNull View rootView) {
        // Tracks which lookup is in progress, so a break leaves it naming the first absent view,
        // for example "llRoot" when et_input exists but ll_root does not.
        String missingId;
        missingId: {
            missingId = "etInput";
            EditText etInput = rootView.findViewById(R.id.et_input);
            if (etInput == null) {
                break missingId;
            }

            missingId = "llRoot";
            LinearLayout llRoot = rootView.findViewById(R.id.ll_root);
            if (llRoot == null) {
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

            // The root must itself be a LinearLayout, or the cast throws.
            return new ViewFormInputBinding((LinearLayout) rootView, etInput, llRoot, tvTitle,
                    vDivider);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
