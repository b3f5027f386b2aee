/*
 * Gives typed, null-checked access to the seven child views of the view_commom_edit layout. Both
 * inflate overloads end in bind, which looks up each child by ID in a fixed order. bind calls the
 * private constructor only when every child is found, so each public field is non-null. If any
 * child is absent, bind throws a NullPointerException naming it rather than returning a partial
 * binding.
 */
package cn.com.alvito.template.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.alvito.template.components.R;

public final class ViewCommomEditBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the view passed to bind, which is the layout's own top view, not
     * the container it may be attached to.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final ImageView imvClear;

    @NonNull
    public final ImageView imvLeft;

    @NonNull
    public final ImageView imvRight;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llRight;

    @NonNull
    public final View viewSplit;

    private ViewCommomEditBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
            @NonNull ImageView imvClear, @NonNull ImageView imvLeft, @NonNull ImageView imvRight,
            @NonNull LinearLayout llContent, @NonNull LinearLayout llRight,
            @NonNull View viewSplit) {
        this.rootView = rootView;
        this.etInput = etInput;
        this.imvClear = imvClear;
        this.imvLeft = imvLeft;
        this.imvRight = imvRight;
        this.llContent = llContent;
        this.llRight = llRight;
        this.viewSplit = viewSplit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCommomEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCommomEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, because with attach on it would return the parent
        // instead of the layout root that bind needs. The parent is still passed so that layout
        // params are derived from it.
        View root = inflater.inflate(R.layout.view_commom_edit, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCommomEditBinding bind(@NonNull View rootView) {
        // Set before each lookup so that breaking out of the labeled block leaves the name of the
        // view that was just found missing.
        String missingId;
        missingId: {
            missingId = "etInput";
            EditText etInput = rootView.findViewById(R.id.et_input);
            if (etInput == null) {
                break missingId;
            }

            missingId = "imvClear";
            ImageView imvClear = rootView.findViewById(R.id.imv_clear);
            if (imvClear == null) {
                break missingId;
            }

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

            missingId = "llRight";
            LinearLayout llRight = rootView.findViewById(R.id.ll_right);
            if (llRight == null) {
                break missingId;
            }

            missingId = "viewSplit";
            View viewSplit = rootView.findViewById(R.id.view_split);
            if (viewSplit == null) {
                break missingId;
            }

            // The cast requires the root itself to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ViewCommomEditBinding((LinearLayout) rootView, etInput, imvClear, imvLeft,
                    imvRight, llContent, llRight, viewSplit);
        }
        // Example: if et_input is found but imv_clear is not, missingId is "imvClear" and the
        // message ends in "imvClear". The views after it are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
