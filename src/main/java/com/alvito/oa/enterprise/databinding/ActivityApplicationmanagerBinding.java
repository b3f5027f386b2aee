/*
 * Wraps the activity_applicationmanager layout so callers reach its root and four child views
 * through typed, non-null fields instead of calling findViewById themselves. Callers either pass a
 * LayoutInflater to inflate, which builds the tree and hands it to bind, or call bind on a tree
 * they already have. Because bind resolves every child before the private constructor runs, no
 * instance ever exists with a missing view.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.alvito.oa.enterprise.R;

public final class ActivityApplicationmanagerBinding implements ViewBinding {
    /**
     * Private and returned only through getRoot; it is the very view that was given to bind, cast
     * to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout ManagerTypeLl;

    @NonNull
    public final TextView ManagerTypeTv;

    @NonNull
    public final RecyclerView MyApplicationRv;

    @NonNull
    public final TitleBar tbTitle;

    /**
     * Private so that bind is the only way in, which keeps every public field non-null.
     */
    private ActivityApplicationmanagerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ManagerTypeLl,
            @NonNull TextView ManagerTypeTv, @NonNull RecyclerView MyApplicationRv, @NonNull TitleBar tbTitle) {
        this.rootView = rootView;
        this.ManagerTypeLl = ManagerTypeLl;
        this.ManagerTypeTv = ManagerTypeTv;
        this.MyApplicationRv = MyApplicationRv;
        this.tbTitle = tbTitle;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout so callers can use it without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityApplicationmanagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityApplicationmanagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach. A non-null parent only supplies matching layout
        // params, and attaching is done by hand below, so passing attachToParent true with a null
        // parent fails in addView with a NullPointerException.
        View root = inflater.inflate(R.layout.activity_applicationmanager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityApplicationmanagerBinding bind(@NonNull View rootView) {
        // missingId is set before each lookup so the exception names the absent view.
        String missingId;
        missingId: {
            missingId = "ManagerTypeLl";
            LinearLayout ManagerTypeLl = rootView.findViewById(R.id.ManagerType_ll);
            if (ManagerTypeLl == null) {
                break missingId;
            }

            missingId = "ManagerTypeTv";
            TextView ManagerTypeTv = rootView.findViewById(R.id.ManagerType_tv);
            if (ManagerTypeTv == null) {
                break missingId;
            }

            missingId = "MyApplicationRv";
            RecyclerView MyApplicationRv = rootView.findViewById(R.id.MyApplication_rv);
            if (MyApplicationRv == null) {
                break missingId;
            }

            missingId = "tbTitle";
            TitleBar tbTitle = rootView.findViewById(R.id.tb_title);
            if (tbTitle == null) {
                break missingId;
            }

            // Runs only after all four lookups succeed; if the layout's top element is not a
            // LinearLayout this cast throws ClassCastException.
            return new ActivityApplicationmanagerBinding((LinearLayout) rootView, ManagerTypeLl, ManagerTypeTv,
                    MyApplicationRv, tbTitle);
        }
        // Reached only by a break. For example, a tree lacking R.id.ManagerType_ll fails at the
        // first check with a message ending "ManagerTypeLl", the field name rather than the
        // resource name, and the later views are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
