/*
 * Binds the activity_browse_history_search layout, exposing its LinearLayout root and six
 * children: a RecyclerView, an EditText, a SearchHistoryView, an ImageView, a SmartRefreshLayout
 * and a TitleBar. inflate turns the layout into a view tree and passes it to bind, which finds
 * each child by id, checks it, and only then builds the object. The fields are final, so a binding
 * keeps pointing at the same views for its whole life.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.feature.history.SearchHistoryView;

public final class ActivityBrowseHistorySearchBinding implements ViewBinding {
    /**
     * Top of the tree; getRoot hands it back typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView BrowseHistoryRv;

    @NonNull
    public final EditText SearchEt;

    /**
     * Typed as the app's own com.alvito.oa.enterprise.feature.history class. If the element with
     * id SearchHistory_v is of another class, the assignment in bind throws ClassCastException
     * rather than the missing-view exception.
     */
    @NonNull
    public final SearchHistoryView SearchHistoryV;

    @NonNull
    public final ImageView imvClear;

    @NonNull
    public final SmartRefreshLayout smart;

    @NonNull
    public final TitleBar tbTitle;

    /**
     * Private; only bind calls it, after each argument has passed its null check.
     */
    private ActivityBrowseHistorySearchBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView BrowseHistoryRv, @NonNull EditText SearchEt,
            @NonNull SearchHistoryView SearchHistoryV, @NonNull ImageView imvClear,
            @NonNull SmartRefreshLayout smart, @NonNull TitleBar tbTitle) {
        this.rootView = rootView;
        this.BrowseHistoryRv = BrowseHistoryRv;
        this.SearchEt = SearchEt;
        this.SearchHistoryV = SearchHistoryV;
        this.imvClear = imvClear;
        this.smart = smart;
        this.tbTitle = tbTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBrowseHistorySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the returned root stands alone.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBrowseHistorySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached; a given parent only lends layout params, and the view is joined to it
        // in the next step if attachToParent is true.
        View root = inflater.inflate(R.layout.activity_browse_history_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBrowseHistorySearchBinding bind(@NonNull View rootView) {
        // missingId is set before each lookup so the exception names the absent view.
        String missingId;
        // Six lookups in a fixed order. For example, if both Search_et and imv_clear are missing,
        // the break after the second lookup reports "SearchEt" and imv_clear is never searched.
        missingId: {
            missingId = "BrowseHistoryRv";
            RecyclerView BrowseHistoryRv = rootView.findViewById(R.id.BrowseHistory_rv);
            if (BrowseHistoryRv == null) {
                break missingId;
            }

            missingId = "SearchEt";
            EditText SearchEt = rootView.findViewById(R.id.Search_et);
            if (SearchEt == null) {
                break missingId;
            }

            missingId = "SearchHistoryV";
            SearchHistoryView SearchHistoryV = rootView.findViewById(R.id.SearchHistory_v);
            if (SearchHistoryV == null) {
                break missingId;
            }

            missingId = "imvClear";
            ImageView imvClear = rootView.findViewById(R.id.imv_clear);
            if (imvClear == null) {
                break missingId;
            }

            missingId = "smart";
            SmartRefreshLayout smart = rootView.findViewById(R.id.smart);
            if (smart == null) {
                break missingId;
            }

            missingId = "tbTitle";
            TitleBar tbTitle = rootView.findViewById(R.id.tb_title);
            if (tbTitle == null) {
                break missingId;
            }

            // Reached only when all six views are non-null; the cast needs a LinearLayout at the
            // layout's top.
            return new ActivityBrowseHistorySearchBinding((LinearLayout) rootView, BrowseHistoryRv, SearchEt,
                    SearchHistoryV, imvClear, smart, tbTitle);
        }
        // Only reachable through a break, with missingId naming the field that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
