/*
 * Hosts the information pool screen: three InformationPoolFragment tabs (all, unread, collection),
 * a search entry and a filter popup under the title bar. initView registers with EventBus, builds
 * the tabs, loads the tab counts, builds the popup and only then wires the clicks, because the
 * title's right-view click toggles popupView. Filter choices are kept in mFilterMap, handed to the
 * visible fragment, and passed as JSON to the search screen. Tab counts reload on restart and
 * whenever an information_pool event reports a delete, collect or refresh.
 */
package com.alvito.oa.enterprise.feature.submission;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.data.model.EventType;
import com.alvito.oa.enterprise.data.model.UserBean;
import com.alvito.oa.enterprise.databinding.ActivityInfomationPoolBinding;
import com.alvito.oa.enterprise.utils.FragmentUtil;
import com.alvito.oa.enterprise.utils.MMKVUtil;
import com.alvito.oa.enterprise.utils.TabPagerUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class InformationPoolActivity extends BaseViewModelActivity<ActivityInfomationPoolBinding, SubmissionViewModel> {

    /**
     * Filter chosen in the popup, or null when none was chosen or after a reset; openSearch
     * serialises it so the search screen starts with the same filter.
     */
    public Map<String, String> mFilterMap;

    /**
     * Built once in topRightOperation; the title's right view shows or dismisses it.
     */
    private BasePopupView popupView;

    @Override
    protected ActivityInfomationPoolBinding getViewBinding(LayoutInflater inflater) {
        return ActivityInfomationPoolBinding.inflate(inflater);
    }

    @Override
    protected Class<SubmissionViewModel> getViewModelClass() {
        return SubmissionViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();
        // Paired with the unregister in onDestroy; this lets onEvent receive the count-refresh
        // events that the list adapters post.
        EventBus.getDefault().register(this);
        dealTitleBar("信息池");
        List<Fragment> fragmentList = new ArrayList<>();
        // Tab order 0, 1, 2 must match the titles array below and the indices that getStatistics
        // relabels.
        fragmentList.add(InformationPoolFragment.newInstance("all"));
        fragmentList.add(InformationPoolFragment.newInstance("unread"));
        fragmentList.add(InformationPoolFragment.newInstance("collection"));
        TabPagerUtil.initTabPager(mActivity, mViewBinding.tlTab, mViewBinding.vpContent, new String[]{"全部", "未读", "收藏"}, fragmentList);
        getStatistics();
        // Must run before initLiner, whose click listener dereferences popupView.
        topRightOperation();
        initLiner();
    }

    protected void initLiner() {
        mViewBinding.cevSearch.setOnItemClickListener(view -> {
            openSearch();
        });
        mViewBinding.tbTitle.getRightView().setOnClickListener(v -> {
            if (popupView.isShow()) {
                popupView.dismiss();
            } else {
                popupView.show();
            }

        });
    }

    private void openSearch() {
        Intent intent = new Intent(mActivity, InformationPoolSearchActivity.class);
        // With no filter the extra is null rather than an empty JSON object.
        String dataJson = mFilterMap != null ? new Gson().toJson(mFilterMap) : null;
        intent.putExtra("data_json", dataJson);
        startActivity(intent);

    }

    private void topRightOperation() {
        popupView = new XPopup.Builder(mActivity).atView(mViewBinding.tbTitle).isLightStatusBar(true)
                .popupPosition(PopupPosition.Bottom)
                .asCustom(new SubmissionFilterPopupView(mActivity, new SubmissionFilterPopupView.OnEventListener() {
                    @Override
                    public void onReset() {
                        // Reset clears the stored filter, restores the neutral title colour and
                        // reloads the visible tab unfiltered.
                        mFilterMap = null;
                        mViewBinding.tbTitle.setRightTitleColor(getColor(R.color.color_3));
                        InformationPoolFragment fragment = (InformationPoolFragment) FragmentUtil.getVisibleFragment(mActivity);
                        if (fragment != null) {
                            fragment.screenData(null);
                        }

                    }

                    @Override
                    public void onConfirm(Map<String, String> paramsMap) {
                        mFilterMap = paramsMap;
                        // Only the tab on screen is refiltered here; the other tabs are not told.
                        InformationPoolFragment fragment = (InformationPoolFragment) FragmentUtil.getVisibleFragment(mActivity);
                        if (fragment != null) {
                            fragment.screenData(paramsMap);
                        }
                        // An empty map counts as no filter, so the title keeps the neutral colour;
                        // a non-empty map highlights it in the theme colour.
                        if (paramsMap != null && paramsMap.size() > 0) {
                            mViewBinding.tbTitle.setRightTitleColor(getColor(R.color.ThemColor));
                        } else {
                            mViewBinding.tbTitle.setRightTitleColor(getColor(R.color.color_3));
                        }
                    }
                }).setSubmissionType(1));
    }

    private void getStatistics() {
        // The department id comes from the userInfo JSON stored in MMKV, so the counts are per
        // department.
        UserBean userBean = new Gson().fromJson(MMKVUtil.getInstance().decodeString("userInfo"), UserBean.class);
        mViewModel.getStatistics(userBean.mainDeptDuty.deptId).observe(mActivity, result -> {
            // A null result leaves the tab titles as they were.
            if (result != null) {
                mViewBinding.tlTab.getTabAt(0).setText("全部" + getCount(result.info_count));
                mViewBinding.tlTab.getTabAt(1).setText("未读" + getCount(result.read_count));
                mViewBinding.tlTab.getTabAt(2).setText("收藏" + getCount(result.collect_count));
            }
        });
    }


    /**
     * Turns a count string into a bracketed suffix: 42 gives "(42)", 1500 gives "(999+)", 25000
     * gives "(1万+)" and 250000 gives "(10万+)". A null or non-numeric string fails to parse, index
     * stays 0, and the suffix is empty, the same as for zero or a negative number.
     */
    private String getCount(String count) {
        long index = 0;
        try {
            index = Long.parseLong(count);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (index < 1) {
            return "";
        } else if (index < 1000) {
            return "(" + index + ")";
        } else if (index < 10000) {
            return "(999+)";
        } else if (index < 100000) {
            return "(1万+)";
        } else {
            return "(10万+)";
        }
    }


    @Subscribe
    public void onEvent(EventType eventType) {
        // Events missing a field name or value are ignored, and so are events for other screens.
        if (TextUtils.isEmpty(eventType.fieldName) || TextUtils.isEmpty(eventType.value)) {
            return;
        }
        if (eventType.fieldName.equals("information_pool")) {
            switch (eventType.value) {
                case "submission_delete":
                case "submission_collection":
                // All three can change what the counts show, so each one reloads the statistics.
                case "submission_refresh":
                    getStatistics();
                    break;
            }
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from another screen reloads the counts, so the tab titles reflect changes
        // made there.
        getStatistics();

    }
}
