/*
 * Hosts a tabbed pager of MeetingListFragment pages, chosen by the meeting_manager intent extra.
 * The value "list" builds four tabs of the user's own meetings plus a calendar shortcut to
 * MyMeetingActivity; any other non-empty value builds three approval tabs. Each fragment receives
 * the manager type and a tab key. openSearch maps the selected tab position back to the same key
 * before starting MeetingSearchActivity, so the key order in initView and in openSearch must stay
 * in step. An empty extra shows a toast and closes the screen.
 */
package com.alvito.oa.enterprise.feature.meeting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;

import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.adapter.FragmentAdapter;
import com.alvito.oa.enterprise.base.BaseActivity;
import com.alvito.oa.enterprise.databinding.ActivityMeetingListBinding;
import com.alvito.oa.enterprise.utils.TabPagerUtil;
import com.alvito.oa.enterprise.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MeetingListActivity extends BaseActivity<ActivityMeetingListBinding> {
    /**
     * Fragments in tab order; index i must match case i of the matching switch in openSearch.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private String managerType;
    @Override
    protected ActivityMeetingListBinding getViewBinding(LayoutInflater inflater) {
        return ActivityMeetingListBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        super.initView();
        // openSearch calls equals on this value. It is only reachable after the empty check
        // passes, because the early return skips initLiner.
        managerType = getIntent().getStringExtra("meeting_manager");

        if (TextUtils.isEmpty(managerType)){
            ToastUtils.show("传入的参数有误");
            finish();
            // Returning here stops the tab and search setup, so a closing screen gets no pager or
            // listeners.
            return;
        }

        if (TextUtils.equals(managerType,"list")){
            mViewBinding.cevSearch.setInputText("搜索会议主题、会议室");
            mFragments.add(MeetingListFragment.newInstance(managerType,"myApply"));
            mFragments.add(MeetingListFragment.newInstance(managerType,"approved"));
            mFragments.add(MeetingListFragment.newInstance(managerType,"toParticipate"));
            mFragments.add(MeetingListFragment.newInstance(managerType,"involved"));
            TabPagerUtil.initTabPager(mActivity,mViewBinding.tlTab,mViewBinding.vpContent,new String[]{"我申请的","已被批准的","我需参与的","我已参与的"},mFragments);
            mViewBinding.tbTitle.setRightIcon(R.drawable.icon_calendar);
            dealTitleBar("我的会议");
            mViewBinding.tbTitle.getRightView().setOnClickListener(v -> startActivity(MyMeetingActivity.class));
        }else {
            mViewBinding.cevSearch.setInputText("搜索会议主题、会议室、申请人");
            mFragments.add(MeetingListFragment.newInstance(managerType,"pending"));
            mFragments.add(MeetingListFragment.newInstance(managerType,"agreed"));
            mFragments.add(MeetingListFragment.newInstance(managerType,"disagreed"));
            TabPagerUtil.initTabPager(mActivity,mViewBinding.tlTab,mViewBinding.vpContent,new String[]{"待我审批","我已同意","我已退回"},mFragments);
            dealTitleBar("会议审批");
        }

        // The limit equals the tab count (4 or 3), so every page stays alive once created and
        // switching tabs does not rebuild fragments.
        mViewBinding.vpContent.setOffscreenPageLimit(mViewBinding.tlTab.getTabCount());
        FragmentAdapter fragmentAdapter = new FragmentAdapter<>(getSupportFragmentManager(),mFragments);
        mViewBinding.vpContent.setAdapter(fragmentAdapter);
        initLiner();
    }

    protected void initLiner() {
        // Opens search when the finger lifts. Returning false lets the EditText still handle the
        // touch itself.
        mViewBinding.cevSearch.getEditText().setOnTouchListener((v, event) -> {
            switch (event.getAction()){
                case MotionEvent.ACTION_UP:
                    openSearch();
                    break;
            }
            return false;
        });

        // A tap on the search view itself also opens search.
        mViewBinding.cevSearch.setOnClickListener(v -> {
            openSearch();
        });
    }

    private void openSearch() {
        Intent intent = new Intent(mActivity,MeetingSearchActivity.class);
        intent.putExtra("meeting_manager",managerType);

        // Stays empty when no case matches, for example when getSelectedTabPosition returns -1
        // because no tab is selected.
        String meetingType ="";
        // In "list" mode, position 2 gives "toParticipate", the third fragment added in initView;
        // other modes use the approval keys below.
        if (managerType.equals("list")){
            switch (mViewBinding.tlTab.getSelectedTabPosition()){
                case 0:
                   meetingType = "myApply";
                    break;
                case 1:
                    meetingType = "approved";
                    break;
                case 2:
                    meetingType ="toParticipate";
                    break;
                case 3:
                    meetingType = "involved";
                    break;
            }
        }else {
            switch (mViewBinding.tlTab.getSelectedTabPosition()){
                case 0:
                    meetingType = "pending";
                    break;
                case 1:
                    meetingType = "agreed";
                    break;
                case 2:
                    meetingType = "disagreed";
            }
        }
        intent.putExtra("meeting_type",meetingType);
        startActivity(intent);
    }
}
