/*
 * Binds the activity_car_approve layout, giving typed access to its LinearLayout root and four
 * children: a CommonEditView, a TitleBar, a Material TabLayout and a ViewPager. The two static
 * inflate methods build the tree and pass it to bind, and bind can also wrap a tree built
 * elsewhere. bind checks each child before constructing, so callers can use the fields without
 * null checks.
 */
package com.alvito.oa.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.alvito.template.components.view.CommonEditView;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.alvito.oa.enterprise.R;

public final class ActivityCarApproveBinding implements ViewBinding {
    /**
     * Returned by getRoot as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CommonEditView cevSearch;

    @NonNull
    public final TitleBar tbTitle;

    @NonNull
    public final TabLayout tlTab;

    @NonNull
    public final ViewPager vpContent;

    /**
     * Reached only from bind, after all four lookups succeed.
     */
    private ActivityCarApproveBinding(@NonNull LinearLayout rootView,
            @NonNull CommonEditView cevSearch, @NonNull TitleBar tbTitle,
            @NonNull TabLayout tlTab, @NonNull ViewPager vpContent) {
        this.rootView = rootView;
        this.cevSearch = cevSearch;
        this.tbTitle = tbTitle;
        this.tlTab = tlTab;
        this.vpContent = vpContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCarApproveBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached root with no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCarApproveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation. The optional parent shapes the layout params, and attaching, if
        // requested, needs a non-null parent in the next step.
        View root = inflater.inflate(R.layout.activity_car_approve, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCarApproveBinding bind(@NonNull View rootView) {
        // missingId is set before each lookup so the exception names the absent view.
        String missingId;
        // Checks run for cev_search, tb_title, tl_tab and vp_content in that order, and the first
        // null ends the block.
        missingId: {
            missingId = "cevSearch";
            CommonEditView cevSearch = rootView.findViewById(R.id.cev_search);
            if (cevSearch == null) {
                break missingId;
            }

            missingId = "tbTitle";
            TitleBar tbTitle = rootView.findViewById(R.id.tb_title);
            if (tbTitle == null) {
                break missingId;
            }

            missingId = "tlTab";
            TabLayout tlTab = rootView.findViewById(R.id.tl_tab);
            if (tlTab == null) {
                break missingId;
            }

            missingId = "vpContent";
            // This is the androidx.viewpager ViewPager; the element at vp_content must be of this
            // class, or the assignment throws ClassCastException.
            ViewPager vpContent = rootView.findViewById(R.id.vp_content);
            if (vpContent == null) {
                break missingId;
            }

            // Runs only when all four views are found; the cast expects a LinearLayout root.
            return new ActivityCarApproveBinding((LinearLayout) rootView, cevSearch, tbTitle, tlTab, vpContent);
        }
        // For example, a tree lacking R.id.tl_tab ends here with a message naming "tlTab".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
