/*
 * Hosts two CarApproveFragment tabs, built with "car_approve" and "car_approve_result", plus a
 * search entry. The search entry opens CarApproveSearchActivity and passes, as "car_type", the
 * same key as the tab currently selected.
 */
package com.alvito.oa.enterprise.feature.car;

import android.content.Intent;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.databinding.ActivityCarApproveBinding;
import com.alvito.oa.enterprise.utils.TabPagerUtil;

import java.util.ArrayList;
import java.util.List;

public class CarApproveActivity extends BaseViewModelActivity<ActivityCarApproveBinding, CarViewModel> {

    @Override
    protected ActivityCarApproveBinding getViewBinding(LayoutInflater inflater) {
        return ActivityCarApproveBinding.inflate(inflater);
    }

    @Override
    protected Class<CarViewModel> getViewModelClass() {
        return CarViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();
        dealTitleBar("车辆审批");

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(CarApproveFragment.newInstance("car_approve"));
        fragments.add(CarApproveFragment.newInstance("car_approve_result"));
        // Titles pair with the fragments by index, so their order must match the list above.
        TabPagerUtil.initTabPager(mActivity, mViewBinding.tlTab, mViewBinding.vpContent, new String[]{"待审批", "已审批"}, fragments);

        initLiner();

    }

    protected void initLiner() {
        mViewBinding.cevSearch.setOnItemClickListener(view -> {
            // A tab position other than 0 or 1, such as -1 when no tab is selected, leaves type as
            // an empty string, which is still put into the intent.
            String type = "";
            switch (mViewBinding.tlTab.getSelectedTabPosition()) {
                case 0:
                    type = "car_approve";
                    break;
                case 1:
                    type = "car_approve_result";
                    break;
            }
            Intent intent = new Intent(mActivity, CarApproveSearchActivity.class);
            intent.putExtra("car_type", type);
            startActivity(intent);
        });
    }
}
