/*
 * Binds the activity_car_apply_search layout: a RelativeLayout root plus seven children, namely a
 * CommonEditView, an ImageView, a LinearLayout, a SmartRefreshLayout, a RecyclerView, a
 * SearchHistoryView and a TextView. inflate turns the layout into views and calls bind, and bind
 * walks the seven ids in turn, building the object only when every one resolves. The ids it needs
 * match those of the car approve search binding, but it inflates its own layout resource.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.alvito.template.components.view.CommonEditView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.feature.history.SearchHistoryView;

public final class ActivityCarApplySearchBinding implements ViewBinding {
    /**
     * Root typed as RelativeLayout; getRoot returns it without widening to View.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CommonEditView cevSearch;

    @NonNull
    public final ImageView imvBack;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final SmartRefreshLayout rl;

    @NonNull
    public final RecyclerView rvCar;

    @NonNull
    public final SearchHistoryView shv;

    @NonNull
    public final TextView tvFilter;

    /**
     * Takes eight references; bind supplies them only after every lookup has succeeded.
     */
    private ActivityCarApplySearchBinding(@NonNull RelativeLayout rootView,
            @NonNull CommonEditView cevSearch, @NonNull ImageView imvBack,
            @NonNull LinearLayout llTitle, @NonNull SmartRefreshLayout rl,
            @NonNull RecyclerView rvCar, @NonNull SearchHistoryView shv,
            @NonNull TextView tvFilter) {
        this.rootView = rootView;
        this.cevSearch = cevSearch;
        this.imvBack = imvBack;
        this.llTitle = llTitle;
        this.rl = rl;
        this.rvCar = rvCar;
        this.shv = shv;
        this.tvFilter = tvFilter;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCarApplySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the returned root is detached and has no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCarApplySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached. Passing a parent still matters because it supplies layout
        // params of the right kind for that parent.
        View root = inflater.inflate(R.layout.activity_car_apply_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCarApplySearchBinding bind(@NonNull View rootView) {
        // missingId is set before each lookup so the exception names the absent view.
        String missingId;
        // Seven lookups, whose order decides which name is reported when several ids are absent.
        // For example, missing ll_title and shv reports "llTitle" because it comes third.
        missingId: {
            missingId = "cevSearch";
            CommonEditView cevSearch = rootView.findViewById(R.id.cev_search);
            if (cevSearch == null) {
                break missingId;
            }

            missingId = "imvBack";
            ImageView imvBack = rootView.findViewById(R.id.imv_back);
            if (imvBack == null) {
                break missingId;
            }

            missingId = "llTitle";
            LinearLayout llTitle = rootView.findViewById(R.id.ll_title);
            if (llTitle == null) {
                break missingId;
            }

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

            missingId = "shv";
            // shv must be a SearchHistoryView; an element of another class at this id makes the
            // assignment throw ClassCastException.
            SearchHistoryView shv = rootView.findViewById(R.id.shv);
            if (shv == null) {
                break missingId;
            }

            missingId = "tvFilter";
            TextView tvFilter = rootView.findViewById(R.id.tv_filter);
            if (tvFilter == null) {
                break missingId;
            }

            // The cast succeeds only with a RelativeLayout at the top of the layout.
            return new ActivityCarApplySearchBinding((RelativeLayout) rootView, cevSearch, imvBack, llTitle, rl,
                    rvCar, shv, tvFilter);
        }
        // Only a break reaches here, so missingId always holds a field name by this point.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
