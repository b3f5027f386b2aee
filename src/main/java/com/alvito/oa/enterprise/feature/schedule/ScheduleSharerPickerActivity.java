/*
 * Shows a searchable list of schedule sharers loaded through the view model, lets the user tick
 * any of them, and returns the ticked ones as JSON. Each ScheduleSharerBean carries its own
 * isChecked flag, so mList alone drives the adapter, the count label, the select-all toggle and
 * the result. Typing or pressing search stores the keyword in params and reloads, and
 * pull-to-refresh reloads with the same params. The confirm button turns the ticked items into
 * PersonSelectionBean objects and returns them under "web_return" with RESULT_OK.
 */
package com.alvito.oa.enterprise.feature.schedule;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.hjq.bar.TitleBar;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.data.model.PersonSelectionBean;
import com.alvito.oa.enterprise.data.model.ScheduleSharerBean;
import com.alvito.oa.enterprise.databinding.ActivityScheduleSharerPickerBinding;
import com.alvito.oa.enterprise.databinding.ViewEmptyBinding;
import com.alvito.oa.enterprise.feature.contact.ContactBaseInfoActivity;
import com.alvito.oa.enterprise.feature.schedule.adapter.ScheduleSharerPickerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScheduleSharerPickerActivity extends BaseViewModelActivity<ActivityScheduleSharerPickerBinding, ScheduleViewModel> {
    private ScheduleSharerPickerAdapter mAdapter;
    /**
     * Shared by reference with the adapter, so it is changed in place and the adapter is notified
     * rather than given a new list.
     */
    private final List<ScheduleSharerBean> mList = new ArrayList<>();
    /**
     * Kept between requests, so the last keyword under "shareUserName" also applies to
     * pull-to-refresh.
     */
    private final Map<String, Object> params = new HashMap<>();
    /**
     * Counts requests so that only the newest one's response is applied.
     */
    private int requestSeq;

    @Override
    protected ActivityScheduleSharerPickerBinding getViewBinding(LayoutInflater layoutInflater) {
        return ActivityScheduleSharerPickerBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<ScheduleViewModel> getViewModelClass() {
        return ScheduleViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();
        TitleBar titleBar = dealTitleBar("选择人员");
        titleBar.getRightView().setOnClickListener(v->{
            // The toggle reads its own label to decide which way to go, so every place that
            // changes the selection must keep the label in step; dealSelect and requestData do.
            String rightText = mViewBinding.tbTitle.getRightView().getText().toString();
            if("全选".equals(rightText)){
                selectAll(true);
                mViewBinding.tbTitle.getRightView().setText("全不选");
            }else{
                selectAll(false);
                mViewBinding.tbTitle.getRightView().setText("全选");
            }
        });

        mAdapter = new ScheduleSharerPickerAdapter(mList);
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(ViewEmptyBinding.inflate(getLayoutInflater()).getRoot());
        mViewBinding.refreshLayout.setEnableLoadMore(false);
        mViewBinding.refreshLayout.setOnRefreshListener(refreshLayout -> requestData(false));
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping a row flips its flag, redraws only that row and recounts.
            ScheduleSharerBean bean = mList.get(position);
            bean.isChecked = !bean.isChecked;
            mAdapter.notifyItemChanged(position);
            dealSelect();
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only a click on the header image opens the contact page, passing the sharer's
            // separationPowerUid and type "2".
            if(view.getId() == R.id.iv_header){
                startActivity(new Intent(mActivity, ContactBaseInfoActivity.class)
                        .putExtra("data_id", mList.get(position).separationPowerUid)
                        .putExtra("data_type", "2"));
            }
        });
        mViewBinding.tvConfirm.setOnClickListener(v->{
            Intent intent = new Intent();
            // The result is a JSON list of objects carrying id and realName; with nothing ticked
            // it is an empty array.
            intent.putExtra("web_return", new Gson().toJson(getSelect()));
            setResult(RESULT_OK, intent);
            finish();
        });
        mViewBinding.cevSearch.getEditText().setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mViewBinding.cevSearch.getEditText().addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke starts a request, so several can be pending at once; the
                // sequence check in requestData applies only the last.
                dealSearch();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mViewBinding.cevSearch.getEditText().setOnEditorActionListener((v, actionId, event) -> {
            // The search action runs a search and returns false so default handling still runs;
            // any other action is reported as handled.
            if(EditorInfo.IME_ACTION_SEARCH == actionId){
                dealSearch();
                return false;
            }
            return true;
        });
    }

    @Override
    protected void initData() {
        super.initData();
        requestData(true);
    }

    private void dealSearch(){
        // The adapter gets the same trimmed keyword that is sent to the server.
        String keyWord = mViewBinding.cevSearch.getInputText().trim();
        mAdapter.setSearchContent(keyWord);
        params.put("shareUserName", keyWord);
        requestData(true);
    }

    /**
     * flag is passed straight to the view model; the first load and searches pass true, and
     * pull-to-refresh passes false.
     */
    private void requestData(boolean flag){
        // Each call takes a new number and captures it, and a response whose number is no longer
        // current is dropped, e.g. typing "a" then "ab" starts requests 1 and 2, and if 1 answers
        // last it is ignored, leaving finishRefresh to request 2.
        final int seq = ++requestSeq;
        mViewModel.queryScheduleSharerAndOpenScope(params, flag).observe(this, scheduleSharerBeans -> {
            if(seq != requestSeq){
                return;
            }
            // A null response keeps the old list but still ends the refresh animation; a new list
            // resets the count label to 0 and the toggle label to select-all.
            if(scheduleSharerBeans != null){
                mList.clear();
                mViewBinding.tvCount.setText(dealCount(0));
                mViewBinding.tbTitle.getRightView().setText("全选");
                mList.addAll(scheduleSharerBeans);
                mAdapter.notifyDataSetChanged();
            }
            mViewBinding.refreshLayout.finishRefresh();
        });
    }

    private void selectAll(boolean isSelect){
        for(ScheduleSharerBean item : mList){
            item.isChecked = isSelect;
        }
        mAdapter.notifyDataSetChanged();
        // When selecting, the count is simply the list size, since every item has just been
        // ticked.
        mViewBinding.tvCount.setText(dealCount(isSelect ? mList.size() : 0));
    }

    private String dealCount(int count){
        // An int formatted with %s prints as its decimal value, e.g. 3 gives "已选择：3个".
        return String.format("已选择：%s个", count);
    }

    private void dealSelect(){
        int selectCount = 0;
        for(ScheduleSharerBean bean : mList){
            if(bean.isChecked){ selectCount++; }
        }
        // For example, 3 of 3 ticked shows deselect-all, and 2 of 3 shows select-all.
        if(selectCount == mList.size()){
            mViewBinding.tbTitle.getRightView().setText("全不选");
        }else{
            mViewBinding.tbTitle.getRightView().setText("全选");
        }
        mViewBinding.tvCount.setText(dealCount(selectCount));
    }

    private List<PersonSelectionBean> getSelect(){
        List<PersonSelectionBean> list = new ArrayList<>();
        for(ScheduleSharerBean bean : mList){
            if(bean.isChecked){
                PersonSelectionBean personSelectionBean = new PersonSelectionBean();
                // Maps separationPowerUid to id and sharePowerRealName to realName; unticked items
                // are left out.
                personSelectionBean.id = bean.separationPowerUid;
                personSelectionBean.realName = bean.sharePowerRealName;
                list.add(personSelectionBean);
            }
        }
        return list;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
