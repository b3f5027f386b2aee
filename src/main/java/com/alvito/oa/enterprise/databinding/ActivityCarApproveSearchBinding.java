/*
 * Binds the activity_car_approve_search layout: a RelativeLayout root with seven children that use
 * the same ids and view types as the car apply search binding, over a different layout resource.
 * inflate creates the tree and hands it to bind. bind resolves each child in order and either
 * returns a complete binding or throws, naming the first child it could not find. Fields are final
 * and non-null once an instance exists.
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

public final class ActivityCarApproveSearchBinding implements ViewBinding {
    /**
     * RelativeLayout root, returned with its concrete type by getRoot.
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
     * Private, so a binding always comes from bind with all seven views present.
     */
    private ActivityCarApproveSearchBinding(@NonNull RelativeLayout rootView,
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
    public static ActivityCarApproveSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the caller must add the returned root to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCarApproveSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself. attachToParent is honoured by addView
        // below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_car_approve_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCarApproveSearchBinding bind(@NonNull View rootView) {
        // missingId is set before each lookup so the exception names the absent view.
        String missingId;
        // Seven null checks run in field order. For example, with only tv_filter missing, all six
        // earlier lookups succeed and the seventh breaks out with "tvFilter".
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
            // rl must resolve to a SmartRefreshLayout; the same id name is also used by the car
            // apply search and car apply list bindings.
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
            SearchHistoryView shv = rootView.findViewById(R.id.shv);
            if (shv == null) {
                break missingId;
            }

            missingId = "tvFilter";
            TextView tvFilter = rootView.findViewById(R.id.tv_filter);
            if (tvFilter == null) {
                break missingId;
            }

            // All seven views were found; the cast assumes the layout's top element is a
            // RelativeLayout, else ClassCastException.
            return new ActivityCarApproveSearchBinding((RelativeLayout) rootView, cevSearch, imvBack, llTitle, rl,
                    rvCar, shv, tvFilter);
        }
        // Only reachable by a break, so no half-built binding escapes.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
