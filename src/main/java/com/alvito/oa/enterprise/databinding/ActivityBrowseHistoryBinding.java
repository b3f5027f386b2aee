/*
 * Holds the activity_browse_history view tree together with four children found by id: a
 * RecyclerView, a TextView, a SmartRefreshLayout and a TitleBar. inflate creates the tree from the
 * layout and forwards it to bind, and bind can also be called alone on an existing tree. Either
 * path ends in a fully populated instance or an exception, never a partly filled one.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alvito.oa.enterprise.R;

public final class ActivityBrowseHistoryBinding implements ViewBinding {
    /**
     * Root held as a LinearLayout; getRoot returns this type instead of plain View.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView BrowseHistoryRv;

    @NonNull
    public final TextView SearchTv;

    @NonNull
    public final SmartRefreshLayout smart;

    @NonNull
    public final TitleBar tbTitle;

    /**
     * Receives only views that bind has already checked for null.
     */
    private ActivityBrowseHistoryBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView BrowseHistoryRv,
            @NonNull TextView SearchTv, @NonNull SmartRefreshLayout smart, @NonNull TitleBar tbTitle) {
        this.rootView = rootView;
        this.BrowseHistoryRv = BrowseHistoryRv;
        this.SearchTv = SearchTv;
        this.smart = smart;
        this.tbTitle = tbTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBrowseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // One-argument form: there is no parent and no attachment, so the root gets no layout
        // params from a container until someone adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBrowseHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here. Attachment, when asked for, happens in the next step
        // through addView, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_browse_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBrowseHistoryBinding bind(@NonNull View rootView) {
        // missingId is set before each lookup so the exception names the absent view.
        String missingId;
        // Lookups run in field order and stop at the first null, so only one missing id is ever
        // reported even if several are absent.
        missingId: {
            missingId = "BrowseHistoryRv";
            RecyclerView BrowseHistoryRv = rootView.findViewById(R.id.BrowseHistory_rv);
            if (BrowseHistoryRv == null) {
                break missingId;
            }

            missingId = "SearchTv";
            TextView SearchTv = rootView.findViewById(R.id.Search_tv);
            if (SearchTv == null) {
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

            // Casting rootView assumes the layout's top-level element is a LinearLayout; otherwise
            // ClassCastException.
            return new ActivityBrowseHistoryBinding((LinearLayout) rootView, BrowseHistoryRv, SearchTv, smart,
                    tbTitle);
        }
        // Only a break lands here, with missingId holding the failed field's name, e.g. "smart"
        // when R.id.smart is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
