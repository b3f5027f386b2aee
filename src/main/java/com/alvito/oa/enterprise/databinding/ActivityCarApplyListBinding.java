/*
 * Binds the activity_car_apply_list layout, whose root is a ConstraintLayout, and exposes five
 * children: a CommonEditView, an ImageView, a SmartRefreshLayout, a RecyclerView and a TitleBar.
 * Callers obtain an instance through inflate, which builds the tree from the layout resource and
 * forwards it, or through bind on an existing tree. Either way bind must find every child before
 * the constructor runs.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.alvito.template.components.view.CommonEditView;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alvito.oa.enterprise.R;

public final class ActivityCarApplyListBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout, unlike the LinearLayout roots of the browse-history and
     * application-manager bindings; getRoot returns it with this type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CommonEditView cevSearch;

    @NonNull
    public final ImageView imvAdd;

    @NonNull
    public final SmartRefreshLayout rl;

    @NonNull
    public final RecyclerView rvCar;

    @NonNull
    public final TitleBar tbTitle;

    /**
     * Private, so instances come only from bind with all five views present.
     */
    private ActivityCarApplyListBinding(@NonNull ConstraintLayout rootView,
            @NonNull CommonEditView cevSearch, @NonNull ImageView imvAdd,
            @NonNull SmartRefreshLayout rl, @NonNull RecyclerView rvCar, @NonNull TitleBar tbTitle) {
        this.rootView = rootView;
        this.cevSearch = cevSearch;
        this.imvAdd = imvAdd;
        this.rl = rl;
        this.rvCar = rvCar;
        this.tbTitle = tbTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCarApplyListBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCarApplyListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation. When attachToParent is true, the next line adds the
        // view, and a null parent there throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_car_apply_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCarApplyListBinding bind(@NonNull View rootView) {
        // missingId is set before each lookup so the exception names the absent view.
        String missingId;
        // Lookups go in field order, and the first null breaks out with missingId naming it. For
        // example, a tree without R.id.rv_car passes three checks and stops at the fourth,
        // reporting "rvCar".
        missingId: {
            missingId = "cevSearch";
            CommonEditView cevSearch = rootView.findViewById(R.id.cev_search);
            if (cevSearch == null) {
                break missingId;
            }

            missingId = "imvAdd";
            ImageView imvAdd = rootView.findViewById(R.id.imv_add);
            if (imvAdd == null) {
                break missingId;
            }

            // The field rl is found by R.id.rl and must be a SmartRefreshLayout, or the assignment
            // fails with ClassCastException.
            missingId = "rl";
            SmartRefreshLayout rl = rootView.findViewById(R.id.rl);
            if (rl == null) {
                break missingId;
            }

            missingId = "rvCar";
            RecyclerView rvCar = rootView.findViewById(R.id.rv_car);
            if (rvCar == null) {
                break missingId;
            }

            missingId = "tbTitle";
            TitleBar tbTitle = rootView.findViewById(R.id.tb_title);
            if (tbTitle == null) {
                break missingId;
            }

            // This cast succeeds only if the layout's top element is a ConstraintLayout.
            return new ActivityCarApplyListBinding((ConstraintLayout) rootView, cevSearch, imvAdd, rl, rvCar,
                    tbTitle);
        }
        // Reached only via a break, so no partial binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
