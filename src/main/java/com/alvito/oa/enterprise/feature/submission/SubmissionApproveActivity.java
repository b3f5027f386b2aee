/*
 * Hosts the 报送审批 screen: three SubmissionApproveFragment tabs ("pending", "agreed", "disagreed")
 * in a tab pager, a search entry, and a filter popup opened from the title bar's right view. The
 * filter map confirmed in the popup is kept in mFilterMap, pushed to whichever tab is visible,
 * shown through the right title's colour, and forwarded as JSON to
 * SubmissionApproveSearchActivity. initView sets these up in order: tabs first, then the popup,
 * then the click listeners that use it.
 */
package com.alvito.oa.enterprise.feature.submission;

import android.content.Intent;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.databinding.ActivitySubmissionApproveBinding;
import com.alvito.oa.enterprise.utils.FragmentUtil;
import com.alvito.oa.enterprise.utils.TabPagerUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SubmissionApproveActivity extends BaseViewModelActivity<ActivitySubmissionApproveBinding, SubmissionViewModel> {

    /**
     * 过滤
     */
    private BasePopupView popupView;
    /**
     * Last confirmed filter, or null after a reset; read each time search is opened.
     */
    private Map<String, String> mFilterMap;

    @Override
    protected ActivitySubmissionApproveBinding getViewBinding(LayoutInflater layoutInflater) {
        return ActivitySubmissionApproveBinding.inflate(layoutInflater);
    }

    @Override
    protected Class<SubmissionViewModel> getViewModelClass() {
        return SubmissionViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();

        dealTitleBar("报送审批");

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(SubmissionApproveFragment.newInstance("pending"));
        fragments.add(SubmissionApproveFragment.newInstance("agreed"));
        fragments.add(SubmissionApproveFragment.newInstance("disagreed"));

        // The titles array is listed in the same order as the fragments list.
        TabPagerUtil.initTabPager(mActivity, mViewBinding.tlTab, mViewBinding.vpContent, new String[]{"待我审批", "我已同意", "我已退回"}, fragments);

        topRightOperation();
        initLiner();
    }


    protected void initLiner() {
        mViewBinding.cevSearch.setOnItemClickListener(v -> {
            // With no filter the extra is null; otherwise the map goes as a Gson JSON string under
            // "data_json".
            startActivity(new Intent(mActivity, SubmissionApproveSearchActivity.class).putExtra("data_json", mFilterMap == null ? null : new Gson().toJson(mFilterMap)));
        });

        mViewBinding.tbTitle.getRightView().setOnClickListener(v -> {
            // popupView is assigned by topRightOperation during initView, so each tap toggles that
            // one popup instance.
            if (popupView.isShow()) {
                popupView.dismiss();
            } else {
                popupView.show();
            }
        });
    }

    private void topRightOperation() {
        popupView = new XPopup.Builder(mActivity)
                .atView(mViewBinding.tbTitle)
                .isLightStatusBar(true)
                .popupPosition(PopupPosition.Bottom)
                .asCustom(new SubmissionFilterPopupView(mActivity, 2, new SubmissionFilterPopupView.OnEventListener() {
                            @Override
                            public void onReset() {
                                // Reset clears the stored filter, restores color_3 on the right
                                // title and calls screenData(null) on the visible tab only.
                                mFilterMap = null;
                                mViewBinding.tbTitle.setRightTitleColor(getColor(R.color.color_3));

                                SubmissionApproveFragment currentFragment = (SubmissionApproveFragment) FragmentUtil.getVisibleFragment(mActivity);
                                if (currentFragment != null) {
                                    currentFragment.screenData(null);
                                }
                            }

                            @Override
                            public void onConfirm(Map<String, String> map) {
                                mFilterMap = map;

                                // Only the tab visible now receives the map; the cast expects the
                                // visible fragment to be a SubmissionApproveFragment.
                                SubmissionApproveFragment currentFragment = (SubmissionApproveFragment) FragmentUtil.getVisibleFragment(mActivity);
                                if (currentFragment != null) {
                                    currentFragment.screenData(map);
                                }

                                // The theme colour marks an active filter, and a null or empty map
                                // counts as none; e.g. a map with one entry turns the title
                                // ThemColor, while an empty map returns it to color_3.
                                if (map != null && map.size() > 0) {
                                    mViewBinding.tbTitle.setRightTitleColor(getColor(R.color.ThemColor));
                                } else {
                                    mViewBinding.tbTitle.setRightTitleColor(getColor(R.color.color_3));
                                }

                            }
                        })
                        .setSubmissionType(1)
        );
    }

}
